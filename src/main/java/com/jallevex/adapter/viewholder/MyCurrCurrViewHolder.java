package com.jallevex.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.MyCollCurrModel;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.MyDate;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

//我收藏的课程
public class MyCurrCurrViewHolder extends BaseViewHolder<MyCollCurrModel>{
    private Activity mContext;
    private TextView item_curr_title;
    private TextView order_content_date;
    private TextView order_content_credit;
    private TextView tv_curr_count_num;
    private ImageView tv_curr_count_state;
    private TextView order_content_xilie;
    private TextView order_content_ckey;
    private ImageView item_curriculum_photo;

    /**
     * Reuses the item_curriculum layout, so item_curr_title is bound to order_content_title.
     */
    public MyCurrCurrViewHolder(Activity context, ViewGroup parent) {
        super(parent, R.layout.item_curriculum);
        mContext = context;
        item_curr_title = $(R.id.order_content_title);
        order_content_date = $(R.id.order_content_date);
        order_content_credit = $(R.id.order_content_credit);
        tv_curr_count_num = $(R.id.tv_curr_count_num);
        tv_curr_count_state = $(R.id.tv_curr_count_state);
        order_content_xilie = $(R.id.order_content_xilie);
        order_content_ckey=$(R.id.order_content_ckey);
        item_curriculum_photo=$(R.id.item_curriculum_photo);
    }

    @Override
    public void setData(MyCollCurrModel data) {
        super.setData(data);
        item_curr_title.setText(data.getCtitle());
        order_content_date.setText(MyDate.getTime(data.getCstarttime())+"-"+MyDate.getTime(data.getCendtime()));
        order_content_credit.setText(data.getrCRedit()+"学分");
        // cstate 0 labels the row "单课", and any other value labels it "系列". The label is hidden
        // right after it is set.
        int xi = data.getCstate();
        int kie = data.getCkey();
        if(xi==0){
            order_content_xilie.setText("单课");
        }else{
            order_content_xilie.setText("系列");
        }
        order_content_xilie.setVisibility(View.GONE);
        // This sets the type label and a first count text from ckey. The num block below runs
        // afterwards and sets the same count text again, chosen by ckey.
        if(kie==0){
            tv_curr_count_num.setText("剩余"+data.getcNum()+"人");
            order_content_ckey.setText("直播");
        }else{
            order_content_ckey.setText("视频");
            tv_curr_count_num.setText(data.getcNum()+"人已学习");
        }

        // When num is above 0, the count is shown, as remaining seats for live courses, so cNum 8
        // reads "剩余8人". When num is 0 or less, the count is hidden.
        int num= data.getcNum();
        if(num>0){
            tv_curr_count_num.setVisibility(View.VISIBLE);
            tv_curr_count_num.setText(kie==0 ? "剩余"+num+"人" : num+"人已学习");
        }else{
            tv_curr_count_num.setVisibility(View.GONE);
        }

        // The cover is loaded through GlideOptions.initImagePhoto.
        GlideOptions.initImagePhoto(mContext,data.getCsCover(),item_curriculum_photo);
    }
}
