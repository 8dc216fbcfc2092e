/*
 * Binds a CourseModel into an item_curriculum row: the title, a start-end date range, the credits,
 * a cover image and a count line. The wording of the count line depends on the holder's state and
 * the course's ckey. The state is fixed when the holder is built, so each list picks it through
 * the constructor, and the two-argument constructor leaves it at 0.
 */
package com.jallevex.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.CourseModel;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.MyDate;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class CurriculumViewHolder extends BaseViewHolder<CourseModel> {

    private Activity mContext;
    private TextView order_content_title;
    private TextView order_content_date;
    private TextView order_content_credit;
    private ImageView item_curriculum_photo;
    private TextView order_content_ckey;
    private TextView tv_curr_count_num;
    private ImageView tv_curr_count_state;
    private TextView order_content_xilie;
    /**
     * Only the value 2 changes binding. The value 0, from the shorter constructor, takes the same
     * path as any other value.
     */
    private int mState;

    public CurriculumViewHolder(Activity context, ViewGroup parent) {
        super(parent, R.layout.item_curriculum);
        mContext = context;
        order_content_title = $(R.id.order_content_title);
        order_content_date = $(R.id.order_content_date);
        order_content_credit = $(R.id.order_content_credit);
        item_curriculum_photo = $(R.id.item_curriculum_photo);
        order_content_ckey = $(R.id.order_content_ckey);
        tv_curr_count_num = $(R.id.tv_curr_count_num);
        tv_curr_count_state = $(R.id.tv_curr_count_state);
        order_content_xilie = $(R.id.order_content_xilie);
    }

    public CurriculumViewHolder(Activity context, ViewGroup parent,int state) {
        super(parent, R.layout.item_curriculum);
        mContext = context;
        mState=state;
        order_content_title = $(R.id.order_content_title);
        order_content_date = $(R.id.order_content_date);
        order_content_credit = $(R.id.order_content_credit);
        item_curriculum_photo = $(R.id.item_curriculum_photo);
        order_content_ckey = $(R.id.order_content_ckey);
        tv_curr_count_num = $(R.id.tv_curr_count_num);
        tv_curr_count_state = $(R.id.tv_curr_count_state);
        order_content_xilie = $(R.id.order_content_xilie);
    }

    @Override
    public void setData(CourseModel data) {
        super.setData(data);
        order_content_title.setText(data.getCtitle());
        // Each end of the range is formatted by MyDate.getTime and the two are joined with a
        // hyphen.
        order_content_date.setText(MyDate.getTime(data.getCstarttime()) + "-" + MyDate.getTime(data.getCendtime()));
        order_content_credit.setText(data.getRcredit() + "学分");
        int ckey = data.isCkey();
        // With state 2 the count is hidden and the xilie label reads 回放. With any other state,
        // ckey 0 marks live, so cnum 5 gives 剩余5人, and any other ckey gives 5人已学习.
        if(mState==2){
            tv_curr_count_num.setVisibility(View.GONE);
            order_content_xilie.setText("回放");
        }else{
            tv_curr_count_num.setVisibility(View.VISIBLE);
            if (ckey == 0) {
                order_content_ckey.setText("直播");
                tv_curr_count_num.setText("剩余" + data.getCnum() + "人");
            } else {
                order_content_ckey.setText("视频");
                tv_curr_count_num.setText(data.getCnum() + "人已学习");
            }
        }

        // The ckey label written above is hidden on every bind, as is the state icon below, so
        // only the count text carries the live or video choice.
        order_content_ckey.setVisibility(View.GONE);
        GlideOptions.initCurrImagePhoto(mContext,data.getCcover(),item_curriculum_photo);
        tv_curr_count_state.setVisibility(View.GONE);


    }
}
