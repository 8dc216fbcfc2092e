/*
 * Shows and manages one job resume. initViews reads the resume passed in the launching Intent, and
 * setModeDate fills the basic-info views and the work and education lists from it. Taps open the
 * editing, preview and attachment screens, and tapping the attachment label opens a stored local
 * copy or downloads it with a progress notification. Updates arrive as PositionEvent messages on
 * the main thread; each one either replaces fields of jobResumeModel or asks ResumePresenter to
 * reload the lists. A delete takes two steps: showNormalDialog records the list and row, and
 * bfJobExperienceInsertResult later removes that row.
 */
package com.jallevex.cartalents;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.adapter.JobExperiencesAdapter;
import com.jallevex.adapter.JobLearnAdapter;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.ResumeContracl;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.JobResumeExperienceEntity;
import com.jallevex.model.JobExperiencesModel;
import com.jallevex.model.JobLearnsModel;
import com.jallevex.model.JobResumeModel;
import com.jallevex.model.JobTypeModel;
import com.jallevex.model.event.PositionEvent;
import com.jallevex.popup.MovePopup;
import com.jallevex.presenter.ResumePresenter;
import com.jallevex.util.DownloadFileUtil;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.InitData;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;
import com.jallevex.view.ListViewForScrollView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResumeAdminActivity extends BaseFragmentActivity implements View.OnClickListener, ResumeContracl.View {

    @BindView(R.id.recy_work_list)
    ListViewForScrollView recy_work_list;
    @BindView(R.id.recy_education_list)
    ListViewForScrollView recy_education_list;
    @BindView(R.id.iv_edit_basics)
    ImageView iv_edit_basics;
    @BindView(R.id.iv_resume_admin)
    ImageView iv_resume_admin;
    @BindView(R.id.tv_resume_admin_username)
    TextView tv_resume_admin_username;
    @BindView(R.id.tv_resume_admin_sex)
    TextView tv_resume_admin_sex;
    @BindView(R.id.tv_resume_admin_birthday)
    TextView tv_resume_admin_birthday;
    @BindView(R.id.tv_resume_admin_dialoma)
    TextView tv_resume_admin_dialoma;
    @BindView(R.id.tv_resume_admin_year)
    TextView tv_resume_admin_year;
    @BindView(R.id.tv_resume_admin_phone)
    TextView tv_resume_admin_phone;

    @BindView(R.id.tv_resume_admin_job)
    TextView tv_resume_admin_job;
    @BindView(R.id.tv_resume_admin_money)
    TextView tv_resume_admin_money;
    @BindView(R.id.tv_resume_admin_address)
    TextView tv_resume_admin_address;
    @BindView(R.id.tv_resume_admin_desc)
    TextView tv_resume_admin_desc;
    @BindView(R.id.iv_add_work)
    ImageView iv_add_work;
    @BindView(R.id.iv_add_education)
    ImageView iv_add_education;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;

    @BindView(R.id.tv_reurl)
    TextView tv_reurl;

    /**
     * Stored in a field together with builder so the download callbacks keep posting to the same
     * notification.
     */
    NotificationManager notificationManager;
    private MovePopup movePopup;
    private ResumePresenter resumePresenter;
    private NetLoadDialog netLoadDialog;
    /**
     * Which list the pending delete targets: 1 means work experiences, 2 means education. It is
     * set when the user confirms, and read when the delete result arrives.
     */
    private int deleteIndex = -1;
    /**
     * Row index of the pending delete inside the list chosen by deleteIndex; written on confirm
     * and read when the presenter reports back.
     */
    private int deletePosition = 0;
    private Bundle bundle;
    /**
     * The resume being shown; it stays null if the Intent has no "bundle" extra. The views, the
     * popup actions and the download all read it.
     */
    private JobResumeModel jobResumeModel;
    /**
     * These fields refer to the same list objects the adapters were given, so removing or
     * replacing an entry here and then calling setData keeps adapter and field in step.
     */
    private List<JobExperiencesModel> lis_jobexperiences;
    private List<JobLearnsModel> list_joblearns;
    private JobExperiencesAdapter jobExperiencesAdapter;
    private JobLearnAdapter jobLearnAdapter;
    NotificationCompat.Builder builder;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_resumeadmin);
    }

    @Override
    public void initViews() {
        // Registered during setup and unregistered in onDestroy, so events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        // This activity serves both as the presenter's context and as the view it reports results
        // to.
        resumePresenter = new ResumePresenter(this, this);
        netLoadDialog = new NetLoadDialog(this, "正在删除");
        iv_edit_basics.setOnClickListener(this);
        iv_add_work.setOnClickListener(this);
        iv_add_education.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_reurl.setOnClickListener(this);
        tv_release.setText("更多");
        tv_release.setVisibility(View.VISIBLE);
        tv_release.setOnClickListener(this);
        tv_title_content.setText("简历管理");
        // Expects a Bundle under "bundle" holding the resume under "bean". setModeDate(1) also
        // loads the photo.
        bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            jobResumeModel = (JobResumeModel) bundle.getSerializable("bean");
            setModeDate(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Passes the current resume in the same bundle shape that initViews reads. A negative
            // request code makes startActivityForResult behave like startActivity, so no result
            // comes back here.
            case R.id.iv_edit_basics:
                Intent basicsIntent = new Intent(ResumeAdminActivity.this, BasicsResumeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", jobResumeModel);
                basicsIntent.putExtra("bundle", bundle);
                startActivityForResult(basicsIntent, -1);
                break;
            case R.id.iv_add_work:
                Intent workIntent = new Intent(ResumeAdminActivity.this, WorkExpeActivity.class);
                // Adding sends only type 0 and no entry. The edit listeners in setModeDate instead
                // send the chosen entry under "bean".
                workIntent.putExtra("type", 0);
                startActivityForResult(workIntent, -1);
                break;
            case R.id.iv_add_education:
                Intent educationIntent = new Intent(ResumeAdminActivity.this, EducationActivity.class);
                educationIntent.putExtra("type", 0);
                startActivityForResult(educationIntent, -1);
                break;
            case R.id.tv_release:
                // A new popup is built on each tap, and the listener methods dismiss it through
                // this field before starting the next screen.
                movePopup = new MovePopup(this, null);
                movePopup.setPopItemClickListener(new MovePopup.PopClickListener() {
                    @Override
                    public void previewClick() {
                        Intent previewIntent = new Intent(ResumeAdminActivity.this, PreviewResumeActivity.class);
                        Bundle previewBundle = new Bundle();
                        previewBundle.putSerializable("bean", jobResumeModel);
                        previewIntent.putExtra("bundle", previewBundle);
                        movePopup.dismiss();
                        startActivity(previewIntent);
                    }

                    @Override
                    public void uploadResumeClick() {
                        // Both attachment actions open AnnexResumeActivity with the current
                        // attachment url and name. Upload uses state 0; delete uses state 1 and
                        // also passes the resume id.
                        Intent uploadIntent = new Intent(ResumeAdminActivity.this, AnnexResumeActivity.class);
                        uploadIntent.putExtra("reurl", jobResumeModel.getjRReUrl());
                        uploadIntent.putExtra("reurlName", jobResumeModel.getjRReUrlName());
                        uploadIntent.putExtra("state", 0);
                        movePopup.dismiss();
                        startActivityForResult(uploadIntent,0);
                    }

                    @Override
                    public void deleteResumeClick() {
                        Intent deleteIntent = new Intent(ResumeAdminActivity.this, AnnexResumeActivity.class);
                        deleteIntent.putExtra("reurl", jobResumeModel.getjRReUrl());
                        deleteIntent.putExtra("reurlName", jobResumeModel.getjRReUrlName());
                        deleteIntent.putExtra("id",jobResumeModel.getjRId());
                        deleteIntent.putExtra("state", 1);
                        movePopup.dismiss();
                        startActivityForResult(deleteIntent,0);
                    }
                });
                movePopup.show(tv_release);
                break;
            case R.id.tv_reurl:
                //文件下载到本地
                String sd_path = SharedPreferencesUtils.getInstance().getString(DWApplication.getInstance().getUserInfo().getuId() + "_path");
                String path;
                File file = new File(sd_path);
                if (file.exists()) {
                    path = sd_path;
                } else {
                    path = SharedPreferencesUtils.getInstance().getString(jobResumeModel.getjRId() + "");
                }
                if (TextUtils.isEmpty(path) || TextUtils.equals("", path)) {
                    downloadFile();
                } else {
                    File myfile = new File(path);
                    if (myfile.exists()) {
                        // The file is opened only when its name after the last slash matches the
                        // resume's attachment name; otherwise a fresh copy is downloaded. For
                        // "/sdcard/docs/cv.pdf" with name "cv.pdf", pathType is "pdf" and
                        // startPdfFile gets mode 1.
                        String fileName = path.substring(path.lastIndexOf("/") + 1);
                        if (TextUtils.equals(fileName, jobResumeModel.getjRReUrlName())) {
                            String pathType = path.substring(path.lastIndexOf(".") + 1);
                            // Extension checks are exact and case-sensitive. doc and docx share
                            // mode 2 and txt uses mode 0, while ppt goes through getWordFileIntent
                            // with its MIME type. Any other extension, such as "PDF", opens
                            // nothing.
                            if (TextUtils.equals("pdf", pathType)) {
                                DownloadFileUtil.startPdfFile(getApplicationContext(), path, 1);
                            } else if (TextUtils.equals("ppt", pathType)) {
                                DownloadFileUtil.getWordFileIntent(getApplicationContext(), path, "application/vnd.ms-powerpoint");
                            } else if (TextUtils.equals("doc", pathType)) {
                                DownloadFileUtil.startPdfFile(getApplicationContext(), path, 2);
                            } else if (TextUtils.equals("docx", pathType)) {
                                DownloadFileUtil.startPdfFile(getApplicationContext(), path, 2);
                            } else if (TextUtils.equals("txt", pathType)) {
                                DownloadFileUtil.startPdfFile(getApplicationContext(), path, 0);
                            }
                        } else {
                            downloadFile();
                        }


                    } else {
                        downloadFile();
                    }
                }
                break;

        }
    }

    /**
     * Starts the attachment download for the current resume and shows its progress in notification
     * id 1. Reusing that id replaces the notification on each update instead of stacking new ones.
     */
    private void downloadFile() {
        ToastUtil.show(getApplicationContext(), "开始下载");
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(getApplicationContext());
        builder.setSmallIcon(R.mipmap.ic_launcher).setContentInfo("下载中...").setContentTitle("正在下载");
        DownloadFileUtil.downloadFile(getApplicationContext(), jobResumeModel.getjRId(), jobResumeModel.getjRReUrl(), jobResumeModel.getjRReUrlName(), new DownloadFileUtil.ShowProgressInfoListener() {
            @Override
            public void showProgressInfo(long progress, long total, boolean done) {
                // Multiplying as a long before the cast keeps large byte counts from overflowing.
                // For example, 512 KB of 2 MB gives 100*524288/2097152 = 25.
                int temp = (int) ((100 * progress) / total);
                builder.setProgress(100, temp, false);
                notificationManager.notify(1, builder.build());
            }


            @Override
            public void showSuccess() {
                // The finished state reuses the same builder and id, so it overwrites the progress
                // notification with a full bar.
                builder.setSmallIcon(R.mipmap.ic_launcher).setContentInfo("下载完成...").setContentTitle("下载完成");
                builder.setProgress(100, 100, false);
                notificationManager.notify(1, builder.build());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(PositionEvent event) {
        if (event.getStatus() != 1 && event.getStatus() != 2) {
            if (event.getStatus() == 3) {
                jobResumeModel = event.getJobResumeModel();
                setModeDate(event.getUpdatePhoto());
            } else if (event.getStatus() == 4) {
                jobResumeModel.setjRReUrl(event.getjRReUrl());
                jobResumeModel.setjRReUrlName(event.getjRReUrlName());
                tv_reurl.setText(jobResumeModel.getjRReUrlName());
                tv_reurl.setVisibility(TextUtils.isEmpty(jobResumeModel.getjRReUrl()) ? View.GONE : View.VISIBLE);
            }
        } else {
            resumePresenter.bfJobResumeExperienceSelect(DWApplication.getInstance().getUserInfo().getuId());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so EventBus stops holding and calling this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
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
    public void showFail(String message) {
        ToastUtil.show(getApplicationContext(), message);
    }

    @Override
    public void bfJobExperienceInsertResult(int status) {
        if (status == 1 && deleteIndex == 1) {
            ToastUtil.show(getApplicationContext(), "删除成功!");
            lis_jobexperiences.remove(deletePosition);
            jobExperiencesAdapter.setData(lis_jobexperiences);
        } else if (status == 1 && deleteIndex == 2) {
            ToastUtil.show(getApplicationContext(), "删除成功!");
            list_joblearns.remove(deletePosition);
            jobLearnAdapter.setData(list_joblearns);
        } else {
            ToastUtil.show(getApplicationContext(), "删除失败!");
        }
    }

    @Override
    public void bfJobResumeExperienceSelectResult(JobResumeExperienceEntity entity) {
        if (entity.getStatus() == 1) {
            lis_jobexperiences = entity.getData().getJobExperiences();
            jobExperiencesAdapter.setData(lis_jobexperiences);

            list_joblearns = entity.getData().getJobLearns();
            jobLearnAdapter.setData(list_joblearns);
            jobResumeModel.setJobExperiences(lis_jobexperiences);
            jobResumeModel.setJobLearns(list_joblearns);
        }
    }

    /**
     * Asks for confirmation before a delete; type 1 targets work experiences and any other value
     * targets education.
     */
    private void showNormalDialog(int type, int position) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage("是否删除?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The target is stored only on confirm, so cancelling leaves any earlier
                        // pending values untouched. The result handler later reads these two
                        // fields.
                        deletePosition = position;
                        deleteIndex = type;
                        if (type == 1) {
                            // The id comes from the entry at this position when the user confirms,
                            // not when the long press happened.
                            resumePresenter.bfJobExperienceDelete(lis_jobexperiences.get(position).getjEId());
                        } else {
                            resumePresenter.bfJobLearnDelete(list_joblearns.get(position).getjLId());
                        }
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                });
        normalDialog.show();
    }

    /**
     * Renders jobResumeModel into the views and rebuilds both adapters. Passing 1 also reloads the
     * photo; any other value keeps the current image.
     */
    private void setModeDate(int updatePhoto) {
        if (updatePhoto == 1) {
            GlideOptions.initPhoto(ResumeAdminActivity.this, jobResumeModel.getjRPhoto(), iv_resume_admin);
        }
        tv_resume_admin_username.setText(jobResumeModel.getjRName());
        int sex = jobResumeModel.getjRSex();
        // Only 0 shows 男; every other code shows 女.
        if (sex == 0) {
            tv_resume_admin_sex.setText("男");
        } else {
            tv_resume_admin_sex.setText("女");
        }
        // The attachment label is hidden when there is no url, so the tv_reurl click branch only
        // runs for a resume that has one.
        if (TextUtils.isEmpty(jobResumeModel.getjRReUrl()) || TextUtils.equals("", jobResumeModel.getjRReUrl())) {
            tv_reurl.setVisibility(View.GONE);
        } else {
            tv_reurl.setVisibility(View.VISIBLE);
        }
        tv_reurl.setText(jobResumeModel.getjRReUrlName());
        tv_resume_admin_birthday.setText(jobResumeModel.getjRBirthdayStr());
        // The diploma, years and salary codes serve as indexes into the InitData lists, so each
        // code must fall inside its list's range.
        tv_resume_admin_dialoma.setText(InitData.getjWDiploma().get(jobResumeModel.getjRDiploma()));
        tv_resume_admin_year.setText(InitData.getjWYear().get(jobResumeModel.getjRYear()));
        tv_resume_admin_phone.setText(jobResumeModel.getjRPhone());

        tv_resume_admin_money.setText(InitData.getjWMoney().get(jobResumeModel.getjRMoney()));
        List<JobTypeModel> list = DWApplication.list_job;
        // Linear scan for the job type with a matching id. When none matches, the label keeps its
        // previous text; with duplicates, the last match wins.
        for (int i = 0; i < list.size(); i++) {
            if (jobResumeModel.getjRJob() == list.get(i).getJtid()) {
                tv_resume_admin_job.setText(list.get(i).getJttitle());
            }
        }
        tv_resume_admin_address.setText(jobResumeModel.getbRName());
        tv_resume_admin_desc.setText(jobResumeModel.getjIntroduction());

        lis_jobexperiences = jobResumeModel.getJobExperiences();
        list_joblearns = jobResumeModel.getJobLearns();

        // New adapters and listeners are created on each call, replacing the old ones, and they
        // share the list objects stored in the fields above.
        jobExperiencesAdapter = new JobExperiencesAdapter(getApplicationContext(), lis_jobexperiences, 0);
        recy_work_list.setAdapter(jobExperiencesAdapter);
        jobExperiencesAdapter.setOnEditWorkListener(new JobExperiencesAdapter.OnEditWorkListener() {
            @Override
            public void onEditWork(int positon) {
                Intent intent = new Intent(ResumeAdminActivity.this, WorkExpeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", lis_jobexperiences.get(positon));
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, -1);
            }
        });
        // A long press opens the delete dialog with list type 1 for work and 2 for education.
        // Returning false leaves the event unconsumed.
        recy_work_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showNormalDialog(1, position);
                return false;
            }
        });

        recy_education_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showNormalDialog(2, position);
                return false;
            }
        });


        jobLearnAdapter = new JobLearnAdapter(getApplicationContext(), list_joblearns, 0);
        recy_education_list.setAdapter(jobLearnAdapter);
        // Editing opens EducationActivity with the chosen entry under "bean", in the same bundle
        // shape as the work edit above.
        jobLearnAdapter.setOnEditLeamListener(new JobLearnAdapter.OnEditLeamListener() {
            @Override
            public void onEditWork(int position) {
                Intent intent = new Intent(ResumeAdminActivity.this, EducationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", list_joblearns.get(position));
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, -1);
            }
        });
    }
}
