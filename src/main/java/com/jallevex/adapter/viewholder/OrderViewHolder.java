/*
 * Row holder for an order list item that inflates item_order and passes the string only to the
 * base class, setting no views itself.
 */
package com.jallevex.adapter.viewholder;

import android.app.Activity;
import android.view.ViewGroup;

import com.jallevex.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class OrderViewHolder extends BaseViewHolder<String> {

    private Activity mContext;

    public OrderViewHolder(Activity context, ViewGroup parent) {
        super(parent, R.layout.item_order);
        mContext = context;
    }

    @Override
    public void setData(String data) {
        super.setData(data);

    }
}
