/*
 * Shows one job posting and lets the user send a resume to it or, when the identity state is 1,
 * open an edit screen for it. It also lists further postings. setLayout reads jwid from the intent
 * and registers for EventBus; initViews picks the edit icon or the send button and requests the
 * posting. bfJobWorkInfoSelectResult fills the views, sets the button from inFlag and requests a
 * list by jTId and jWId. bfJobWorkSelectListByComResult shows postings whose rows reopen this
 * screen. Sends are throttled by a five-second timer, and a successful reply posts a PositionEvent
 * and marks the button sent.
 */
package com.jallevex.cartalents;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.activity.NewLoginActivity;
import com.jallevex.adapter.PositionAdapter;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.CarTalentsContract;
import com.jallevex.entity.CarEntTalentEntitiy;
import com.jallevex.entity.JobIntentionEntity;
import com.jallevex.entity.JobWorkEntity;
import com.jallevex.entity.PositionEntity;
import com.jallevex.model.CarEntTalentModel;
import com.jallevex.model.JobTypeModel;
import com.jallevex.model.PositionModel;
import com.jallevex.model.PostLikeModel;
import com.jallevex.model.event.CarEntEvent;
import com.jallevex.model.event.PositionEvent;
import com.jallevex.presenter.CarTalentsPresenter;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.InitData;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;
import com.jallevex.view.ListViewForScrollView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PositionDetailsActivity extends BaseFragmentActivity implements CarTalentsContract.View, View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title_content)
    TextView tv_title_content;

    @BindView(R.id.easy_positiondetails)
    ListViewForScrollView easy_positiondetails;

    @BindView(R.id.tv_position_address)
    TextView tv_position_address;

    @BindView(R.id.tv_position_yead)
    TextView tv_position_yead;

    @BindView(R.id.tv_position_diploma)
    TextView tv_position_diploma;

    @BindView(R.id.iv_position)
    ImageView iv_position;

    @BindView(R.id.tv_copm_name)
    TextView tv_copm_name;

    @BindView(R.id.tv_copm_info)
    TextView tv_copm_info;

    @BindView(R.id.tv_position_desc)
    TextView tv_position_desc;

    @BindView(R.id.tv_position_address_details)
    TextView tv_position_address_details;

    @BindView(R.id.iv_postdetails_user)
    ImageView iv_postdetails_user;

    @BindView(R.id.iv_postdetails_user_name)
    TextView iv_postdetails_user_name;

    @BindView(R.id.iv_postdetails_user_info)
    TextView iv_postdetails_user_info;

    @BindView(R.id.tv_position_name)
    TextView tv_position_name;

    @BindView(R.id.tv_position_salary)
    TextView tv_position_salary;

    @BindView(R.id.iv_reply)
    ImageView iv_reply;

    @BindView(R.id.btn_release_resume)
    Button btn_release_resume;

    @BindView(R.id.ll_positiondetails)
    LinearLayout ll_positiondetails;

    private CarTalentsPresenter carTalentsPresenter;

    /**
     * This is the posting id from the "jwid" extra, 0 when absent. It is used for the detail
     * query, the edit screen and the PositionEvent id.
     */
    private int jwid;

    private PositionAdapter positionAdapter;

    /**
     * This stays null until a detail query returns status 1. Both the send and edit clicks do
     * nothing while it is null.
     */
    private PositionModel mPositionModel;
    private int flag;

    private TimerTask submitTask;
    private Timer submit_timer = new Timer();
    /**
     * Cleared when a send starts and set back by the timer task five seconds later, so repeated
     * taps inside that window send nothing.
     */
    private boolean isSubmit = true;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_positiondetails);
        jwid = getIntent().getIntExtra("jwid", 0);
        flag = getIntent().getIntExtra("flag", 0);
        // Registered here, before initViews runs, and unregistered in onDestroy. A CarEntEvent
        // with status 4 closes this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        tv_title_content.setText("职位详情");
        iv_back.setOnClickListener(this);
        iv_reply.setOnClickListener(this);
        btn_release_resume.setOnClickListener(this);

        String state = SharedPreferencesUtils.getInstance().getString("identity_state");

        //身份状态为1时显示编辑按钮并隐藏发送简历按钮，否则显示发送简历按钮
        if (TextUtils.equals("1", state)) {
            iv_reply.setVisibility(View.VISIBLE);
            iv_reply.setImageResource(R.drawable.iv_resume_edit);
            btn_release_resume.setVisibility(View.GONE);
        } else {
            btn_release_resume.setVisibility(View.VISIBLE);
        }

        carTalentsPresenter = new CarTalentsPresenter(this, this);
        // The query is keyed by the current user's uId and jwid; a jwid of 0 from a missing extra
        // is passed through unchanged.
        carTalentsPresenter.bfJobWorkInfoSelect(DWApplication.getInstance().getUserInfo().getuId(), jwid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_release_resume:
                // A logged-out user is sent to login with request code -1. No result returns here,
                // so the user must tap again after logging in.
                if (DWApplication.getInstance().isLogin()) {
                    if (mPositionModel != null && isSubmit) {
                        // The guard is closed before the request goes out. For example, taps at 0
                        // s and 2 s send once, while a tap at 6 s can send again.
                        startSubmitTask();
                        // The send uses the posting id from the loaded model, not the intent's
                        // jwid.
                        carTalentsPresenter.bfJobIntentionInsert(DWApplication.getInstance().getUserInfo().getuId(), mPositionModel.getjWId());
                    }
                } else {
                    startActivityForResult(new Intent(this, NewLoginActivity.class), -1);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_reply:
                // There is nothing to edit until the details have loaded.
                if (mPositionModel == null) {
                    break;
                }
                Intent intent = new Intent(PositionDetailsActivity.this, ReleasePostActivity.class);
                Bundle bundle = new Bundle();
                // The edit screen gets the intent's jwid, the loaded name, note and state, and the
                // raw salary, diploma, year and type codes rather than their display text.
                bundle.putInt("jWId", jwid);
                bundle.putString("positionName", mPositionModel.getjNName());
                bundle.putString("positionDesc", mPositionModel.getjWNote());
                bundle.putInt("msate", mPositionModel.getjMState());
                bundle.putInt("salary", mPositionModel.getjWMoney());
                bundle.putInt("diploma", mPositionModel.getjWDiploma());
                bundle.putInt("year", mPositionModel.getjWYear());
                bundle.putInt("jTId", mPositionModel.getjTId());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showFail(String msg) {

    }

    @Override
    public void bfJobIntentionSelectListResult(JobIntentionEntity jobIntentionEntity) {

    }

    @Override
    public void bfJobWorkSelectListByComResult(final CarEntTalentEntitiy carEntTalentEntitiy) {
        // Null or empty data hides the whole list section; the adapter is still built from the
        // same data either way.
        if (carEntTalentEntitiy.getData() == null || carEntTalentEntitiy.getData().size() == 0) {
            ll_positiondetails.setVisibility(View.GONE);
        } else {
            ll_positiondetails.setVisibility(View.VISIBLE);
        }
        positionAdapter = new PositionAdapter(getApplicationContext(), carEntTalentEntitiy.getData());
        easy_positiondetails.setAdapter(positionAdapter);
        // Each tap opens a new PositionDetailsActivity for that row's jWId, stacked on this one.
        // The row position indexes getData directly, so the adapter must show items in that same
        // order.
        easy_positiondetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PositionDetailsActivity.this, PositionDetailsActivity.class);
                int jwid = ((CarEntTalentModel) carEntTalentEntitiy.getData().get(position)).getjWId();
                intent.putExtra("jwid", jwid);
                startActivity(intent);
            }
        });
    }

    @Override
    public void bfJobWorkJWKeyUpdateResult(int status, int index) {

    }

    @Override
    public void bfJobIntentionInsertResult(PostLikeModel postLikeModel) {
        // Status 1 is success. Statuses 4 to 7 show failure toasts: posting banned, posting
        // missing, resume incomplete, resume banned. Any other status shows nothing.
        if (postLikeModel.getStatus() == 1) {
            PositionEvent positionEvent = new PositionEvent();
            // The event carries only this posting's jwid; no status is set on it here.
            positionEvent.setId(jwid);
            EventBus.getDefault().post(positionEvent);

            // Disabling the button blocks further sends from this screen even after the timer
            // reopens isSubmit.
            setButtonCheck(1);
            ToastUtil.show(getApplicationContext(), "发送成功");
        } else if (postLikeModel.getStatus() == 4) {
            ToastUtil.show(getApplicationContext(), "发送失败，职位已禁封");
        } else if (postLikeModel.getStatus() == 5) {
            ToastUtil.show(getApplicationContext(), "发送失败，职位不存在");
        } else if (postLikeModel.getStatus() == 6) {
            ToastUtil.show(getApplicationContext(), "发送失败，请完善简历");
        } else if (postLikeModel.getStatus() == 7) {
            ToastUtil.show(getApplicationContext(), "发送失败，您的简历已禁封");
        }
    }

    @Override
    public void bfJobTypeSelectListResult(List<JobTypeModel> jobTypeModelList) {

    }

    @Override
    public void bfJobWorkSelectListResult(JobWorkEntity jobWorkEntity) {

    }

    @Override
    public void bfJobWorkInfoSelectResult(PositionEntity positionEntity) {
        // A status other than 1 leaves the views empty and mPositionModel null, so send and edit
        // stay inert.
        if (positionEntity.getStatus() == 1) {
            mPositionModel = positionEntity.getData();
            GlideOptions.initImagePhoto(getApplicationContext(), mPositionModel.getjCLogo(), iv_position);
            // Salary, years, diploma, company type and size are stored as codes and shown by
            // looking them up in the InitData tables. The casts require those table entries to be
            // text.
            tv_position_salary.setText((CharSequence) InitData.getjWMoney().get(mPositionModel.getjWMoney()));
            tv_position_name.setText(mPositionModel.getjNName());
            tv_position_address.setText(mPositionModel.getbRName());
            tv_position_yead.setText((CharSequence) InitData.getjWYear().get(mPositionModel.getjWYear()));
            tv_position_diploma.setText((CharSequence) InitData.getjWDiploma().get(mPositionModel.getjWDiploma()));
            tv_copm_name.setText(mPositionModel.getjCName());
            // Company type and size text are joined with two spaces.
            tv_copm_info.setText((String) InitData.getJCType().get(mPositionModel.getjCType()) + "  " + (String) InitData.getJCSize().get(mPositionModel.getjCSize()));
            tv_position_desc.setText(mPositionModel.getjWNote());
            tv_position_address_details.setText(mPositionModel.getjCAddress());

            //发帖人信息
            GlideOptions.initPhoto(getApplicationContext(), mPositionModel.getiPhoto(), iv_postdetails_user);
            iv_postdetails_user_name.setText(mPositionModel.getiNickName());
            iv_postdetails_user_info.setText(mPositionModel.getiTntr());

            // An inFlag of 0 keeps the send look; any other value shows the posting as already
            // sent and disables the button.
            setButtonCheck(mPositionModel.getInFlag());
            // This list is requested only after the details arrive, because it needs the posting's
            // jTId and jWId.
            carTalentsPresenter.bfJobWorkJTIdSelectList(mPositionModel.getjTId(), mPositionModel.getjWId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CarEntEvent event) {
        // Only status 4 is handled; every other status is ignored.
        if (event.getStatus() == 4) {
            finish();
        }
    }

    private void setButtonCheck(int state) {
        // Zero sets only the send text and blue background and leaves the enabled state as it was.
        // Any non-zero value shows the sent look and disables the button.
        if (state == 0) {
            btn_release_resume.setText("发送简历");
            btn_release_resume.setBackgroundResource(R.drawable.blue_btn_bc);
        } else {
            btn_release_resume.setText("已发送");
            btn_release_resume.setBackgroundResource(R.drawable.ic_feedback3);
            btn_release_resume.setEnabled(false);
        }
    }

    private void startSubmitTask() {
        isSubmit = false;
        // The task runs on the Timer's own thread, not the main thread; it only flips the flag and
        // cancels itself.
        submitTask = new TimerTask() {
            @Override
            public void run() {
                isSubmit = true;
                cancel();
                submitTask = null;
            }
        };
        // The delay is 1000 * 5 = 5000 ms before sending is allowed again.
        submit_timer.schedule(submitTask, 1000 * 5);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling the timer discards a pending reopen task, and a cancelled Timer accepts no
        // further tasks.
        submit_timer.cancel();
    }
}
