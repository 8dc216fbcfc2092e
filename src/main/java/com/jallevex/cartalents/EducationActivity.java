/*
 * Form for adding or editing one education entry: school, major, start month and end month.
 * initViews loads an existing entry if the intent carries one, wires listeners, and creates the
 * presenter and the loading dialog. Tapping the release button validates the form and sends an
 * insert or an update, chosen by whether that entry was passed in. A 5-second timer blocks repeat
 * submits. The result arrives in bfJobExperienceInsertResult, which on success posts a
 * PositionEvent and closes. One shared time picker fills either date label, steered by
 * selectIndex.
 */
package com.jallevex.cartalents;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.ResumeContracl;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.JobResumeExperienceEntity;
import com.jallevex.model.JobLearnsModel;
import com.jallevex.model.event.PositionEvent;
import com.jallevex.presenter.ResumePresenter;
import com.jallevex.util.SoftKeyboardUtil;
import com.jallevex.util.TimeUtil;
import com.jallevex.util.ToastUtil;
import com.jallevex.view.DeletableEditText;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 教育经历
 */
public class EducationActivity extends BaseFragmentActivity implements View.OnClickListener, ResumeContracl.View {

    @BindView(R.id.et_deucation_school)//学校
            DeletableEditText et_deucation_school;

    @BindView(R.id.et_deucation_leam)//专业
            DeletableEditText et_deucation_leam;

    @BindView(R.id.ll_education_starttime)//开始时间
            LinearLayout ll_education_starttime;

    @BindView(R.id.tv_education_starttime)
    TextView tv_education_starttime;

    @BindView(R.id.ll_education_endtime)//结束时间
            LinearLayout ll_education_endtime;

