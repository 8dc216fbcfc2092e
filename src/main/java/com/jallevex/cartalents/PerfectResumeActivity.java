/*
 * Shows the user's work-experience and education lists for completing a resume, and opens the
 * screens that add or edit entries. initViews registers for EventBus, builds the presenter, and
 * wires clicks and adapters. It then queries the current user's resume experiences;
 * bfJobResumeExperienceSelectResult replaces both lists and pushes them into the adapters. Add and
 * edit screens are started with request code -1, so no activity result comes back. Instead, a
 * PositionEvent with status 1 or 2 triggers a fresh query. Registration in initViews is paired
 * with unregistration in onDestroy.
 */
package com.jallevex.cartalents;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.adapter.JobExperiencesAdapter;
import com.jallevex.adapter.JobLearnAdapter;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.ResumeContracl;
import com.jallevex.entity.JobResumeExperienceEntity;
import com.jallevex.model.JobExperiencesModel;
import com.jallevex.model.JobLearnsModel;
import com.jallevex.model.event.PositionEvent;
import com.jallevex.presenter.ResumePresenter;
import com.jallevex.view.ListViewForScrollView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerfectResumeActivity extends BaseFragmentActivity implements View.OnClickListener, ResumeContracl.View {


    @BindView(R.id.iv_add_education)
    ImageView iv_add_education;
    @BindView(R.id.iv_add_work)
    ImageView iv_add_work;
    @BindView(R.id.recy_work_list)
    ListViewForScrollView recy_work_list;
    @BindView(R.id.recy_education_list)
    ListViewForScrollView recy_education_list;
    @BindView(R.id.btn_ent_auth)
    Button btn_ent_auth;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    private ResumePresenter resumePresenter;
    private JobExperiencesAdapter jobExperiencesAdapter;
    private JobLearnAdapter jobLearnAdapter;
    /**
     * These lists are null until the first successful query result. The edit listeners read these
     * fields at click time, so they index into the list most recently given to the adapter.
     */
    private List<JobExperiencesModel> list_jobexperiences;
    private List<JobLearnsModel> list_joblearns;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_perfectresume);
    }

    @Override
    public void initViews() {
        // This must be paired with the unregister in onDestroy. Without registration,
        // onDataSynEvent never runs and the lists do not refresh after edits.
        EventBus.getDefault().register(this);
        resumePresenter = new ResumePresenter(this, this);

        iv_add_education.setOnClickListener(this);
        iv_add_work.setOnClickListener(this);
        btn_ent_auth.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        tv_title_content.setText("完善简历");

        // The adapters are created before the query is sent because the result handler calls
        // setData on them directly.
        setData();
        resumePresenter.bfJobResumeExperienceSelect(DWApplication.getInstance().getUserInfo().getuId());
    }


    private void setData() {
        // Both adapters start from the still-null list fields; real data only arrives later
        // through setData.
        jobExperiencesAdapter = new JobExperiencesAdapter(getApplicationContext(), list_jobexperiences, 0);
        recy_work_list.setAdapter(jobExperiencesAdapter);

        jobLearnAdapter = new JobLearnAdapter(getApplicationContext(), list_joblearns, 0);
        recy_education_list.setAdapter(jobLearnAdapter);

        jobExperiencesAdapter.setOnEditWorkListener(new JobExperiencesAdapter.OnEditWorkListener() {
            @Override
            public void onEditWork(int position) {
                Intent intent = new Intent(PerfectResumeActivity.this, WorkExpeActivity.class);
                Bundle bundle = new Bundle();
                // The entry travels as a Serializable under key "bean", inside a Bundle stored as
                // extra "bundle". The cast throws at runtime if the model object is not
                // Serializable.
                bundle.putSerializable("bean", (Serializable) list_jobexperiences.get(position));
                intent.putExtra("bundle", bundle);
                // A negative request code means onActivityResult is never called for this launch,
                // so refreshing relies on the EventBus path.
                startActivityForResult(intent, -1);
            }
        });

        jobLearnAdapter.setOnEditLeamListener(new JobLearnAdapter.OnEditLeamListener() {
            @Override
            public void onEditWork(int position) {
                Intent intent = new Intent(PerfectResumeActivity.this, EducationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", (Serializable) list_joblearns.get(position));
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, -1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_education://添加教育经历
                Intent intent = new Intent(this, EducationActivity.class);
                startActivityForResult(intent, -1);
                break;
            case R.id.iv_add_work://添加工作经验
                Intent intent_work = new Intent(this, WorkExpeActivity.class);
                startActivityForResult(intent_work, -1);
                break;
            case R.id.btn_ent_auth:
                // The confirm button does no saving of its own; it only closes this screen.
                finish();
                break;
            case R.id.iv_back:
                finish();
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
    public void bfJobExperienceInsertResult(int status) {

    }

    @Override
    public void bfJobResumeExperienceSelectResult(JobResumeExperienceEntity jobResumeExperienceEntity) {
        // Any status other than 1 leaves both lists and both adapters unchanged.
        if (jobResumeExperienceEntity.getStatus() == 1) {
            list_jobexperiences = jobResumeExperienceEntity.getData().getJobExperiences();
            jobExperiencesAdapter.setData(list_jobexperiences);

            list_joblearns = jobResumeExperienceEntity.getData().getJobLearns();
            jobLearnAdapter.setData(list_joblearns);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PositionEvent event) {
        // Status 1 or 2 reloads the whole resume for the current user; any other status is
        // ignored.
        if (event.getStatus() == 1 || event.getStatus() == 2) {
            resumePresenter.bfJobResumeExperienceSelect(DWApplication.getInstance().getUserInfo().getuId());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this finished activity and delivering events to
        // views that are gone.
        EventBus.getDefault().unregister(this);
    }

}
