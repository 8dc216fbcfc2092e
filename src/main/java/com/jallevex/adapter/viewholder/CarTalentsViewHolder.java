/*
 * Binds a JobWorkModel into an item_carpersonal row. The constructor finds the child views once.
 * setData then fills the date, salary, title, company name, an info line and the company logo, and
 * shows or hides a delivered marker.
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

//人才信息
public class CarTalentsViewHolder extends BaseViewHolder<JobWorkModel> {

    private Context mContext;
    TextView tv_item_carpersonal_title;
    TextView tv_item_carpersonal_salary;
    TextView iv_comp_name;
    TextView tv_item_carpersonal_info;
    TextView tv_item_carpersonal_date;
    ImageView iv_ent_icon;
    ImageView iv_delivery_yes;
    private int mState;


    public CarTalentsViewHolder(Context context, ViewGroup parent,int state) {
        super(parent, R.layout.item_carpersonal);
        mContext = context;
        mState=state;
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
        tv_item_carpersonal_date.setText(data.getjWTimeStr());
        // Salary, years and diploma are codes used as keys into the InitData lookups. The info
        // line joins bRName and the two texts with single spaces.
        tv_item_carpersonal_salary.setText(InitData.getjWMoney().get(data.getjWMoney()));
        tv_item_carpersonal_title.setText(data.getjWName());
        iv_comp_name.setText(data.getjCName());
        tv_item_carpersonal_info.setText(data.getbRName()+" "+InitData.getjWYear().get(data.getjWYear())+" "+InitData.getjWDiploma().get(data.getjWDiploma()));
        GlideOptions.initCarImagePhoto(mContext,data.getjCLogo(),iv_ent_icon);
        // InFlag 0 hides iv_delivery_yes and any other value shows it. Both branches set
        // visibility because the view may be reused from an earlier row.
        if (data.getInFlag()==0) {
           iv_delivery_yes.setVisibility(View.GONE);
        }else {
            iv_delivery_yes.setVisibility(View.VISIBLE);
        }
    }
}
