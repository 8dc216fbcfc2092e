/*
 * Lists the second-level replies under a comment as rows, each with the replier's nickname and the
 * reply text. getView reuses recycled rows through a holder stored in the view tag, and a null
 * list yields no rows.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.CurrReplyModel;
import com.jallevex.view.ListViewForScrollView;

import java.util.List;

/**
 * 历史评论二级评论列表数据
 */
public class CurrEvaluateItemAdapter extends BaseAdapter {

    Context mContext;
    List<CurrReplyModel> mList;

    public CurrEvaluateItemAdapter(Context context, List<CurrReplyModel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        int num = 0;
        // A null list gives 0, so the adapter can be built before any replies exist.
        num = mList == null ? 0 : mList.size();
        return num;
    }

    @Override
    public Object getItem(int i) {
        // getItem returns the index, not the reply model, so any caller of getItem gets back an
        // Integer.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The list is read before the view is reused. This is safe because getView is only called
        // for indexes below getCount, which is 0 for a null list.
        final CurrReplyModel replyModel = mList.get(i);

        EvaluateChildViewHolder viewHolder = null;

        if (view == null) {
            viewHolder = new EvaluateChildViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_curr_evaluate_child, null);
            viewHolder.item_reply_name = view.findViewById(R.id.item_reply_name);
            viewHolder.item_reply_content = view.findViewById(R.id.item_reply_content);
            view.setTag(viewHolder);
        } else {
            // A recycled row already holds its holder in its tag, so the view lookups run only
            // once per inflated row.
            viewHolder = (EvaluateChildViewHolder) view.getTag();
        }

        viewHolder.item_reply_name.setText(replyModel.getInickname());
        viewHolder.item_reply_content.setText(replyModel.getCeeval());
        return view;
    }

    class EvaluateChildViewHolder {
        ListViewForScrollView item_lv_evaluate;
        TextView item_reply_name, item_reply_content;
    }
}
