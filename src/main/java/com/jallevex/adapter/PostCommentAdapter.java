/*
 * ListView adapter for the comments on a post. Each row shows the commenter's nickname, time,
 * text, like count and avatar, and below them a nested list of replies filled by
 * EvaluateItemAdapter. getView sends every row interaction through OnLickListener: a tap on the
 * like count, a tap on a reply and a tap on the comment layout. Each event carries isNewComment,
 * so a host that feeds two adapters can tell which one it came from. The list starts out null, so
 * getCount reports zero and addData cannot be used until setData has supplied a list.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.CommentModel;
import com.jallevex.util.GlideOptions;
import com.jallevex.view.ListViewForScrollView;

import java.util.List;

public class PostCommentAdapter extends BaseAdapter {


    Context mContext;
    List<CommentModel> mList;
    /**
     * The only listener that getView calls, and it must be set before any tap, since the handlers
     * call it without a null check.
     */
    public OnLickListener monLickListener;
    public OnReplyClickListener onReplyClickListener;
    public OnLayoutClickListener onLayoutClickListener;
    /**
     * Set once in the constructor and sent back unchanged with every event.
     */
    boolean isNewComment = false;

    public PostCommentAdapter(Context mContext, boolean isNewComment) {
        this.mContext = mContext;
        this.isNewComment = isNewComment;
    }

    /**
     * Keeps the given list reference; addData later inserts into that same list.
     */
    public void setData(List<CommentModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0 so the new comment appears at the top; the list from setData must allow
     * add.
     */
    public void addData(CommentModel list) {
        mList.add(0, list);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position rather than the CommentModel.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The model is read before the holder is set up, since both the text and the click
        // handlers use it.
        final CommentModel mModel = mList.get(position);
        PostCommentViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new PostCommentViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_post_comment, null);
            viewHolder.item_lv_evaluate = (ListViewForScrollView) convertView.findViewById(R.id.item_lv_evaluate);
            viewHolder.item_comment_username = (TextView) convertView.findViewById(R.id.item_comment_username);
            viewHolder.item_comment_content = (TextView) convertView.findViewById(R.id.item_comment_content);
            viewHolder.item_comment_time = (TextView) convertView.findViewById(R.id.item_comment_time);
            viewHolder.item_comment_zan = (TextView) convertView.findViewById(R.id.item_comment_zan);
            viewHolder.item_comment_layout = (RelativeLayout) convertView.findViewById(R.id.item_comment_layout);
            viewHolder.item_evaluate_photo = (ImageView) convertView.findViewById(R.id.item_evaluate_photo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PostCommentViewHolder) convertView.getTag();
        }
        viewHolder.item_comment_username.setText(mModel.getiNickName());
        viewHolder.item_comment_time.setText(mModel.getDateTime());
        // Appending an empty string makes the value a CharSequence, so a null comment is shown as
        // "null".
        viewHolder.item_comment_content.setText(mModel.getpCComment() + "");
        // Joining with an empty string passes text to setText, so a numeric count is not taken for
        // a resource id.
        viewHolder.item_comment_zan.setText(mModel.getPostComCount() + "");
        GlideOptions.initPhoto(mContext, mModel.getiPhoto(), viewHolder.item_evaluate_photo);
        // A new replies adapter is made on every bind, because a recycled row may now hold a
        // different comment.
        EvaluateItemAdapter adapter = new EvaluateItemAdapter(mContext, mModel.getReplys());
        viewHolder.item_lv_evaluate.setAdapter(adapter);
        // A tap on the like count reports the row position.
        viewHolder.item_comment_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monLickListener.onClick(position, isNewComment);
            }
        });
        viewHolder.item_comment_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monLickListener.onClick(position, isNewComment);
            }
        });
        // positions is the reply's index inside this comment's reply list, so the host gets both
        // the comment index and the reply index.
        viewHolder.item_lv_evaluate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
                monLickListener.onReplyClick(position, positions, isNewComment);
            }
        });
        // A tap anywhere on the comment's layout reports the row position.
        viewHolder.item_comment_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monLickListener.onLayoutClick(position, isNewComment);
            }
        });
        return convertView;
    }


    public void setOnReplyClickListener(OnReplyClickListener lickListener) {
        onReplyClickListener = lickListener;
    }

    public interface OnReplyClickListener {
        void onReplyClick(int position, boolean boo);
    }

    public void setLayoutClickListener(OnLayoutClickListener lickListener) {
        onLayoutClickListener = lickListener;
    }

    public interface OnLayoutClickListener {
        void onLayoutClick(int position, boolean boo);
    }

    public void setOnLickListener(OnLickListener lickListener) {
        monLickListener = lickListener;
    }

    /**
     * Each callback gets the isNewComment flag as boo, after the comment index and, for replies,
     * the reply index.
     */
    public interface OnLickListener {
        void onClick(int position, boolean boo);

        void onReplyClick(int firstPosition, int secondPosition, boolean boo);

        void onLayoutClick(int position, boolean boo);
    }


    /**
     * Caches the nested reply list and the six other child views of one comment row.
     */
    class PostCommentViewHolder {
        ListViewForScrollView item_lv_evaluate;
        TextView item_comment_username;
        TextView item_comment_content;
        TextView item_comment_time;
        TextView item_comment_zan;
        RelativeLayout item_comment_layout;
        ImageView item_evaluate_photo;

    }
}
