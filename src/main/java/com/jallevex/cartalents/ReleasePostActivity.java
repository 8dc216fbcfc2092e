/*
 * Screen for creating a job posting or, when the launching intent carries a "bundle" extra,
 * editing an existing one. initViews fills the option lists, optionally preloads the posting's
 * values and routes every clickable view to onClick. Clicking a row opens a single-column picker
 * whose callback stores the chosen position in one index field, picked by selectType. The submit
 * button validates the inputs in a fixed order, blocks repeats for five seconds, then calls the
 * insert or update presenter method; bfJobWorkInsertResult handles the outcome of both. Job types
 * come from the shared DWApplication.list_job, which is fetched through the presenter when empty
 * and cached in bfJobTypeSelectListResult.
 */
package com.jallevex.cartalents;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.CarEntContracl;
import com.jallevex.contracl.CarTalentsContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.CarEntTalentEntitiy;
import com.jallevex.entity.CompanyInfoSelectEntity;
import com.jallevex.entity.JobCompanyCertificationEntity;
import com.jallevex.entity.JobIntentionEntity;
import com.jallevex.entity.JobWorkEntity;
import com.jallevex.entity.PositionEntity;
import com.jallevex.entity.bfJobCompanySelectStateEntity;
import com.jallevex.model.JobTypeModel;
import com.jallevex.model.PostLikeModel;
import com.jallevex.model.event.CarEntEvent;
import com.jallevex.presenter.CarEntPresenter;
import com.jallevex.presenter.CarTalentsPresenter;
import com.jallevex.util.InitData;
import com.jallevex.util.SoftKeyboardUtil;
import com.jallevex.util.ToastUtil;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布职位
 */
public class ReleasePostActivity extends BaseFragmentActivity implements View.OnClickListener, CarEntContracl.View, CarTalentsContract.View {

