/*
 * Shows one recommended job seeker from a JobIntentionModel: a photo loaded through
 * GlideOptions.initPhoto, the name, and a years text.
 */
package com.jallevex.adapter.viewholder;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.JobIntentionModel;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.InitData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

//推荐人才
public class JobSeekerViewHolder extends BaseViewHolder<JobIntentionModel> {

    private Activity mActivity;
    ImageView iv_jobseeker;
    TextView tv_jobseeker_name;
    TextView tv_jobseeker_year;

    public JobSeekerViewHolder(Activity activity, ViewGroup parent) {
        super(parent, R.layout.item_jobseeker);
        mActivity=activity;
        iv_jobseeker = $(R.id.iv_jobseeker);
        tv_jobseeker_name = $(R.id.tv_jobseeker_name);
        tv_jobseeker_year = $(R.id.tv_jobseeker_year);
    }

    @Override
    public void setData(JobIntentionModel data) {
        super.setData(data);
        GlideOptions.initPhoto(mActivity,data.getjRPhoto(),iv_jobseeker);
        tv_jobseeker_name.setText(data.getjRName());
        // jRYear is a code used as the key into the same InitData years lookup that the job rows
        // use, so a seeker's years read in the same wording as the postings.
        tv_jobseeker_year.setText(InitData.getjWYear().get(data.getjRYear()));
    }
}