    @BindView(R.id.tv_education_endtime)
    TextView tv_education_endtime;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_release)
    TextView tv_release;

    @BindView(R.id.tv_title_content)
    TextView tv_title_content;

    /**
     * Built once in initTimePicker and shown for both date rows.
     */
    private TimePickerView pvTime;
    private NetLoadDialog netLoadDialog;//加载框

    private ResumePresenter resumePresenter;
    private JobLearnsModel jobLearnsModel;
    /**
     * Non-null means edit mode; it chooses update over insert and the success message.
     */
    private Bundle bundle;
    /**
     * 2 targets the start label and 3 the end label; it is set just before the picker is shown.
     */
    private int selectIndex = 0;

    private TimerTask submitTask;
    private Timer submit_timer = new Timer();
    /**
     * Written from the Timer thread and read on the UI thread, hence volatile; true means a submit
     * is allowed.
     */
    private volatile boolean isSubmit = true;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_education);
    }

    @Override
    public void initViews() {
        // initData and setListener run here, before the presenter and dialog are created, so
        // neither may use them.
        initData();
        setListener();
        tv_release.setText("完成");
        tv_release.setVisibility(View.VISIBLE);
        tv_title_content.setText("教育经历");
        resumePresenter=new ResumePresenter(this,this);
        netLoadDialog=new NetLoadDialog(this,"正在提交");
    }

    public void initData() {
        initTimePicker();
        // When the bundle is present it must hold a JobLearnsModel under "bean", since the fields
        // are filled from it directly.
        bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            jobLearnsModel = (JobLearnsModel) bundle.getSerializable("bean");
            et_deucation_school.setText(jobLearnsModel.getjLSchool());
            et_deucation_leam.setText(jobLearnsModel.getjLLearn());

            // The saved date strings are shown unchanged, and they are what gets validated and
            // resent if the user does not pick new months.
            tv_education_starttime.setText(jobLearnsModel.getjLStartTimeStr());
            tv_education_endtime.setText(jobLearnsModel.getjLEndTimeStr());
        }
    }

    public void setListener() {
        iv_back.setOnClickListener(this);
        tv_release.setOnClickListener(this);
        ll_education_starttime.setOnClickListener(this);
        ll_education_endtime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, including back and the date rows.
        hideKey();
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_release://完成
                String school_name = et_deucation_school.getText().toString();
                String leam = et_deucation_leam.getText().toString();
                String startTime = tv_education_starttime.getText().toString();
                String endTime = tv_education_endtime.getText().toString();

                if (TextUtils.isEmpty(school_name)) {
                    ToastUtil.show(getApplicationContext(), "请输入学校名称");
                    return;
                }
                if (TextUtils.isEmpty(leam)) {
                    ToastUtil.show(getApplicationContext(), "请输入专业名称");
                    return;
                }
                // A date label counts as unset while empty or still showing the "请选择" placeholder.
                if (TextUtils.isEmpty(startTime) || TextUtils.equals("请选择", startTime)) {
                    ToastUtil.show(getApplicationContext(), "请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endTime) || TextUtils.equals("请选择", endTime)) {
                    ToastUtil.show(getApplicationContext(), "请选择结束时间");
                    return;
                }
                if (!TimeUtil.compare_date(startTime,endTime)){
                    ToastUtil.show(getApplicationContext(), "结束日期不能小于开始日期");
                    return;
                }
                // The gate closes before the request is sent and reopens after 5 seconds
                // regardless of the result. For example, a tap at 0 s submits, a tap at 3 s only
                // shows the warning, and a tap at 6 s submits again.
                if (isSubmit) {
                    startSubmitTask();
                    // Insert sends only the user id and the form values; update also sends the
                    // loaded entry's jLId.
                    if (bundle == null) {
                        resumePresenter.bfJobLearnInsert(DWApplication.getInstance().getUserInfo().getuId(), school_name, leam, startTime, endTime);
                    } else {
                        resumePresenter.bfJobLearnUpdate(DWApplication.getInstance().getUserInfo().getuId(), jobLearnsModel.getjLId(),school_name, leam, startTime, endTime);
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), "请不要频繁操作");
                }
                break;
            case R.id.ll_education_starttime://开始时间
                selectIndex = 2;
                pvTime.show();
                break;
            case R.id.ll_education_endtime://结束时间
                selectIndex = 3;
                pvTime.show();
                break;
        }
    }

    /**
     * Insert and update results both arrive here. Status 1 is success and the bundle picks the
     * message; any other status shows a failure toast and keeps the screen open.
     */
    @Override
    public void bfJobExperienceInsertResult(int status) {
        if (status==1&&bundle==null){
            ToastUtil.show(getApplicationContext(),"添加成功");
            setPositionEvent();
            finish();
        }else if (status==1&&bundle!=null){
            ToastUtil.show(getApplicationContext(),"修改成功");
            setPositionEvent();
            finish();
        }else{
            ToastUtil.show(getApplicationContext(),"操作失败");
        }
    }

    /**
     * Posts a PositionEvent with status 2 on the default EventBus, and it is only called after a
     * successful save.
     */
    public void setPositionEvent(){
        PositionEvent carEntEvent = new PositionEvent();
        carEntEvent.setStatus(2);
        EventBus.getDefault().post(carEntEvent);
    }

    @Override
    public void showFail(String msg) {
        ToastUtil.show(getApplicationContext(), msg);
    }

    /**
     * Required by the contract; this screen never uses experience results.
     */
    @Override
    public void bfJobResumeExperienceSelectResult(JobResumeExperienceEntity jobResumeExperienceEntity) {

    }

    @Override
    public void showLoading() {
        netLoadDialog.showDialog();
    }

    @Override
    public void dismissLoading() {
        netLoadDialog.dismissDialog();
    }

    private void initTimePicker() {

        // The initial selection is now, and the range ends at the moment the picker is built.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based: 0 is January and 11 is December. The range starts on a
        // fixed date and ends today.
        startDate.set(1950, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());

        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Any selectIndex other than 2 or 3 drops the chosen date.
                if (selectIndex == 2) {
                    tv_education_starttime.setText(getTime(date));
                } else if (selectIndex == 3) {
                    tv_education_endtime.setText(getTime(date));
                }
            }
        })
                .setType(new boolean[]{true, true,false, false, false, false})// 只显示年、月
                .setLabel("", "", "", "", "", "")//default is "年","月","日","时","分","秒"
                .isCenterLabel(false) //default is true
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * The "yyyy-MM" pattern gives a four-digit year, a dash and a two-digit month, so month three
     * becomes "03". Days are never shown, matching the year-and-month picker.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Each call closes the gate and schedules a new task on the same Timer that reopens it after
     * 5000 ms on the timer's thread.
     */
    private void startSubmitTask() {
        isSubmit = false;
        submitTask = new TimerTask() {
            public void run() {
                cancel();
                submitTask = null;
                isSubmit = true;
            }
        };
        submit_timer.schedule(submitTask, 5 * 1000);
    }

    private void hideKey() {
        // A new helper is made on each click, and the keyboard is hidden through the major input.
        SoftKeyboardUtil softKeyboardUtil = new SoftKeyboardUtil(getApplicationContext());
        softKeyboardUtil.hideKeyboard(et_deucation_leam);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the Timer drops a pending reopen task so it does not run after the screen is
        // gone.
        submit_timer.cancel();
        super.onDestroy();
    }
}
