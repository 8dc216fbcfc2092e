/*
 * Feeds JobIntentionModel items to an EasyRecyclerView list, with the RecyclerArrayAdapter base
 * class holding the items. Every row gets a JobSeekerViewHolder built with the Activity kept from
 * construction.
 */
package com.jallevex.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.jallevex.adapter.viewholder.JobSeekerViewHolder;
import com.jallevex.model.JobIntentionModel;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class JobSeekerAdapter extends RecyclerArrayAdapter<JobIntentionModel> {
    private Activity mActivity;
    public JobSeekerAdapter(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    /**
     * viewType is not consulted, so every row uses the same holder type.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new JobSeekerViewHolder(mActivity,parent);
    }

}
