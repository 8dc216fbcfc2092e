/*
 * Inflates an item_mytop_evaluate row. setData only hands the string to the base holder and fills
 * no view.
 */
package com.jallevex.adapter.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import com.jallevex.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MyTopicEvaluateViewHolder extends BaseViewHolder<String> {

    private Context mContext;

    public MyTopicEvaluateViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_mytop_evaluate);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
    }
}
