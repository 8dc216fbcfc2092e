/*
 * Screen for adding a work-experience entry, or for editing one passed in the intent bundle under
 * "bean". initViews fills the form from that model, builds a year-month picker and wires the click
 * handlers. When the finish button is tapped, onClick checks the inputs in a fixed order. It then
 * calls the presenter's insert when no bundle was given, or its update when one was. The presenter
 * answers through bfJobExperienceInsertResult, which on success posts a PositionEvent and closes
 * the screen. A five-second timer flag blocks repeated submits, and selectIndex tells the shared
 * picker callbacks which field to write.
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
import com.jallevex.model.JobExperiencesModel;
import com.jallevex.model.JobTypeModel;
import com.jallevex.model.event.PositionEvent;
import com.jallevex.presenter.ResumePresenter;
import com.jallevex.util.InitData;
import com.jallevex.util.SoftKeyboardUtil;
import com.jallevex.util.TimeUtil;
import com.jallevex.util.ToastUtil;
import com.jallevex.view.DeletableEditText;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 工作经历
 */
public class WorkExpeActivity extends BaseFragmentActivity implements View.OnClickListener, ResumeContracl.View {
    /**
     * These fields are package-visible rather than private because WorkExpeActivity$$ViewBinder
     * assigns them directly.
     */
    @BindView(R.id.et_workexpe_comp_name)
    DeletableEditText et_workexpe_comp_name;//公司名称
    @BindView(R.id.et_workexpe_job_type)
    DeletableEditText et_workexpe_job_type;//职位类型

