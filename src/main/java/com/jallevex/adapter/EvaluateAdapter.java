/*
 * Lists evaluations, each row showing the author's nickname, the evaluation text, a photo and a
 * nested list of that evaluation's replies. setData swaps in a new list and redraws. For each row,
 * getView takes the model at the position, reuses or builds the holder, and then attaches a fresh
 * CurrEvaluateItemAdapter over the model's replies to the nested list.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.CurrEavlModel;
import com.jallevex.util.GlideOptions;
import com.jallevex.view.ListViewForScrollView;

import java.util.List;

public class EvaluateAdapter extends BaseAdapter {
    List<CurrEavlModel> mList;
    Context mContext;

    public EvaluateAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<CurrEavlModel> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero until setData supplies a non-null list, so getView is not asked for rows before
        // then.
        return mList == null ? 0 : mList.size();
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
        EvaluateViewHolder holder = null;
        // The model is fetched before the holder so that both the new-view and recycled-view paths
        // bind from it.
        final CurrEavlModel model = mList.get(i);
        if (view == null) {
            holder = new EvaluateViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_curr_evaluate, null);
            holder.item_lv_evaluate = view.findViewById(R.id.item_lv_evaluate);
            holder.userName = view.findViewById(R.id.item_evaluate_username);
            holder.content = view.findViewById(R.id.item_evaluate_content);
            holder.item_evaluate_photo = view.findViewById(R.id.item_evaluate_photo);
            view.setTag(holder);
        } else {
            holder = (EvaluateViewHolder) view.getTag();
        }

        // A new nested adapter is built on every bind, so a recycled row takes the replies of its
        // current evaluation rather than the previous one.
        CurrEvaluateItemAdapter adapter = new CurrEvaluateItemAdapter(mContext,model.getReplys());
        holder.item_lv_evaluate.setAdapter(adapter);
        holder.userName.setText(model.getInickname());
        holder.content.setText(model.getCeeval());
        // Text and photo are set on every bind, which overwrites whatever a recycled row showed
        // before.
        GlideOptions.initPhoto(mContext, model.getIphoto(), holder.item_evaluate_photo);
        return view;
    }

    class EvaluateViewHolder {
        ListViewForScrollView item_lv_evaluate;
        TextView userName;
        TextView content;

        ImageView item_evaluate_photo;
    }
}
