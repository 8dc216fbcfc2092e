/*
 * Shows MyCurrModel items in an EasyRecyclerView list. RecyclerArrayAdapter keeps the data, and
 * each item is laid out and bound by MyCurrViewHolder.
 */
package com.jallevex.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.jallevex.adapter.viewholder.MyCurrViewHolder;
import com.jallevex.model.MyCurrModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MyCurrAdapter extends RecyclerArrayAdapter<MyCurrModel> {
    private Activity mContext;

    public MyCurrAdapter(Activity context) {
        super(context);
        mContext = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one holder type for all items, and it gets the stored Activity.
        return new MyCurrViewHolder(mContext, parent);
    }
}
