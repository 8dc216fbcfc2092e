/*
 * Shows String items in an EasyRecyclerView list. RecyclerArrayAdapter stores them, and each one
 * is laid out and bound by MyTopicEvaluateViewHolder.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jallevex.adapter.viewholder.MyTopicEvaluateViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MyTopicEvaluateAdapter extends RecyclerArrayAdapter<String> {
    private Context mContext;

    public MyTopicEvaluateAdapter(Context context) {
        super(context);
        mContext = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The same holder is used for every view type; it gets a plain Context rather than an
        // Activity.
        return new MyTopicEvaluateViewHolder(mContext, parent);
    }
}
