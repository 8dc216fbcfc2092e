/*
 * Shows String items in an EasyRecyclerView list. RecyclerArrayAdapter stores them, and
 * OrderViewHolder lays out and binds each one.
 */
package com.jallevex.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.jallevex.adapter.viewholder.OrderViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class OrderAdapter extends RecyclerArrayAdapter<String> {
    private Activity mContext;

    public OrderAdapter(Activity context) {
        super(context);
        mContext = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder type serves every view type, built with the stored Activity.
        return new OrderViewHolder(mContext, parent);
    }
}
