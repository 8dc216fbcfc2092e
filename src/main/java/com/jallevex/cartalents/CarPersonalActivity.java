/*
 * User center screen: it shows the signed-in user's avatar and nickname and routes to the resume
 * and delivery box screens. initViews creates the presenter and the single loading dialog that
 * showLoading and dismissLoading share. initData and setListener read the bound view fields.
 * Tapping the resume row only sends a presenter request. The presenter's answer comes back through
 * bfJobResumeSelectResult, which picks the next screen from the returned status and content.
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
import com.jallevex.contracl.CarPersonalContracl;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.JobResumeEntity;
import com.jallevex.entity.JobWorkEntity;
import com.jallevex.presenter.CarPersonalPresenter;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.ToastUtil;

/**
 * 用户中心
 */
public class CarPersonalActivity extends BaseBlueActivity implements View.OnClickListener, CarPersonalContracl.View {

    @BindView(R.id.ll_person_resume)//我的简历
            LinearLayout ll_person_resume;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ll_person_delivery)//投递箱
            LinearLayout ll_person_delivery;

    @BindView(R.id.iv_user_head)
    ImageView iv_user_head;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    private CarPersonalPresenter carPersonalPresenter;
    private NetLoadDialog netLoadDialog;//加载框


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_carpersonal);
    }

    @Override
    public void initViews() {
        // The activity is passed both as context and as the contract view, so presenter results
        // arrive through the callbacks in this class.
        carPersonalPresenter = new CarPersonalPresenter(this, this);
        netLoadDialog=new NetLoadDialog(this,"正在查询简历信息");
    }

    /**
     * Avatar and nickname come from the user info already held by the application; nothing is
     * requested here.
     */
    @Override
    public void initData() {
        //头像
        GlideOptions.initPhoto(this,DWApplication.getInstance().getUserInfo().getiPhoto(),iv_user_head);
        //账号名称
        tv_user_name.setText(DWApplication.getInstance().getUserInfo().getiNickName());
    }

    @Override
    public void setListener() {
        ll_person_resume.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        ll_person_delivery.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_person_resume://我的简历
                // This only starts the query, and which screen opens is decided later in
                // bfJobResumeSelectResult.
                carPersonalPresenter.bfJobResumeSelect(DWApplication.getInstance().getUserInfo().getuId());
                break;
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.ll_person_delivery://投递箱
                startActivity(new Intent(CarPersonalActivity.this, DeliveryBoxActivity.class));
                break;
        }

    }

    /**
     * The contract requires this callback and the next one, but this screen ignores both results.
     */
    @Override
    public void bfJobIntentionSelectUIdResult(JobWorkEntity jobWorkEntity) {
    }

    @Override
    public void bfJobResumeInsertResult(int status) {

    }

    @Override
    public void bfJobResumeSelectResult(JobResumeEntity jobResumeEntity) {
        // With status 1, only the case where both lists are null counts as an unfinished resume
        // and opens PerfectResumeActivity with no extras. For example, an empty but non-null
        // experience list with null learns goes to ResumeAdminActivity, which gets the data as
        // "bean" inside the "bundle" extra.
        if (jobResumeEntity.getStatus() == 1) {
            if (null == jobResumeEntity.getData().getJobExperiences() && null == jobResumeEntity.getData().getJobLearns()) {
                Intent intent = new Intent(CarPersonalActivity.this, PerfectResumeActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(CarPersonalActivity.this, ResumeAdminActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", jobResumeEntity.getData());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
        } else if (jobResumeEntity.getStatus() == 6) {//没有简历
            startActivity(new Intent(CarPersonalActivity.this, BasicsResumeActivity.class));
        }
    }

    @Override
    public void showLoading() {
        netLoadDialog.showDialog();
    }

    @Override
    public void dismissLoading() {
        netLoadDialog.dismissDialog();
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.show(getApplicationContext(),msg);
    }
}
