/*
 * Backs a ListView of NewsCommentModel comments. Each row shows the nickname, time, comment text,
 * a like count and a nested ListViewForScrollView of replies, fed by a fresh EvaluateItemAdapter.
 * The isNewComment flag fixed at construction is passed back with every callback, so one listener
 * can serve two instances and tell them apart. Rows reuse inflated views through a
 * PostCommentViewHolder stored as the view tag. Taps on the like count, on a reply or on the row
 * layout all go to the OnLickListener from setOnLickListener, which must be set before rows can be
 * tapped.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.NewsCommentModel;
import com.jallevex.view.ListViewForScrollView;

import java.util.List;

public class InfoCommentAdapter extends BaseAdapter {
    Context mContext;
    List<NewsCommentModel> mList;
    /**
     * Passed unchanged to each callback so the receiver can tell which comment list a click came
     * from.
     */
    boolean isNewComment = false;


    public InfoCommentAdapter(Context mContext, boolean isnewcomment) {
        this.mContext = mContext;
        isNewComment = isnewcomment;
    }

    public interface OnLickListener {
        void onClick(int position, boolean isNewComment);

        void onReplyClick(int position, int replyPosition, boolean isNewComment);

        void onLayoutClick(int position, boolean isNewComment);
    }

    public void setData(List<NewsCommentModel> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0 so the new comment shows at the top. setData must first have supplied a
     * non-null list that supports add.
     */
    public void addData(NewsCommentModel model) {
        this.mList.add(0, model);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the comment; callers that need the model index
        // the list they gave to setData.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final NewsCommentModel model = mList.get(position);
        final PostCommentViewHolder viewHolder;
        // On first use the adapter inflates item_post_comment and caches its children in a holder
        // tagged on the view; recycled views get that holder back from the tag instead.
        if (convertView == null) {
            viewHolder = new PostCommentViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_post_comment, null);
            viewHolder.item_lv_evaluate = convertView.findViewById(R.id.item_lv_evaluate);
            viewHolder.item_comment_username = convertView.findViewById(R.id.item_comment_username);
            viewHolder.item_comment_content = convertView.findViewById(R.id.item_comment_content);
            viewHolder.item_comment_time = convertView.findViewById(R.id.item_comment_time);
            viewHolder.item_comment_zan = convertView.findViewById(R.id.item_comment_zan);
            viewHolder.item_comment_layout = convertView.findViewById(R.id.item_comment_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PostCommentViewHolder) convertView.getTag();
        }
        viewHolder.item_comment_username.setText(model.getiNickName());
        viewHolder.item_comment_time.setText(model.getDateTime());
        // Appending "" turns whatever the getter returns into text for setText, so a null value
        // shows as "null".
        viewHolder.item_comment_content.setText(model.getnCComment() + "");
        viewHolder.item_comment_zan.setText(model.getnComCount() + "");
        // A new reply adapter is built on every bind from this model's replies, so a recycled row
        // never keeps the previous comment's replies.
        EvaluateItemAdapter adapter = new EvaluateItemAdapter(mContext, model.getReplys());
        viewHolder.item_lv_evaluate.setAdapter(adapter);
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
        // position is the comment row and position1 is the reply row inside the nested list; both
        // go to onReplyClick.
        viewHolder.item_lv_evaluate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                monLickListener.onReplyClick(position, position1, isNewComment);
            }
        });
        // A tap anywhere on the row layout reports the comment position through onLayoutClick.
        viewHolder.item_comment_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monLickListener.onLayoutClick(position, isNewComment);
            }
        });
        return convertView;

    }

    //点击回复
    public OnReplyClickListener onReplyClickListener;

    public interface OnReplyClickListener {
        void onReplyClick(int position, boolean isNewComment);
    }

    public OnLayoutClickListener onLayoutClickListener;

    public interface OnLayoutClickListener {
        void onLayoutClick(int position, boolean isNewComment);
    }


    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    public void setLayoutClickListener(OnLayoutClickListener onReplyClickListener) {
        this.onLayoutClickListener = onReplyClickListener;
    }


    public OnLickListener monLickListener;

    public void setOnLickListener(OnLickListener monLickListener) {
        this.monLickListener = monLickListener;
    }


    /**
     * Caches the row's child views so recycled rows skip findViewById.
     */
    class PostCommentViewHolder {
        ListViewForScrollView item_lv_evaluate;
        TextView item_comment_username;
        TextView item_comment_content;
        TextView item_comment_time;
        TextView item_comment_zan;
        RelativeLayout item_comment_layout;
    }
}
