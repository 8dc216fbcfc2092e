/*
 * Displays HomeLiveModel items in a RecyclerView, each row built from item_home_recy_top. A row
 * shows a cover loaded by Glide through an 8-unit GlideRoundTransform, the item's title, a fixed
 * count text at 40% opacity and a hidden start icon. setData stores the list reference and
 * redraws, and getItemCount is zero while that reference is null. A tap on an item's left area
 * calls the OnItemClickListener with type 1 and the item's position, if a listener is set.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.HomeLiveModel;
import com.jallevex.util.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 一般来说在RecyclerView中Item的操作都是在ViewHolder中定义的事件，比如点击事件等...，这里我定义一个接口交于外界处理
 */

public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context used for inflating rows and for Glide loads.
     */
    private Context mContext;

    public MyAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * Held by reference and null until setData is called.
     */
    private List<HomeLiveModel> descs;

    public void setData(List<HomeLiveModel> descs) {
        this.descs = descs;
        notifyDataSetChanged();
    }


    /**
     * May be null; the click handler checks it first.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        holder = getViewHolderByViewType(viewType);
        return holder;
    }

    /**
     * viewType is not consulted: every holder is inflated from item_home_recy_top with a null
     * parent.
     */
    private RecyclerView.ViewHolder getViewHolderByViewType(int viewType) {
        RecyclerView.ViewHolder holder;
        View tv_ItemView = View.inflate(mContext, R.layout.item_home_recy_top, null);
        holder = new MyTextView_ViewHolder(tv_ItemView);

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position returns its own view type, so holders are pooled per position and never
        // shared between positions.
        return position;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // The cast to MyTextView_ViewHolder holds because every holder comes from
            // getViewHolderByViewType.
            Glide.with(mContext).load(descs.get(position).getCcover()).transform(new GlideRoundTransform(mContext, 8)).into(((MyTextView_ViewHolder) holder).iv_item_recy_bc);
            ((MyTextView_ViewHolder) holder).item_recy_title.setText(descs.get(position).getCtitle());
           ((MyTextView_ViewHolder) holder).item_recy_baoming.setText("7/100人已报名");
            ((MyTextView_ViewHolder) holder).item_recy_baoming.setAlpha(0.4f);
            ((MyTextView_ViewHolder) holder).iv_item_recy_kaishi.setVisibility(View.GONE);
            ((MyTextView_ViewHolder) holder).item_recy_baoming.setText("2/100人已报名");
            ((MyTextView_ViewHolder) holder).item_home_recy_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The type is always 1 here, and the position is the one captured when
                        // this row was bound.
                        mOnItemClickListener.onItemClick(1, position);
                    }

                }

    });
}


    @Override
    public int getItemCount() {
        return descs == null ? 0 : descs.size();
    }


    /**
     * Looks up the item_home_recy_top child views once per holder for reuse on later binds.
     */
    class MyTextView_ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView tv;
        public RelativeLayout item_home_recy_left;
        public LinearLayout item_home_recy_layout;
        public ImageView iv_item_recy_bc;
        public TextView item_recy_title;
        public TextView item_recy_baoming;
        public ImageView iv_item_recy_kaishi;

        public MyTextView_ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            item_home_recy_layout = itemView.findViewById(R.id.item_home_recy_layout);
            item_home_recy_left = itemView.findViewById(R.id.item_home_recy_left);
            iv_item_recy_bc = itemView.findViewById(R.id.iv_item_recy_bc);
            item_recy_title = itemView.findViewById(R.id.item_recy_title);
            item_recy_baoming = itemView.findViewById(R.id.item_recy_baoming);
            iv_item_recy_kaishi = itemView.findViewById(R.id.iv_item_recy_kaishi);
        }
    }


    /**
     * This adapter only ever passes 1 as type, followed by the item position.
     */
    public interface OnItemClickListener {
         void onItemClick(int type, int position);
    }

}
