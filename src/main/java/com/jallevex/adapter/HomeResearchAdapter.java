/*
 * Displays series course cards from a list of HomePageSeriesCoursesModel, each with a rounded
 * cover, a title and a play count. All cards are built from one layout. setData replaces the list
 * and redraws every row, and getItemCount treats a null list as empty. Only the cover image is
 * clickable, and a tap reports a fixed section value of 1 together with the row position to the
 * listener.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.HomePageSeriesCoursesModel;
import com.jallevex.util.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeResearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    /**
     * Held by reference; null means no rows.
     */
    private List<HomePageSeriesCoursesModel> descs;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;


    public HomeResearchAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<HomePageSeriesCoursesModel> descs) {
        this.descs = descs;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = getViewHolderByViewType();
        return holder;
    }

    private RecyclerView.ViewHolder getViewHolderByViewType() {
        RecyclerView.ViewHolder holder;
        View tv_ItemView = View.inflate(mContext, R.layout.item_home_research, null);
        holder = new MyTextView_ViewHolder(tv_ItemView);
        return holder;
    }

    /**
     * Returns the position itself, so each row is its own view type and a holder is reused only
     * for the same position; all types get the same layout.
     */
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Corner radius 15. The play count below is the number concatenated with a fixed suffix.
        Glide.with(mContext).load(descs.get(position).getCcover()).transform(new GlideRoundTransform(mContext, 15)).into(((MyTextView_ViewHolder) holder).iv_home_research);
        ((MyTextView_ViewHolder) holder).tv_home_research_title.setText(descs.get(position).getCtitile());
        ((MyTextView_ViewHolder) holder).tv_home_research_count.setText(descs.get(position).getCnum()+"次播放");
        ((MyTextView_ViewHolder) holder).iv_home_research.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnItemClickListener != null){
                    // The section is always 1 from this adapter; the position is the one captured
                    // when the row was bound.
                    int nowSection = 1;
                    mOnItemClickListener.onItemClick(nowSection,position);
                }
            }

        });

    }

    @Override
    public int getItemCount() {
        return descs == null ? 0 : descs.size();
    }

    class MyTextView_ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public ImageView iv_home_research;
        public TextView tv_home_research_title;
        public TextView tv_home_research_count;

        public MyTextView_ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            iv_home_research = (ImageView) view.findViewById(R.id.iv_home_research);
            tv_home_research_title = (TextView) view.findViewById(R.id.tv_home_research_title);
            tv_home_research_count = (TextView) view.findViewById(R.id.tv_home_research_count);
        }
    }


    /**
     * The listener receives a section number and a row position; calls from this adapter always
     * pass 1 as the section.
     */
    public interface OnItemClickListener {
        void onItemClick(int nowSection,int position);
    }
}
