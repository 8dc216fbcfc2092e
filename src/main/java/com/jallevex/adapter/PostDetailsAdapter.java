/*
 * Binds each PostPhotoModel to a row inflated from item_postdetails. A row shows either the video
 * block or the photo block, depending on whether the model has a video id. The same photo URL is
 * loaded into both image views. Clicks go to the listener given to setmOnItemClickListener: the
 * video preview reports type 0 with position 0, and the photo reports type 1 with its row
 * position. Both click handlers call that listener directly, so it must be set before any row is
 * clicked. showAll stores a flag and rebinds every row.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.PostPhotoModel;
import com.jallevex.util.GlideOptions;
import com.bumptech.glide.Glide;

import java.util.List;

public class PostDetailsAdapter extends RecyclerView.Adapter<PostDetailsAdapter.PostViewHolder> {

    private Context mContext;
    /**
     * The caller's list is held by reference, so later changes to it show up only after a notify
     * call.
     */
    private List<PostPhotoModel> descs;
    private boolean mshowAll=false;

    public PostDetailsAdapter(Context mContext,List<PostPhotoModel>descs) {
        this.mContext = mContext;
        this.descs=descs;
    }

    public OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }
    /**
     * notifyDataSetChanged rebinds every visible row, so any binding that reads the flag sees the
     * new value.
     */
    public void showAll(boolean showAll) {
        mshowAll=showAll;
        notifyDataSetChanged();
    }
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    private OnItemClickListener mOnItemClickListener;
    @Override
    public PostDetailsAdapter.PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every position reports the same type.
        PostViewHolder holder = getViewHolderByViewType();
        return holder;
    }

    /**
     * 加载条目布局
     *
     * @return PostViewHolder
     */
    private PostViewHolder getViewHolderByViewType() {
        // Inflating with a null root means the layout_ attributes of the XML root are not applied.
        // RecyclerView gives the row default layout params when it adds it.
        View view = View.inflate(mContext, R.layout.item_postdetails, null);
        PostViewHolder holder = new PostViewHolder(view);
        return holder;
    }



    @Override
    public int getItemViewType(int position) {
        // A constant -1 puts every row into one view type, so any recycled holder can be reused
        // for any position.
        return -1;
    }

    @Override
    public void onBindViewHolder(PostDetailsAdapter.PostViewHolder holder, final int position) {

        //隐藏不需要的
        boolean video = descs.get(position).getpVId() != null;
        holder.item_post_video.setVisibility(video ? View.VISIBLE : View.GONE);
        holder.item_post_photo.setVisibility(video ? View.GONE : View.VISIBLE);

            // The video preview is loaded from the photo URL, not from any video field, and it is
            // loaded even when the video block is hidden.
            GlideOptions.initImageMsxPhoto(mContext,descs.get(position).getpPUrl(), holder.item_post_video_photo);

            holder.item_post_video_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击图片，回调类型0
                    mOnItemClickListener.onItemClick(0, 0);
                }
            });
            holder.item_post_photo_bc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position that was captured when this holder was last bound.
                    mOnItemClickListener.onItemClick(1, position);
                }
            });



        int screenWidth=mContext.getResources().getDisplayMetrics().widthPixels;
        holder.item_post_photo_bc.setScaleType(ImageView.ScaleType.FIT_XY);
            // The placeholder and the error image are the same drawable, so a failed load looks
            // the same as one still loading.
            Glide.with(mContext).load(descs.get(position).getpPUrl()).
                    placeholder(R.drawable.default_banner).
                    error(R.drawable.default_banner).
                    centerCrop().
                    into(holder.item_post_photo_bc);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return descs == null ? 0 : descs.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int type, int position);
    }

    class PostViewHolder extends RecyclerView.ViewHolder{
        public TextView item_post_photo_desc;
        public  RelativeLayout item_post_video;
        public  RelativeLayout item_post_photo;
        public  ImageView item_post_video_photo;
        public  ImageView item_post_photo_bc;
        public View view;
        public PostViewHolder(View itemView) {
            super(itemView);
            view=itemView;
            item_post_photo_desc=view.findViewById(R.id.item_post_photo_desc);
            item_post_video=view.findViewById(R.id.item_post_video);
            item_post_photo=view.findViewById(R.id.item_post_photo);
            // The field item_post_photo_bc is looked up under the id item_post_phot_bc.
            item_post_photo_bc=view.findViewById(R.id.item_post_phot_bc);
            item_post_video_photo=view.findViewById(R.id.item_post_video_photo);

        }
    }
}
