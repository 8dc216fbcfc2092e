/*
 * Shows JobLearnsModel entries in a ListView using the same item_work layout and connector-view
 * rules as the work-history rows. Each row is filled with the start-end range, the school and the
 * getjLLearn value. The state given at construction shows the edit icon when it is 0 and hides it
 * otherwise. A tap on the icon reports the row position through onEditWork to the
 * OnEditLeamListener, if one is set.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.JobLearnsModel;

import java.util.List;

public class JobLearnAdapter extends BaseAdapter {
    private Context mContext;
    private List<JobLearnsModel> mList;
    private int mState;

    public JobLearnAdapter(Context mContext, List<JobLearnsModel> mList, int state) {
        this.mContext = mContext;
        this.mList = mList;
        this.mState = state;
    }


    /**
     * Replaces the list reference and redraws; a null list makes getCount return 0.
     */
    public void setData(List<JobLearnsModel> list){
        this.mList = list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The description view of the shared item_work layout is not bound here, so it keeps
            // whatever the layout defines.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_work, null);
            viewHolder.tv_item_work_date = convertView.findViewById(R.id.tv_item_work_date);
            viewHolder.tv_item_work_school = convertView.findViewById(R.id.tv_item_work_school);
            viewHolder.tv_item_work_job = convertView.findViewById(R.id.tv_item_work_job);
            viewHolder.iv_edit_work = convertView.findViewById(R.id.iv_edit_work);
            viewHolder.item_work_view = convertView.findViewById(R.id.item_work_view);
            viewHolder.item_work_view2 = convertView.findViewById(R.id.item_work_view2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        JobLearnsModel jobExperiencesModel = mList.get(position);
        // The start and end strings are joined as "start-end"; a null from either getter shows as
        // "null".
        viewHolder.tv_item_work_date.setText(jobExperiencesModel.getjLStartTimeStr() + "-" + jobExperiencesModel.getjLEndTimeStr());
        viewHolder.tv_item_work_school.setText(jobExperiencesModel.getjLSchool());
        viewHolder.tv_item_work_job.setText(jobExperiencesModel.getjLLearn());
        if (mState == 0) {
            viewHolder.iv_edit_work.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_edit_work.setVisibility(View.GONE);
        }
        // Same rules as the work rows. For example, with 2 entries row 0 shows item_work_view and
        // makes item_work_view2 invisible, while row 1 hides item_work_view and shows
        // item_work_view2.
        if (mList.size() == 1) {
            viewHolder.item_work_view2.setVisibility(View.INVISIBLE);
            viewHolder.item_work_view.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                viewHolder.item_work_view2.setVisibility(View.INVISIBLE);
                viewHolder.item_work_view.setVisibility(View.VISIBLE);
            } else if ((mList.size() - 1) == position) {
                viewHolder.item_work_view.setVisibility(View.GONE);
                viewHolder.item_work_view2.setVisibility(View.VISIBLE);
            } else {
                viewHolder.item_work_view.setVisibility(View.VISIBLE);
                viewHolder.item_work_view2.setVisibility(View.VISIBLE);
            }
        }
        // The listener is recreated on each bind and captures this row's position.
        viewHolder.iv_edit_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnEditLeamListener !=null){
                    mOnEditLeamListener.onEditWork(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_item_work_date;
        TextView tv_item_work_school;
        TextView tv_item_work_job;
        ImageView iv_edit_work;
        View item_work_view;
        View item_work_view2;
    }

    /**
     * May be null; the click handler checks it before calling.
     */
    public OnEditLeamListener mOnEditLeamListener;

    public void setOnEditLeamListener(OnEditLeamListener onEditLeamListener) {
        this.mOnEditLeamListener = onEditLeamListener;
    }

    public interface OnEditLeamListener {
        void onEditWork(int position);
    }
}