    @BindView(R.id.ll_workexpe_starttime)
    LinearLayout ll_workexpe_starttime;//开始时间
    @BindView(R.id.tv_workexpe_starttime)
    TextView tv_workexpe_starttime;
    @BindView(R.id.ll_workexpe_endtime)
    LinearLayout ll_workexpe_endtime;//结束时间
    @BindView(R.id.tv_workexpe_endtime)
    TextView tv_workexpe_endtime;
    @BindView(R.id.iv_back)
    ImageView iv_back;//返回键
    @BindView(R.id.tv_release)
    TextView tv_release;//完成
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;//标题头内容
    @BindView(R.id.et_work_desc)
    DeletableEditText et_work_desc;
    private ResumePresenter resumePresenter;
    private NetLoadDialog netLoadDialog;
    private int type;
    private TimePickerView pvTime;
    private int diplomaIndex = -1;//学历索引
    /**
     * Holds the job type's Jtid from list_job, not its position in the picker list.
     */
    private int jobtypeIndex = -1;//职位索引
    /**
     * 1 means the job-type picker, 2 the start month and 3 the end month; the picker callbacks
     * read it to pick their target field.
     */
    private int selectIndex = 0;//选择弹窗索引
    /**
     * A null bundle means a new entry (insert, "添加成功"); a non-null bundle means editing model
     * (update, "修改成功").
     */
    private Bundle bundle;
    private JobExperiencesModel model;
    private ArrayList<String> list_diploma = new ArrayList<>();//学历
    private List<JobTypeModel> list_job = new ArrayList<>();//职位工作
    private ArrayList<String> list_jobtype = new ArrayList<>();
    private Timer submit_timer = new Timer();//防止重复提交(会延迟5秒)
    private TimerTask submitTask;
    /**
     * True while a submit is allowed; startSubmitTask clears it and the timer task sets it back
     * after 5000 ms.
     */
    private boolean isSubmit = true;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_workexpe);
    }

    @Override
    public void initViews() {
        bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // When a bundle is present, "bean" must hold a JobExperiencesModel; update later reads
            // its getjEId from model.
            model = (JobExperiencesModel) bundle.getSerializable("bean");
            et_workexpe_comp_name.setText(model.getjECompany());
            et_workexpe_job_type.setText(model.getjEJob());
            tv_workexpe_starttime.setText(model.getjEStartTimeStr());
            tv_workexpe_endtime.setText(model.getjEEndTimeStr());
            et_work_desc.setText(model.getjEContent());
        }
        // pvTime must exist before either time row can be clicked, so it is built during view
        // setup.
        initTimePicker();
        list_diploma = InitData.getjWDiploma();
        list_job = DWApplication.list_job;
        // Titles are copied in list_job order, so picker position options1 and list_job share
        // indexes.
        for (int i = 0; i < list_job.size(); i++) {
            list_jobtype.add(list_job.get(i).getJttitle());
        }
        iv_back.setOnClickListener(this);
        tv_release.setOnClickListener(this);
        ll_workexpe_starttime.setOnClickListener(this);
        ll_workexpe_endtime.setOnClickListener(this);
        type = getIntent().getIntExtra("type", 0);
        // The activity is both context and view, so the presenter's results come back through the
        // callbacks below.
        resumePresenter = new ResumePresenter(this, this);
        netLoadDialog = new NetLoadDialog(this, "");
        tv_release.setText("完成");
        tv_release.setVisibility(View.VISIBLE);
        tv_title_content.setText("工作经历");
    }

    @Override
    public void onClick(View v) {
        // Any click first hides the soft keyboard.
        hideKey();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_release://完成
                // Text is not trimmed, so a name made only of spaces passes the empty check.
                String compName = et_workexpe_comp_name.getText().toString();
                String job_type = et_workexpe_job_type.getText().toString();
                String starttime = tv_workexpe_starttime.getText().toString();
                String endtime = tv_workexpe_endtime.getText().toString();
                String desc = et_work_desc.getText().toString();
                // Checks run in this order, and the first failure shows its toast and returns
                // without submitting.
                if (TextUtils.isEmpty(compName)) {
                    ToastUtil.show(getApplicationContext(), "请输入公司名称");
                    return;
                }
                if (compName.length() > 30) {
                    ToastUtil.show(getApplicationContext(), "请输入小于30位的公司名称");
                    return;
                }
                if (TextUtils.isEmpty(job_type)) {
                    ToastUtil.show(getApplicationContext(), "请输入职位名称");
                    return;
                }
                if (job_type.length() > 15) {
                    ToastUtil.show(getApplicationContext(), "请输入小于15位的职位名称");
                    return;
                }
                // The time fields are compared literally with "请选择"; until a month is picked, the
                // form does not submit.
                if (TextUtils.equals(starttime, "请选择")) {
                    ToastUtil.show(getApplicationContext(), "请选择开始时间");
                    return;
                }
                if (TextUtils.equals(endtime, "请选择")) {
                    ToastUtil.show(getApplicationContext(), "请选择结束时间");
                    return;
                }
                // Both values are "yyyy-MM" strings from getTime, or the model's stored strings
                // when editing; submission stops when TimeUtil.compare_date returns false.
                if (!TimeUtil.compare_date(starttime, endtime)) {
                    ToastUtil.show(getApplicationContext(), "结束时间不能小于开始时间");
                    return;
                }
                if (TextUtils.isEmpty(desc)) {
                    ToastUtil.show(getApplicationContext(), "请输入工作内容");
                    return;
                }
                // Bounds are inclusive: 10 and 500 characters pass, while 9 or 501 characters are
                // rejected.
                if (desc.length() < 10 || desc.length() > 500) {
                    ToastUtil.show(getApplicationContext(), "请输入10~500位的工作内容");
                    return;
                }
                // The first valid tap starts the five-second lock before calling the presenter, so
                // another tap within that window only shows a toast.
                if (isSubmit) {
                    startSubmitTask();
                    // Insert for a new entry; update also sends the existing entry's id taken from
                    // model.
                    if (bundle == null) {
                        resumePresenter.bfJobExperienceInsert(DWApplication.getInstance().getUserInfo().getuId(),
                                compName, et_workexpe_job_type.getText().toString(), starttime, endtime, desc);
                    } else {
                        resumePresenter.bfJobExperienceUpdate(DWApplication.getInstance().getUserInfo().getuId(),
                                model.getjEId(), compName, et_workexpe_job_type.getText().toString(), starttime, endtime, desc);
                    }
                } else {
                    ToastUtil.show(getApplicationContext(), "请不要频繁操作");
                }
                break;
            case R.id.et_workexpe_job_type://选择职位
                selectIndex = 1;
                initNoLinkOptionsPicker(list_jobtype);
                break;
            // Both time rows share pvTime; selectIndex decides whether onTimeSelect writes the
            // start or the end field.
            case R.id.ll_workexpe_starttime:
                selectIndex = 2;
                pvTime.show();
                break;
            case R.id.ll_workexpe_endtime:
                selectIndex = 3;
                pvTime.show();
                break;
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
    public void bfJobResumeExperienceSelectResult(JobResumeExperienceEntity entity) {

    }

    @Override
    public void bfJobExperienceInsertResult(int status) {
        // Status 1 counts as success in both modes; any other value shows a failure toast and
        // keeps the screen open, so the user can retry once the lock lifts.
        if (status == 1 && bundle == null) {
            ToastUtil.show(getApplicationContext(), "添加成功");
            setPositionEvent();
            finish();
        } else if (status == 1 && bundle != null) {
            ToastUtil.show(getApplicationContext(), "修改成功");
            setPositionEvent();
            finish();
        } else {
            ToastUtil.show(getApplicationContext(), "操作失败");
        }
    }

    /**
     * Posts a PositionEvent with status 1 on the default EventBus before the screen closes, so
     * subscribers can react to the saved change.
     */
    public void setPositionEvent() {
        PositionEvent carEntEvent = new PositionEvent();
        carEntEvent.setStatus(1);
        EventBus.getDefault().post(carEntEvent);
    }

    @Override
    public void showFail(String message) {
        ToastUtil.show(getApplicationContext(), message);
    }

    /**
     * 不联动的多级选项
     */
    private void initNoLinkOptionsPicker(ArrayList<String> list) {

        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only selectIndex 1 is handled. The loop finds the list_job entry whose title
                // matches the chosen one, and with duplicate titles the last match's id wins.
                if (selectIndex == 1) {
                    for (int i = 0; i < list_job.size(); i++) {
                        String title = list_job.get(i).getJttitle();
                        if (TextUtils.equals(title, list_jobtype.get(options1))) {
                            jobtypeIndex = list_job.get(i).getJtid();
                        }
                    }
                    et_workexpe_job_type.setText(list_jobtype.get(options1));
                }
            }
        }).build();
        // Passing only the first list gives a single-column picker of job titles.
        pvNoLinkOptions.setNPicker(list, null, null);
        pvNoLinkOptions.show();

    }

    /**
     * 时间选择器
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Month 0 is January, so the earliest selectable date is 23 January 1950.
        startDate.set(1950, 0, 23);
        Calendar endDate = Calendar.getInstance();
        // The latest selectable date is the last day of the current month; for example, a date in
        // April becomes 30 April.
        endDate.set(Calendar.DAY_OF_MONTH, endDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (selectIndex == 2) {
                    tv_workexpe_starttime.setText(getTime(date));
                } else if (selectIndex == 3) {
                    tv_workexpe_endtime.setText(getTime(date));
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * 格式化时间
     */
    private String getTime(Date date) {
        // Renders as year and month only; for example, a date in March 2020 becomes "2020-03".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    //启动提交任务,防止重复提交
    private void startSubmitTask() {
        // The flag is cleared before scheduling, so a second tap arriving right after this one is
        // already rejected.
        isSubmit = false;
        submitTask = new TimerTask() {
            @Override
            public void run() {
                isSubmit = true;
                cancel();
                submitTask = null;
            }
        };
        // The task runs once after 5000 ms and then re-enables submitting.
        submit_timer.schedule(submitTask, 5000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer drops any pending unlock task and ends its thread; this Timer
        // cannot schedule again afterwards.
        submit_timer.cancel();
        super.onDestroy();
    }

    /**
     * 隐藏键盘
     */
    private void hideKey() {
        SoftKeyboardUtil softKeyboardUtil = new SoftKeyboardUtil(getApplicationContext());
        // The company-name field is used only to reach the window whose keyboard is hidden,
        // whichever view was tapped.
        softKeyboardUtil.hideKeyboard(et_workexpe_comp_name);
    }

}
