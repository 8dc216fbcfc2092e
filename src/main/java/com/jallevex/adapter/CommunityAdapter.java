/*
 * Renders community posts in a RecyclerView. Each row shows the author, time, title, an HTML
 * description, view, reply and like counts, and an avatar. Depending on the post's state, the row
 * also shows either a photo grid or a video cover. Clicking the row or any grid photo reports the
 * row position to a single listener set from outside. Each bind builds a fresh CommGridAdapter for
 * the post's photos, which shows at most three. setData swaps the whole list and redraws every
 * row.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.PostModel;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.texthtml.MImageGetter;
import com.jallevex.view.NoScrollGridView;

import java.util.List;

/**
 * 社区帖子列表
 */
public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.ViewHolder> {

    /**
     * This can be null; getItemCount then reports zero rows.
     */
    private List<PostModel> descs;

    public CommunityAdapter.OnItemClickListener getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(CommunityAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * This must be set before any row is clicked, because both click handlers call it directly.
     */
    private CommunityAdapter.OnItemClickListener mOnItemClickListener;

    private Context mContext;

    public CommunityAdapter(Context context, List<PostModel> descList) {
        super();

        mContext = context;
        this.descs = descList;
    }

    /**
     * The new list replaces the reference without a copy. notifyDataSetChanged rebinds every
     * visible row, with no per-item diffing.
     */
    public void setData(List<PostModel> list) {
        this.descs = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        ViewHolder holder = null;
        // The view type is ignored. Every row uses the same layout, which matches getItemViewType
        // always returning 1.
        holder = getViewHolderByViewType();


        return holder;
    }

    private ViewHolder getViewHolderByViewType() {
        View tv_ItemView;
        CommunityAdapter.ViewHolder holderText;
        // Inflating with a null parent means the root layout parameters from item_community are
        // not applied by this call.
        tv_ItemView = View.inflate(mContext, R.layout.item_community, null);
        holderText = new CommunityAdapter.ViewHolder(tv_ItemView);
        return holderText;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 1;
        return type;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Both handlers pass 0 as the first argument along with the bound row position. A grid tap
        // does not report which photo was touched.
        holder.item_community_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClick(0, position);
            }
        });
        holder.item_comm_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mOnItemClickListener.onItemClick(0, position);
            }
        });
        PostModel postModel = descs.get(position);
        // pState chooses the media area. State 1 shows the photo grid only when photos exist.
        // States 2 and 3 show the video cover. Any other value hides both. For example, state 1
        // with an empty photo list hides the grid, and state 3 loads pCover into the play layout.
        int viewType = descs.get(position).getpState();
        switch (viewType) {
            case 1:
                // A recycled row may still show another post's media, so every branch sets the
                // visibility of both the grid and the play layout.
                holder.item_comm_playlayout.setVisibility(View.GONE);
                holder.item_comm_gridview.setVisibility(View.VISIBLE);
                if (postModel.getPostPhotoList() == null || postModel.getPostPhotoList().size() == 0) {
                    holder.item_comm_gridview.setVisibility(View.GONE);
                } else {
                    holder.item_comm_gridview.setVisibility(View.VISIBLE);

                }
                break;
            case 2:
            case 3:
                GlideOptions.initImagePhoto(mContext, postModel.getpCover(), holder.item_comm_video_url);
                holder.item_comm_playlayout.setVisibility(View.VISIBLE);
                holder.item_comm_gridview.setVisibility(View.GONE);
                break;
            default:
                holder.item_comm_gridview.setVisibility(View.GONE);
                holder.item_comm_playlayout.setVisibility(View.GONE);
                break;
        }

        holder.item_comm_username.setText(postModel.getiNickName());
        holder.item_comm_date.setText(postModel.getpTime());
        holder.item_comm_title.setText(postModel.getpTitle());
        // A closing </p> is appended and the string trimmed before parsing. MImageGetter receives
        // the target TextView and supplies the images for any img tags in the description.
        String desc = postModel.getpDesc() + "</p>";
        holder.item_comm_desc.setText(Html.fromHtml(desc.trim(), new MImageGetter(holder.item_comm_desc, mContext), null));
        // Appending "" makes each count a String, so setText does not read it as a resource id.
        holder.item_comm_look.setText(postModel.getpNum() + "");
        holder.item_comm_reply.setText(postModel.getCommentCount() + "");
        holder.item_comm_like.setText(postModel.getLikeCount() + "");
        GlideOptions.initPhoto(mContext, postModel.getiPhoto(), holder.item_community_photo);


        // A fresh grid adapter is set on every bind, even when the grid is hidden for video posts.
        // A null photo list is handled because CommGridAdapter then reports zero cells.
        CommGridAdapter adapter = new CommGridAdapter(mContext, postModel.getPostPhotoList());
        holder.item_comm_gridview.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        int count = 0;

        count = descs == null ? 0 : descs.size();

        return count;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public View view;

        NoScrollGridView item_comm_gridview;

        RelativeLayout item_comm_playlayout;
        LinearLayout item_community_layout;
        TextView item_comm_username, item_comm_date, item_comm_title, item_comm_desc;
        TextView item_comm_look, item_comm_reply, item_comm_like;
        ImageView item_community_photo, item_comm_video_url;


        public ViewHolder(View itemView) {
            super(itemView);
            view = (View) itemView;

            item_comm_gridview = view.findViewById(R.id.item_comm_gridview);

            item_comm_playlayout = view.findViewById(R.id.item_comm_playlayout);
            item_community_layout = view.findViewById(R.id.item_community_layout);
            item_comm_username = view.findViewById(R.id.item_comm_username);
            item_comm_date = view.findViewById(R.id.item_comm_date);
            item_comm_title = view.findViewById(R.id.item_comm_title);
            item_comm_desc = view.findViewById(R.id.item_comm_desc);
            item_comm_look = view.findViewById(R.id.item_comm_look);
            item_comm_reply = view.findViewById(R.id.item_comm_reply);
            item_comm_like = view.findViewById(R.id.item_comm_like);
            item_community_photo = view.findViewById(R.id.item_community_photo);
            item_comm_video_url = view.findViewById(R.id.item_comm_video_url);

        }
    }

    /**
     * The first argument is named view but is an int; this adapter always passes 0 for it.
     */
    public interface OnItemClickListener {
        /**
         * 当ItemClick的时候，执行该方法
         *
         * @param view
         * @param postion
         */
        void onItemClick(int view, int postion);
    }
}
