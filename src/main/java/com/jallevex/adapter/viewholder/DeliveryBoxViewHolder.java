/*
 * Binds a JobWorkModel into an item_deliverbox row. It fills the texts, the salary, years and
 * diploma from the InitData lookups, and the company logo. A stopped posting has its date replaced
 * by a notice and its delivered marker hidden.
 */
package com.jallevex.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.model.JobWorkModel;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.InitData;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class DeliveryBoxViewHolder extends BaseViewHolder<JobWorkModel> {
    private Context mContext;
    TextView tv_item_carpersonal_title;
    TextView tv_item_carpersonal_salary;
    TextView iv_comp_name;
    TextView tv_item_carpersonal_info;
    TextView tv_item_carpersonal_date;
    ImageView iv_ent_icon;
    ImageView iv_delivery_yes;


    public DeliveryBoxViewHolder(Context context, ViewGroup parent) {
        super(parent, R.layout.item_deliverbox);
        mContext = context;
        tv_item_carpersonal_salary = $(R.id.tv_item_carpersonal_salary);
        tv_item_carpersonal_title = $(R.id.tv_item_carpersonal_title);
        tv_item_carpersonal_info = $(R.id.tv_item_carpersonal_info);
        tv_item_carpersonal_date = $(R.id.tv_item_carpersonal_date);
        iv_delivery_yes = $(R.id.iv_delivery_yes);
        iv_ent_icon = $(R.id.iv_ent_icon);
        iv_comp_name=$(R.id.iv_comp_name);
    }

    @Override
    public void setData(JobWorkModel data) {
        super.setData(data);
        // The date is written first so that the stopped branch below can overwrite it. Moving this
        // line after that branch would hide the notice.
        tv_item_carpersonal_date.setText(data.getjWTimeStr());
        tv_item_carpersonal_salary.setText(InitData.getjWMoney().get(data.getjWMoney()));
        tv_item_carpersonal_title.setText(data.getjWName());
        iv_comp_name.setText(data.getjCName());
        tv_item_carpersonal_info.setText(data.getbRName()+" "+InitData.getjWYear().get(data.getjWYear())+" "+InitData.getjWDiploma().get(data.getjWDiploma()));
        GlideOptions.initCarImagePhoto(mContext,data.getjCLogo(),iv_ent_icon);

        // jWKey 1 marks the posting stopped: the marker is hidden and the date is replaced by
        // 停止招聘. Any other jWKey falls back to InFlag, where 0 hides the marker and other values
        // show it.
        if(data.getjWKey()==1){
            iv_delivery_yes.setVisibility(View.GONE);
            tv_item_carpersonal_date.setText("停止招聘");
        }else{
            if (data.getInFlag()==0) {
                iv_delivery_yes.setVisibility(View.GONE);
            }else {
                iv_delivery_yes.setVisibility(View.VISIBLE);
            }
        }
    }
}
