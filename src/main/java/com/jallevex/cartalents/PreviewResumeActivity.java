/*
 * Shows a read-only preview of one resume passed in through the starting intent, and lets the
 * viewer open or download its attached file. initData reads the resume from the "bundle" extra,
 * fills the header, the detail texts and two lists for work and education entries, and hides the
 * title bar while the scroll view reports it is at the top. setListener wires the back button and
 * the attachment name. For viewers whose stored identity state is "1", a cached local copy is
 * opened according to its extension, and otherwise downloadFile fetches the file while updating a
 * progress notification. The resume model, notification manager and builder are fields shared
 * between these steps, so initData must have stored the resume before the attachment is tapped.
 */
package com.jallevex.cartalents;

import android.app.NotificationManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.adapter.JobExperiencesAdapter;
import com.jallevex.adapter.JobLearnAdapter;
import com.jallevex.base.activity.BaseBlueActivity;
import com.jallevex.model.JobExperiencesModel;
import com.jallevex.model.JobLearnsModel;
import com.jallevex.model.JobResumeModel;
import com.jallevex.model.JobTypeModel;
import com.jallevex.util.DownloadFileUtil;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.InitData;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;
import com.jallevex.view.ListViewForScrollView;
import com.jallevex.view.MyTopScrollView;

import java.io.File;
import java.util.List;

public class PreviewResumeActivity extends BaseBlueActivity {
    @BindView(R.id.recy_work_list)
    ListViewForScrollView recy_work_list;

    @BindView(R.id.recy_education_list)
    ListViewForScrollView recy_education_list;
    @BindView(R.id.tv_preview_diploma)
    TextView tv_preview_diploma;

