/*
 * Inflates an item_detailed row and keeps the activity. setData only passes the string to the base
 * holder and fills no view.
 */
package com.jallevex.adapter.viewholder;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallevex.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class DetailedViewHolder extends BaseViewHolder<String> {

    private Activity mContext;
    private TextView textview;
    public DetailedViewHolder(Activity context, ViewGroup parent) {
        super(parent, R.layout.item_detailed);
        mContext = context;
    }

    @Override
    public void setData(String data) {
        super.setData(data);
    }
}
