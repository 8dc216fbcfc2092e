/*
 * Company home screen that shows the logo and name from the company record held by the application
 * and links to company info, certification and posted jobs. It subscribes to CarEntEvent on
 * EventBus from setLayout until onDestroy and closes itself when an event reports status 1 or 3;
 * CarEntAuthActivity posts status 1 after a successful submission from its modes 1 and 3.
 */
package com.jallevex.cartalents;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.base.activity.BaseBlueActivity;
import com.jallevex.model.CompanyInfoSelectModel;
import com.jallevex.model.event.CarEntEvent;
import com.jallevex.util.GlideOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 *
 */

public class CarEnterpriseActivity extends BaseBlueActivity implements View.OnClickListener {
    @BindView(R.id.ll_ent_info)
    LinearLayout ll_ent_info;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_ent_auth)
    LinearLayout ll_ent_auth;
    @BindView(R.id.ll_ent_post_release)
    LinearLayout ll_ent_post_release;
    @BindView(R.id.iv_user_head)
    ImageView iv_user_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_carenterprise);
        // Registration here is undone in onDestroy, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        GlideOptions.initPhoto(getApplicationContext(),DWApplication.getInstance().getCompInfo().getjCLogo(),iv_user_head);
        tv_user_name.setText(DWApplication.getInstance().getCompInfo().getjCName());
    }

    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(this);
        ll_ent_info.setOnClickListener(this);
        ll_ent_auth.setOnClickListener(this);
        ll_ent_post_release.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_ent_info://企业信息
                CompanyInfoSelectModel companyInfoSelectModel = DWApplication.getInstance().getCompInfo();
                Bundle bundle = new Bundle();
                // A company id of 0 opens the info screen in mode 0 and any other id in mode 1;
                // the record itself travels as a serializable inside the bundle extra.
                if (companyInfoSelectModel.getjCId()==0){
                    bundle.putInt("type", 0);
                }else {
                    bundle.putInt("type", 1);
                }
                Intent intent=new Intent(this, EntInfoActivity.class);
                bundle.putSerializable("bean", companyInfoSelectModel);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.ll_ent_auth://身份认证
                Intent intent3 = new Intent(this, CarEntAuthActivity.class);
                // Mode 1 opens certification read-only and fetches the existing record first.
                intent3.putExtra("type", 1);
                startActivity(intent3);
                break;
            case R.id.ll_ent_post_release://发布的职位
                startActivity(new Intent(this, ReleasePostActivity.class));
                break;
        }
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CarEntEvent carEntEvent) {
        if (carEntEvent.getStatus() == 1) {
            finish();
        } else if (carEntEvent.getStatus()==3){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