    @BindView(R.id.tv_preview_year)
    TextView tv_preview_year;
    @BindView(R.id.tv_preview_birthday)
    TextView tv_preview_birthday;
    @BindView(R.id.tv_preview_phone)
    TextView tv_preview_phone;
    @BindView(R.id.tv_preview_job_type)
    TextView tv_preview_job_type;
    @BindView(R.id.tv_preview_money)
    TextView tv_preview_money;
    @BindView(R.id.tv_preview_address)
    TextView tv_preview_address;
    @BindView(R.id.tv_resume_admin_desc)
    TextView tv_resume_admin_desc;
    @BindView(R.id.tv_reurl)
    TextView tv_reurl;
    @BindView(R.id.scrollview_preview)
    MyTopScrollView scrollview_preview;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_user_head)
    ImageView iv_user_head;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.rl_preview_title)
    RelativeLayout rl_preview_title;
    private JobExperiencesAdapter jobExperiencesAdapter;
    private JobResumeModel jobResumeModel;
    private List<JobExperiencesModel> lis_jobexperiences;
    private List<JobLearnsModel> list_joblearns;

    private JobLearnAdapter jobLearnAdapter;
    /**
     * The manager and builder are kept as fields because the download callbacks reuse the same
     * builder to update one notification.
     */
    NotificationManager notificationManager;
    NotificationCompat.Builder builder;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_previewresume);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        // Everything below runs only when the "bundle" extra exists. Without it the screen keeps
        // the layout's default texts, and no adapters or scroll listener are set.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            jobResumeModel = (JobResumeModel) bundle.getSerializable("bean");
            GlideOptions.initPhoto(PreviewResumeActivity.this, jobResumeModel.getjRPhoto(), iv_user_head);
            tv_user_name.setText(jobResumeModel.getjRName());

            // Diploma, years and salary are stored as codes, and the texts shown come from the
            // InitData lookup collections, indexed by those codes.
            tv_preview_diploma.setText(InitData.getjWDiploma().get(jobResumeModel.getjRDiploma()));
            tv_preview_year.setText(InitData.getjWYear().get(jobResumeModel.getjRYear()));
            tv_preview_birthday.setText(jobResumeModel.getjRBirthdayStr());
            tv_preview_phone.setText(jobResumeModel.getjRPhone());
            List<JobTypeModel> list = DWApplication.list_job;
            // The job type is found by scanning the app-wide job list for a matching id. The loop
            // does not stop at a match, so if several entries share an id the last one's title is
            // shown, and with no match the field keeps its previous text.
            for (int i = 0; i < list.size(); i++) {
                if (jobResumeModel.getjRJob() == list.get(i).getJtid()) {
                    tv_preview_job_type.setText(list.get(i).getJttitle());
                }
            }
            tv_reurl.setText(jobResumeModel.getjRReUrlName());
            tv_preview_money.setText(InitData.getjWMoney().get(jobResumeModel.getjRMoney()));
            tv_preview_address.setText(jobResumeModel.getbRName());

            lis_jobexperiences = jobResumeModel.getJobExperiences();
            list_joblearns = jobResumeModel.getJobLearns();
            tv_resume_admin_desc.setText(jobResumeModel.getjIntroduction());

            // Both adapters get the application context and the mode value 1, and are built over
            // the lists taken from the resume just above.
            jobExperiencesAdapter = new JobExperiencesAdapter(getApplicationContext(),
                    lis_jobexperiences, 1);


            recy_work_list.setAdapter(jobExperiencesAdapter);

            jobLearnAdapter = new JobLearnAdapter(getApplicationContext(), list_joblearns, 1);


            recy_education_list.setAdapter(jobLearnAdapter);


            //监听滑动距离 改变标题的可见性
            scrollview_preview.setOnTopLoadListener(new MyTopScrollView.TopLoadListener() {


                @Override
                public void onLoad(boolean istop) {
                    if (istop) {
                        rl_preview_title.setVisibility(View.GONE);
                    } else {
                        rl_preview_title.setVisibility(View.VISIBLE);
                    }
                }
            });

        }


    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_reurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The attachment responds only when the saved "identity_state" is "1", and for any
                // other value a tap does nothing.
                String state = SharedPreferencesUtils.getInstance().getString("identity_state");
                if (TextUtils.equals("1", state)) {
                    // A previously stored local path is looked up under the resume id turned into
                    // a string. An empty or absent value means there is no local copy yet, so the
                    // file is downloaded.
                    String path = SharedPreferencesUtils.getInstance().getString("" + jobResumeModel.getjRId());
                    if (TextUtils.isEmpty(path) || TextUtils.equals("", path)) {
                        downloadFile();
                    } else {
                        File file = new File(path);
                        // The cached copy is reused only if it still exists and its file name, the
                        // text after the last slash, equals the resume's attachment name. A
                        // missing file or a different name leads to a fresh download.
                        if (file.exists()) {
                            String file_name = path.substring(path.lastIndexOf("/") + 1);
                            if (TextUtils.equals(file_name, jobResumeModel.getjRReUrlName())) {
                                // The extension is the text after the last dot and is compared
                                // case-sensitively. For example, a path ending in "cv.docx" gives
                                // "docx" and opens with mode 2, while "pdf" uses mode 1, "txt"
                                // mode 0, "ppt" goes through the PowerPoint MIME type, and any
                                // other extension opens nothing.
                                String prefix_name = path.substring(path.lastIndexOf(".") + 1);
                                if (TextUtils.equals("pdf", prefix_name)) {
                                    DownloadFileUtil.startPdfFile(getApplicationContext(), path, 1);
                                } else if (TextUtils.equals("ppt", prefix_name)) {
                                    DownloadFileUtil.getWordFileIntent(getApplicationContext(), path,
                                            "application/vnd.ms-powerpoint");
                                } else if (TextUtils.equals("doc", prefix_name)) {
                                    DownloadFileUtil.startPdfFile(getApplicationContext(), path, 2);
                                } else if (TextUtils.equals("docx", prefix_name)) {
                                    DownloadFileUtil.startPdfFile(getApplicationContext(), path, 2);
                                } else if (TextUtils.equals("txt", prefix_name)) {
                                    DownloadFileUtil.startPdfFile(getApplicationContext(), path, 0);
                                }
                            } else {
                                downloadFile();
                            }

                        } else {
                            downloadFile();
                        }
                    }

                }
            }
        });
    }

    private void downloadFile() {
        ToastUtil.show(getApplicationContext(), "开始下载");
        // The manager and builder are created anew for each download and saved in fields, so the
        // callbacks below update the same notification.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(getApplicationContext());
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentInfo("下载中...")
                .setContentTitle("正在下载");

        // The resume id is passed along with the file's URL and name, and the click handler above
        // reads the cached path under that same id.
        DownloadFileUtil.downloadFile(getApplicationContext(), jobResumeModel.getjRId(), jobResumeModel.getjRReUrl(),
                jobResumeModel.getjRReUrlName(), new DownloadFileUtil.ShowProgressInfoListener() {
                    @Override
                    public void showProgressInfo(long progress, long total, boolean done) {
                        // Progress is scaled to a 0 to 100 percentage in long arithmetic before
                        // the cast. For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                        int temp = (int) (progress * 100 / total);
                        builder.setProgress(100, temp, false);
                        // Posting with the fixed id 1 replaces the previous notification instead
                        // of stacking a new one for each update.
                        notificationManager.notify(1, builder.build());
                    }

                    @Override
                    public void showSuccess() {
                        builder.setSmallIcon(R.mipmap.ic_launcher)
                                .setContentInfo("下载完成...")
                                .setContentTitle("下载完成");
                        // On success the bar is set to full and posted under the same id, so the
                        // in-progress notification turns into the finished one.
                        builder.setProgress(100, 100, false);
                        notificationManager.notify(1, builder.build());
                    }
                });
    }
}
