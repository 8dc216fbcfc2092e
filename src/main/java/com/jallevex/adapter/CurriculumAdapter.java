/*
 * Supplies course models to an EasyRecyclerView list, and RecyclerArrayAdapter holds the items.
 * Each row gets a new CurriculumViewHolder built with the activity, the parent and the state value
 * fixed at construction.
 */
package com.jallevex.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.jallevex.adapter.viewholder.CurriculumViewHolder;
import com.jallevex.model.CourseModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CurriculumAdapter extends RecyclerArrayAdapter<CourseModel> {

    private Activity mContext;
    /**
     * Passed unchanged to every holder. The one-argument constructor leaves it at 0.
     */
    private int mState;

    public CurriculumAdapter(Activity context) {
        super(context);
        mContext = context;
    }

    public CurriculumAdapter(Activity context, int state) {
        super(context);
        this.mContext = context;
        this.mState = state;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CurriculumViewHolder(mContext, parent, mState);
    }
}
