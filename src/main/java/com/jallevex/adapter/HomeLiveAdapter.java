/*
 * Feeds a RecyclerView with cards built from a list of HomevideoDataModel. Each card shows a
 * rounded cover, a title, a name, a play count and a user photo. setData replaces the list and
 * redraws every row, and getItemCount reports zero rows until a list arrives. Every row inflates
 * the same layout into MyTextView_ViewHolder. A tap on a row's outer layout is passed as its
 * position to the listener set with setmOnItemClickListener, if there is one.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.HomevideoDataModel;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    /**
     * Held by reference and read again on every bind, so later changes to this list show up at the
     * next refresh; null means no rows.
     */
    private List<HomevideoDataModel> descs;

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public HomeLiveAdapter(Context context){
        this.mContext = context;
    }

    /**
     * Passing null empties the adapter, because getItemCount turns a null list into zero rows.
     */
    public void setData(List<HomevideoDataModel> descs){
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
        // Inflated with no parent, so the inflater does not apply the layout params of the
        // layout's root.
        View tv_ItemView = View.inflate(mContext, R.layout.item_home_live,null);
        holder = new MyTextView_ViewHolder(tv_ItemView);
        return holder;
    }

    /**
     * Returns the position itself, so each row has its own view type and RecyclerView reuses a
     * holder only for the same position; onCreateViewHolder ignores the value because all rows
     * share one layout.
     */
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Reads descs at bind time; getItemCount keeps position below descs.size(), so the index
        // is in range. The value 15 is the corner radius handed to GlideRoundTransform.
        Glide.with(mContext).load(descs.get(position).getCcover()).transform(new GlideRoundTransform(mContext,15)).into(((MyTextView_ViewHolder) holder).iv_item_live_bc);
        ((MyTextView_ViewHolder) holder).iv_item_live_huifang.setText(descs.get(position).getCtitle());
        ((MyTextView_ViewHolder) holder).item_home_live_name.setText(descs.get(position).getRname());
        ((MyTextView_ViewHolder) holder).item_home_live_play_count.setText(descs.get(position).getLivenum()+"次播放");
        GlideOptions.initPhoto(mContext, descs.get(position).getIphoto(), ((MyTextView_ViewHolder) holder).item_home_live_userphoto);
        ((MyTextView_ViewHolder) holder).item_home_recy_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so a listener set after binding still receives
                // taps; the position reported is the one captured when this row was bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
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
        public ImageView iv_item_live_bc;
        public TextView iv_item_live_huifang;
        public TextView item_home_live_name;
        public TextView item_home_live_play_count;
        public ImageView item_home_live_userphoto;
        public LinearLayout item_home_recy_layout;
        public MyTextView_ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            iv_item_live_bc = (ImageView)view.findViewById(R.id.iv_item_live_bc);
            iv_item_live_huifang = (TextView) view.findViewById(R.id.iv_item_live_huifang);
            item_home_live_name = (TextView) view.findViewById(R.id.item_home_live_name);
            item_home_live_play_count = (TextView) view.findViewById(R.id.item_home_live_play_count);
            item_home_live_userphoto = (ImageView) view.findViewById(R.id.item_home_live_userphoto);
            item_home_recy_layout = (LinearLayout)view.findViewById(R.id.item_home_recy_layout);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
