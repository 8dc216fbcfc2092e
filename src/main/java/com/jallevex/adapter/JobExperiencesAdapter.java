/*
 * Lists JobExperiencesModel entries in a ListView as rows built from item_work. Each row shows a
 * start-end range, the company, the job and a description rendered as HTML, with MImageGetter
 * handling images. The state passed at construction shows each row's edit icon when it is 0 and
 * hides it otherwise; a tap on the icon reports the row position to the OnEditWorkListener if one
 * is set. Two views, item_work_view and item_work_view2, are toggled by the row's place in the
 * list: the first and last rows each hide one, and a lone row hides both.
 */
package com.jallevex.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.JobExperiencesModel;
import com.jallevex.util.texthtml.MImageGetter;

import java.util.List;

public class JobExperiencesAdapter extends BaseAdapter {
    private Context mContext;
    private List<JobExperiencesModel> mList;
    /**
     * 0 shows the edit icon on every row; any other value hides it.
     */
    private int mState;

    public JobExperiencesAdapter(Context mContext, List<JobExperiencesModel> mList, int state) {
        this.mContext = mContext;
        this.mList = mList;
        this.mState = state;
    }

    /**
     * Replaces the list reference and redraws; a null list makes getCount return 0.
     */
    public void setData(List<JobExperiencesModel> list){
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_work, null);
            viewHolder.tv_item_work_date = convertView.findViewById(R.id.tv_item_work_date);
            viewHolder.tv_item_work_school = convertView.findViewById(R.id.tv_item_work_school);
            viewHolder.tv_item_work_job = convertView.findViewById(R.id.tv_item_work_job);
            viewHolder.iv_edit_work = convertView.findViewById(R.id.iv_edit_work);
            viewHolder.tv_item_work_desc = convertView.findViewById(R.id.tv_item_work_desc);
            viewHolder.item_work_view = convertView.findViewById(R.id.item_work_view);
            viewHolder.item_work_view2 = convertView.findViewById(R.id.item_work_view2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        JobExperiencesModel jobExperiencesModel = mList.get(position);
        // The start and end strings are joined as "start-end"; a null from either getter shows as
        // "null" through string concatenation.
        viewHolder.tv_item_work_date.setText(jobExperiencesModel.getjEStartTimeStr() + "-" + jobExperiencesModel.getjEEndTimeStr());
        viewHolder.tv_item_work_school.setText(jobExperiencesModel.getjECompany());
        viewHolder.tv_item_work_job.setText(jobExperiencesModel.getjEJob());
        // Empty or null content is set as it is, so Html.fromHtml only parses non-empty text.
        // Images inside that text are fetched through MImageGetter into this same TextView.
        if (TextUtils.isEmpty(jobExperiencesModel.getjEContent())) {
            viewHolder.tv_item_work_desc.setText(jobExperiencesModel.getjEContent());
        } else {
            viewHolder.tv_item_work_desc.setText(Html.fromHtml(jobExperiencesModel.getjEContent(), new MImageGetter(viewHolder.tv_item_work_desc, mContext), null));
        }
        if (mState == 0) {
            viewHolder.iv_edit_work.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_edit_work.setVisibility(View.GONE);
        }
        // With one entry, item_work_view2 is INVISIBLE, which keeps its space, and item_work_view
        // is GONE. With more entries, for example 3, row 0 shows only item_work_view, row 1 shows
        // both and row 2 shows only item_work_view2.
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
                if(mOnEditWorkListener!=null){
                    mOnEditWorkListener.onEditWork(position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_item_work_date;
        TextView tv_item_work_school;
        TextView tv_item_work_job;
        TextView tv_item_work_desc;
        ImageView iv_edit_work;
        View item_work_view;
        View item_work_view2;
    }

    /**
     * May be null; the click handler checks it first.
     */
    public OnEditWorkListener mOnEditWorkListener;

    public void setOnEditWorkListener(OnEditWorkListener onEditWorkListener) {
        this.mOnEditWorkListener = onEditWorkListener;
    }

    public interface OnEditWorkListener {
        void onEditWork(int position);
    }
}
