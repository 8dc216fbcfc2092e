/*
 * Adapts a list of strings for an EasyRecyclerView list, with RecyclerArrayAdapter holding the
 * items. Every row is built by DetailedViewHolder from the owning activity and the parent view.
 */
package com.jallevex.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.jallevex.adapter.viewholder.DetailedViewHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class DetailedAdapter extends RecyclerArrayAdapter<String> {

    private Activity mContext;


    public DetailedAdapter(Activity context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailedViewHolder(mContext,parent);
    }
}
