/*
 * Lists posts from a list of PostModel, with a page setting that caps the row count. A startPage
 * of 1 shows at most five rows, 2 shows at most ten, and any other value shows the whole list.
 * Every row uses one layout that holds two alternative blocks: the first row shows the video-style
 * block with its own title, and later rows show the image-style block. All rows share an avatar, a
 * nickname, a title and a click handler that reports the row position. setData and setStartPage
 * each redraw every row, so they can be called in either order.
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
import com.jallevex.model.PostModel;
import com.jallevex.util.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomePostAdapter extends RecyclerView.Adapter<HomePostAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private List<PostModel> mList;
    private Context mContext;

    /**
     * Starts at 1, so until setStartPage is called the list shows at most five rows.
     */
    private int startPage = 1;


    public HomePostAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<PostModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Any value other than 1 or 2 removes the cap; see getItemCount.
     */
    public void setStartPage(int startPage){
        this.startPage = startPage;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = getViewHolderByViewType();
        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // 第一条以视频样式显示，其余以图片样式显示
        PostModel postModel = mList.get(position);
        // Both blocks sit in one layout, and each bind sets the visibility of both, because a
        // recycled holder may still show the other block.
        if (position != 0) {
            holder.layout_post_video.setVisibility(View.GONE);
            holder.layout_post_image.setVisibility(View.VISIBLE);
            holder.tv_post_like.setText(postModel.getLikeCount() + "");
            holder.tv_post_look.setText(postModel.getpNum() + "");
            // A post with no photo URL gets a bundled drawable here; the first-row branch below
            // passes the URL to Glide as it is.
            if (mList.get(position).getPhotoUrl() == null){

                Glide.with(mContext).load(R.drawable.lin_info20).transform(new GlideRoundTransform(mContext, 15)).into(holder.iv_post_image);
            }else {
                Glide.with(mContext).load(mList.get(position).getPhotoUrl()).transform(new GlideRoundTransform(mContext, 15)).into(holder.iv_post_image);
            }
            // This compares against the full list size, not getItemCount, so the bottom view is
            // hidden only on the row bound to the list's final element. When a cap of five is
            // applied to a longer list, the fifth row keeps it visible.
            if (position == mList.size()-1){
                holder.hidden_view.setVisibility(View.GONE);
            }else {
                holder.hidden_view.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tv_item_home_post_titile.setText(postModel.getpTitle());
            holder.layout_post_video.setVisibility(View.VISIBLE);
            holder.layout_post_image.setVisibility(View.GONE);
            Glide.with(mContext).load(postModel.getPhotoUrl()).transform(new GlideRoundTransform(mContext, 15)).into(holder.iv_post_video);
            holder.tv_video_like.setText(postModel.getLikeCount() + "");
            holder.tv_video_look.setText(postModel.getpNum() + "");
        }
        // Everything from here on runs for both branches: the avatar, nickname and title fill the
        // views outside the two alternative blocks.
        Glide.with(mContext).load(mList.get(position).getiPhoto()).transform(new GlideRoundTransform(mContext, 15)).into(holder.iv_home_post);
        holder.tv_home_username.setText(mList.get(position).getiNickName());
        holder.tv_post_title.setText(mList.get(position).getpTitle());
        // The listener field is read at click time, and the position is the one captured when this
        // row was bound.
        holder.item_home_post_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    //条目点击了
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int count;
        if (mList != null) {
            // For example, 7 posts with startPage 1 give 5 rows, 7 posts with startPage 2 give 7
            // rows because there are fewer than 10, and 3 posts with startPage 1 give 3 rows.
            if (startPage == 1 && mList.size() >= 5) {
                count = 5;
            } else if (startPage == 2 && mList.size() >= 10) {
                count = 10;
            } else {
                count = mList.size();
            }
        } else {
            count = 0;
        }
        return count;
    }

    private ViewHolder getViewHolderByViewType() {
        // Every row uses this one layout; the viewType passed to onCreateViewHolder is ignored.
        View right_viewholder = View.inflate(mContext, R.layout.item_home_post, null);
        ViewHolder holder = new ViewHolder(right_viewholder);
        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout item_home_post_layout;
        private RelativeLayout layout_post_image;
        private LinearLayout layout_post_video;
        private ImageView iv_home_post;
        private TextView tv_home_username;
        private TextView tv_post_title;
        private TextView tv_item_home_post_titile;
        private ImageView iv_post_image;
        private ImageView iv_post_video;
        private TextView tv_video_look;
        private TextView tv_video_like;
        private TextView tv_post_look;
        private TextView tv_post_like;
        private View hidden_view;


        public ViewHolder(View view) {
            super(view);
            item_home_post_layout = (LinearLayout) view.findViewById(R.id.item_home_post_layout);
            layout_post_image = (RelativeLayout) view.findViewById(R.id.layout_post_image);
            layout_post_video = (LinearLayout) view.findViewById(R.id.layout_post_video);
            iv_home_post = (ImageView) view.findViewById(R.id.iv_home_post);
            tv_home_username = (TextView) view.findViewById(R.id.tv_home_username);
            tv_post_title = (TextView) view.findViewById(R.id.tv_post_title);
            iv_post_image = (ImageView) view.findViewById(R.id.iv_post_image);
            iv_post_video = (ImageView) view.findViewById(R.id.iv_post_video);
            tv_video_look = (TextView) view.findViewById(R.id.tv_video_look);
            tv_video_like = (TextView) view.findViewById(R.id.tv_video_like);
            tv_post_look = (TextView) view.findViewById(R.id.tv_home_post_look);
            tv_post_like = (TextView) view.findViewById(R.id.tv_home_post_like);
            hidden_view = view.findViewById(R.id.item_home_post_view);
            tv_item_home_post_titile = (TextView)view.findViewById(R.id.tv_item_home_post_titile);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;

    }
}
