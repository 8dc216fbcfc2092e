/*
 * Shows String notices in an EasyRecyclerView list. The state given at construction is passed
 * unchanged to every NoticeViewHolder it creates.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jallevex.adapter.viewholder.NoticeViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NoticeAdapter extends RecyclerArrayAdapter<String> {
    Context mContext;
    int mState;
    public NoticeAdapter(Context context,int state) {
        super(context);
        mContext =context;
        mState = state;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets the same mState, which stays fixed for the adapter's lifetime.
        return new NoticeViewHolder(mContext,parent,mState);
    }
}
