/*
 * Shows MyCollCurrModel items in an EasyRecyclerView list. RecyclerArrayAdapter stores the items
 * and sends the change notifications, and MyCurrCurrViewHolder lays out and binds each item.
 */
package com.jallevex.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.jallevex.adapter.viewholder.MyCurrCurrViewHolder;
import com.jallevex.model.MyCollCurrModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MyCollCurrAdapter extends RecyclerArrayAdapter<MyCollCurrModel> {
    private Activity mContext;

    public MyCollCurrAdapter(Activity context) {
        super(context);
        mContext = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, which is built with the Activity.
        return new MyCurrCurrViewHolder(mContext, parent);
    }
}
