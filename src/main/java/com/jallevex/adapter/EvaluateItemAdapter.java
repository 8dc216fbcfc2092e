/*
 * Lists the replies under one evaluation, each row showing an at-prefixed nickname and the reply
 * text. The reply list is fixed at construction, and each row is bound straight from the
 * ReplyModel at its position.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.ReplyModel;
import com.jallevex.view.ListViewForScrollView;

import java.util.List;

public class EvaluateItemAdapter extends BaseAdapter {

    Context mContext;
    List<ReplyModel> mList;

    public EvaluateItemAdapter(Context context, List<ReplyModel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // Zero when the list is null, empty or has a null first element; otherwise the full size.
        // For example, [] gives 0, [null, r] gives 0 and [r1, r2] gives 2.
        return mList == null ? 0 : mList.size() == 0 ? 0 : mList.get(0) == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ReplyModel model = mList.get(i);
        EvaluateChildViewHolder holder = null;
        if (view == null) {
            holder = new EvaluateChildViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_curr_evaluate_child, null);
            holder.item_reply_name = view.findViewById(R.id.item_reply_name);
            holder.item_reply_content = view.findViewById(R.id.item_reply_content);
            view.setTag(holder);
        } else {
            holder = (EvaluateChildViewHolder) view.getTag();
        }

        // An empty or null nickname still yields the bare " @" marker. Both branches set the text,
        // so a recycled row never keeps an earlier name.
        if(!TextUtils.isEmpty(model.getiNickName())){
            holder.item_reply_name.setText(" @" + model.getiNickName());
        }else {
            holder.item_reply_name.setText(" @");
        }
        // Shows pCComment when it has any text; otherwise it falls back to nCComment, even if that
        // is empty too.
        if (TextUtils.isEmpty(model.getpCComment())) {
            holder.item_reply_content.setText(model.getnCComment());
        } else {
            holder.item_reply_content.setText(model.getpCComment());
        }
        return view;
    }

    class EvaluateChildViewHolder {
        ListViewForScrollView item_lv_evaluate;
        TextView item_reply_name;
        TextView item_reply_content;

    }
}
