/*
 * Shows String items in an EasyRecyclerView list. RecyclerArrayAdapter keeps the strings, and
 * MyTopicViewHolder lays out and binds each one.
 */
package com.jallevex.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.jallevex.adapter.viewholder.MyTopicViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MyTopicAdapter extends RecyclerArrayAdapter<String> {
    private Activity mContext;

    public MyTopicAdapter(Activity context) {
        super(context);
        mContext = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // All view types share one holder, built with the stored Activity.
        return new MyTopicViewHolder(mContext, parent);
    }
}