    @BindView(R.id.rl_post_nature)
    RelativeLayout rl_post_nature;
    @BindView(R.id.rl_post_salary)
    RelativeLayout rl_post_salary;
    @BindView(R.id.rl_post_year)
    RelativeLayout rl_post_year;
    @BindView(R.id.rl_post_diploma)
    RelativeLayout rl_post_diploma;
    @BindView(R.id.et_post_info)
    EditText et_post_info;
    @BindView(R.id.et_post_name)
    EditText et_post_name;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_release_position)
    Button btn_release_position;
    @BindView(R.id.tv_post_nature)
    TextView tv_post_nature;
    @BindView(R.id.tv_post_salary)
    TextView tv_post_salary;
    @BindView(R.id.tv_post_year)
    TextView tv_post_year;
    @BindView(R.id.tv_post_diploma)
    TextView tv_post_diploma;
    @BindView(R.id.rl_jpb_type)
    RelativeLayout rl_jpb_type;
    @BindView(R.id.tv_job_type)
    TextView tv_job_type;
    @BindView(R.id.tv_response_example)
    TextView tv_response_example;
    @BindView(R.id.tv_response_example_hint)
    TextView tv_response_example_hint;
    @BindView(R.id.ll_response_example)
    LinearLayout ll_response_example;

    /**
     * Non-null only in edit mode; later code uses it to choose update over insert and to pick the
     * messages shown for the result.
     */
    private Bundle bundle;
    private CarEntPresenter carEntPresenter;
    private CarTalentsPresenter carTalentsPresenter;
    /**
     * Rebuilt on every row click, so it always shows the list passed most recently.
     */
    private OptionsPickerView pvNoLinkOptions;
    private NetLoadDialog netLoadDialog, updateDialog;

    /**
     * Titles offered in the job type picker. The options1 index the picker returns points into
     * this list and is mapped back to an id by title.
     */
    private ArrayList<String> list_jobtype = new ArrayList<>();
    private ArrayList<String> list_nature = new ArrayList<>();
    private ArrayList<String> list_money = new ArrayList<>();
    private ArrayList<String> list_year = new ArrayList<>();
    private ArrayList<String> list_diploma = new ArrayList<>();
    /**
     * A value of -1 marks a choice not yet made and blocks submission. The values are positions in
     * the matching list and are sent to the presenter unchanged. jwid is assigned only in edit
     * mode and used only for the update call.
     */
    private int natureIndex = -1, salaryIndex = -1, yearIndex = -1, diplomaIndex = -1, jTId = -1, jwid;
    /**
     * Which picker is open: 0 nature, 1 salary, 2 year, 3 diploma, 4 job type. The picker callback
     * reads it to decide which field receives the selection.
     */
    private int selectType;

    // 防止按钮重复提交
    private Timer submit_timer = new Timer();
    private TimerTask submitTask;
    /**
     * True while submission is allowed; startSubmitTask clears it and the timer task sets it back
     * after five seconds.
     */
    private boolean isSubmit = true;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_releasepost);
    }

    @Override
    public void initViews() {
        // Must run first: it fills the option lists that the edit branch below indexes into, and
        // it creates the presenters used here.
        setData();
        bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            tv_title_content.setText("编辑职位");
            btn_release_position.setText("提交");
            // Bundle.getInt returns 0 for a missing key, so an absent key preselects the first
            // entry rather than leaving -1.
            natureIndex = bundle.getInt("msate");
            salaryIndex = bundle.getInt("salary");
            yearIndex = bundle.getInt("year");
            diplomaIndex = bundle.getInt("diploma");
            et_post_name.setText(bundle.getString("positionName"));
            et_post_info.setText(bundle.getString("positionDesc"));
            jwid = bundle.getInt("jWId");
            jTId = bundle.getInt("jTId");
            // The stored indices must fall within the lists, otherwise get throws; for example,
            // msate 2 shows list_nature.get(2).
            tv_post_nature.setText(list_nature.get(natureIndex));
            tv_post_salary.setText(list_money.get(salaryIndex));
            tv_post_year.setText(list_year.get(yearIndex));
            tv_post_diploma.setText(list_diploma.get(diplomaIndex));
            // When the cache is empty, bfJobTypeSelectListResult fills the list later and repeats
            // this edit-mode logic.
            if (DWApplication.list_job.size() == 0) {
                carTalentsPresenter.bfJobTypeSelectList();
            } else {
                // setData already appended every title, so the list is rebuilt here without the
                // current type. With cached ids 5, 7 and 9 and jTId 7, the label shows the title
                // of type 7 and the picker offers the titles of 5 and 9.
                list_jobtype.clear();
                for (int i = 0; i < DWApplication.list_job.size(); i++) {
                    if (jTId == DWApplication.list_job.get(i).getJtid()) {
                        tv_job_type.setText(DWApplication.list_job.get(i).getJttitle());
                    } else {
                        list_jobtype.add(DWApplication.list_job.get(i).getJttitle());
                    }
                }
            }
        } else {
            tv_title_content.setText("发布职位");
        }
        iv_back.setOnClickListener(this);
        rl_post_nature.setOnClickListener(this);
        rl_post_salary.setOnClickListener(this);
        rl_post_year.setOnClickListener(this);
        rl_post_diploma.setOnClickListener(this);
        btn_release_position.setOnClickListener(this);
        rl_jpb_type.setOnClickListener(this);
        tv_response_example.setOnClickListener(this);
    }

    private void setData() {
        list_nature = InitData.getNature();
        list_money = InitData.getjWMoney();
        list_year = InitData.getjWYear();
        list_diploma = InitData.getjWDiploma();
        carEntPresenter = new CarEntPresenter(this, this);
        carTalentsPresenter = new CarTalentsPresenter(this, this);
        netLoadDialog = new NetLoadDialog(this, "正在发布职位");
        updateDialog = new NetLoadDialog(this, "提交");
        // An empty shared cache means the job types have not been fetched yet, so a request is
        // sent and the list is filled in the result callback.
        if (DWApplication.list_job.size() == 0) {
            carTalentsPresenter.bfJobTypeSelectList();
        } else {
            for (int i = 0; i < DWApplication.list_job.size(); i++) {
                list_jobtype.add(DWApplication.list_job.get(i).getJttitle());
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Runs before every click branch, so the keyboard is closed when a picker or toast
        // appears.
        hideKey();
        switch (v.getId()) {
            case R.id.btn_release_position:
                // The checks run in screen order, and the first failure shows its toast and
                // breaks, so each tap shows only one message. Lengths are character counts: a
                // 1-character name or a 9-character description is rejected, while 2 and 10 pass.
                String postName = et_post_name.getText().toString();
                String postInfo = et_post_info.getText().toString();
                if (TextUtils.isEmpty(postName)) {
                    ToastUtil.show(getApplicationContext(), "请输入职位名称");
                    break;
                }
                if (postName.length() < 2 || postName.length() > 15) {
                    ToastUtil.show(getApplicationContext(), "请输入2~15位的职位名称");
                    break;
                }
                if (jTId == -1) {
                    ToastUtil.show(getApplicationContext(), "请选择职位类别");
                    break;
                }
                if (natureIndex == -1) {
                    ToastUtil.show(getApplicationContext(), "请选择工作性质");
                    break;
                }
                if (salaryIndex == -1) {
                    ToastUtil.show(getApplicationContext(), "请选择薪资");
                    break;
                }
                if (yearIndex == -1) {
                    ToastUtil.show(getApplicationContext(), "请选择经验要求");
                    break;
                }
                if (diplomaIndex == -1) {
                    ToastUtil.show(getApplicationContext(), "请选择学历要求");
                    break;
                }
                if (TextUtils.isEmpty(postInfo)) {
                    ToastUtil.show(getApplicationContext(), "请输入职位描述");
                    break;
                }
                if (postInfo.length() < 10 || postInfo.length() > 500) {
                    ToastUtil.show(getApplicationContext(), "请输入10~500位的职位描述");
                    break;
                }
                // Throttling comes after validation, so invalid taps never start the five-second
                // lock; a valid tap within five seconds of the previous accepted one is refused.
                if (isSubmit) {
                    startSubmitTask();
                } else {
                    ToastUtil.show(getApplicationContext(), "请不要频繁操作");
                    break;
                }
                // Both calls pass the picker positions directly; the update also needs jwid from
                // the bundle.
                if (bundle != null) {
                    carEntPresenter.bfJobWorkInfoUpdate(DWApplication.getInstance().getUserInfo().getuId(), jwid, jTId, postName, natureIndex, salaryIndex, yearIndex, diplomaIndex, postInfo);
                } else {
                    carEntPresenter.bfJobWorkInsert(DWApplication.getInstance().getUserInfo().getuId(), jTId, postName, natureIndex, salaryIndex, yearIndex, diplomaIndex, postInfo);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_jpb_type:
                // With no titles loaded yet, the tap does nothing rather than opening an empty
                // picker.
                if (list_jobtype.size() != 0) {
                    selectType = 4;
                    initNoLinkOptionsPicker(list_jobtype);
                }
                break;
            case R.id.rl_post_nature:
                selectType = 0;
                initNoLinkOptionsPicker(list_nature);
                break;
            case R.id.rl_post_salary:
                selectType = 1;
                initNoLinkOptionsPicker(list_money);
                break;
            case R.id.rl_post_year:
                selectType = 2;
                initNoLinkOptionsPicker(list_year);
                break;
            case R.id.rl_post_diploma:
                selectType = 3;
                initNoLinkOptionsPicker(list_diploma);
                break;

            // The hint is only ever made visible here; nothing on this screen hides it again.
            case R.id.tv_response_example:
                tv_response_example_hint.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Builds a new picker on every call with only the first column filled, so only options1
     * carries a selection in the callback.
     */
    private void initNoLinkOptionsPicker(final ArrayList<String> list) {//条件选择器初始化，不关联
        pvNoLinkOptions = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (selectType == 0) {
                            // options1 indexes the list the picker was opened with, which is the
                            // list matching the current selectType.
                            natureIndex = options1;
                            tv_post_nature.setText(list_nature.get(natureIndex));
                        } else if (selectType == 1) {
                            salaryIndex = options1;
                            tv_post_salary.setText(list_money.get(salaryIndex));

                        } else if (selectType == 2) {
                            yearIndex = options1;
                            tv_post_year.setText(list_year.get(yearIndex));

                        } else if (selectType == 3) {
                            diplomaIndex = options1;
                            tv_post_diploma.setText(list_diploma.get(diplomaIndex));

                        } else if (selectType == 4) {
                            // The job type list holds titles only, so the id is found by searching
                            // the cache for the first entry with the same title; duplicate titles
                            // resolve to the first one's id. If no title matches, jTId keeps its
                            // previous value.
                            tv_job_type.setText(list_jobtype.get(options1));
                            for (int i = 0; i < DWApplication.list_job.size(); i++) {
                                if (TextUtils.equals(list_jobtype.get(options1), DWApplication.list_job.get(i).getJttitle())) {
                                    jTId = DWApplication.list_job.get(i).getJtid();
                                    break;
                                }
                            }

                        }


                    }
                }).build();
        pvNoLinkOptions.setNPicker(list, null, null);
        pvNoLinkOptions.show();
    }

    /**
     * The loading callbacks use only netLoadDialog, in both create and edit mode.
     */
    @Override
    public void showLoading() {
        netLoadDialog.showDialog();
    }

    @Override
    public void dismissLoading() {
        netLoadDialog.dismissDialog();
    }

    /**
     * Failure messages from either presenter are shown unchanged.
     */
    @Override
    public void showFail(String msg) {
        ToastUtil.show(getApplicationContext(), msg);
    }

    /**
     * This callback and the other empty ones after it come from the presenter contracts and do
     * nothing on this screen.
     */
    @Override
    public void bfJobWorkSelectListByComResult(CarEntTalentEntitiy carEntTalentEntitiy) {

    }

    @Override
    public void bfJobWorkJWKeyUpdateResult(int status, int all) {

    }

    @Override
    public void bfJobWorkInfoSelectResult(PositionEntity positionEntity) {

    }


    @Override
    public void bfJobTypeSelectListResult(List<JobTypeModel> models) {
        // Stores the fetched list in the shared cache, so later screens and the title-to-id lookup
        // in the picker callback use it.
        DWApplication.list_job = models;
        // Same rebuild as in initViews for edit mode: the current type goes to the label and the
        // others to the picker list.
        if (bundle != null) {
            list_jobtype.clear();
            for (int i = 0; i < DWApplication.list_job.size(); i++) {
                if (jTId == DWApplication.list_job.get(i).getJtid()) {
                    tv_job_type.setText(DWApplication.list_job.get(i).getJttitle());
                } else {
                    list_jobtype.add(DWApplication.list_job.get(i).getJttitle());
                }
            }
        } else {
            // In create mode every title is offered.
            for (int i = 0; i < DWApplication.list_job.size(); i++) {
                list_jobtype.add(DWApplication.list_job.get(i).getJttitle());
            }

        }

    }


    @Override
    public void bfJobWorkInsertResult(PostLikeModel postLikeModel) {

        // Serves both insert and update; bundle tells them apart, matching the call made in
        // onClick.
        if (bundle == null) {
            // Status 1 posts a CarEntEvent through the default EventBus (status 3 after insert, 4
            // after edit) and closes the screen. In create mode statuses 6 and 7 get their own
            // messages and any other status shows nothing. In edit mode every status other than 1
            // shows the generic failure.
            if (postLikeModel.getStatus() == 1) {
                CarEntEvent carEntEvent = new CarEntEvent();
                carEntEvent.setStatus(3);
                EventBus.getDefault().post(carEntEvent);
                ToastUtil.show(getApplicationContext(), "发布职位成功");
                finish();
            } else if (postLikeModel.getStatus() == 6) {
                ToastUtil.show(getApplicationContext(), "发布职位失败,您还没有完善简历");
            } else if (postLikeModel.getStatus() == 7) {
                ToastUtil.show(getApplicationContext(), "发布职位失败,您的简历已经禁封");
            }
        } else {
            if (postLikeModel.getStatus() == 1) {
                CarEntEvent carEntEvent = new CarEntEvent();
                carEntEvent.setStatus(4);
                EventBus.getDefault().post(carEntEvent);
                ToastUtil.show(getApplicationContext(), "编辑职位成功");
                finish();
            } else {
                ToastUtil.show(getApplicationContext(), "编辑职位失败");
            }
        }
    }

    @Override
    public void bfJobWorkSelectListResult(JobWorkEntity jobWorkEntity) {

    }

    @Override
    public void bfJobIntentionInsertResult(PostLikeModel postLikeModel) {

    }

    @Override
    public void bfJobIntentionSelectListResult(JobIntentionEntity jobIntentionEntity) {

    }

    @Override
    public void bfCompanyInfoSelectResult(CompanyInfoSelectEntity companyInfoSelectEntity) {

    }

    @Override
    public void bfCompanyCertificationResult(int num) {

    }

    @Override
    public void bfJobCompanySelectStateResult(bfJobCompanySelectStateEntity bfJobCompanySelectStateEntity) {

    }

    @Override
    public void bfJobCompanyInfoUpdateResult(PostLikeModel postLikeModel) {

    }

    @Override
    public void bfJobCompanyCertificationSelectResult(JobCompanyCertificationEntity jobCompanyCertificationEntity) {

    }

    @Override
    public void bfRegionalSelectListResult(String json) {

    }

    /**
     * Locks submission and schedules a one-shot task to unlock it 5000 ms later; the task runs on
     * submit_timer's background thread, cancels itself and drops its reference.
     */
    private void startSubmitTask() {
        isSubmit = false;
        submitTask = new TimerTask() {
            @Override
            public void run() {
                isSubmit = true;
                cancel();
                submitTask = null;
            }
        };
        submit_timer.schedule(submitTask, 5000);

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer discards a pending unlock task and ends its thread; any later
        // schedule on this timer would throw IllegalStateException.
        submit_timer.cancel();
        super.onDestroy();
    }

    private void hideKey() {

        // Passes et_post_info to the keyboard helper whichever view was clicked.
        SoftKeyboardUtil softKeyboardUtil = new SoftKeyboardUtil(getApplicationContext());
        softKeyboardUtil.hideKeyboard(et_post_info);
    }
}
