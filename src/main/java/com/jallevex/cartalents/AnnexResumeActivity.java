/*
 * Shows the user's attached resume and lets them upload a new file or delete the current one.
 * Intent extras decide the starting screen. An empty path shows the no-resume panel; otherwise the
 * file name is shown, and the second button offers a re-upload when state is 0 or a delete
 * otherwise. A picked file comes back through onActivityResult, is confirmed in a dialog and is
 * sent by ResumePresenter. The presenter's callbacks then drive the loading dialog and, on
 * success, post a PositionEvent, update shared preferences and close the page.
 */
package com.jallevex.cartalents;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.jallevex.model.event.PositionEvent;
import com.jallevex.presenter.ResumePresenter;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class AnnexResumeActivity extends BaseFragmentActivity implements View.OnClickListener,ResumeContracl.View {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    @BindView(R.id.ll_no_resume)
    LinearLayout ll_no_resume;
    @BindView(R.id.ll_resume)
    LinearLayout ll_resume;
    @BindView(R.id.tv_resume_name)
    TextView tv_resume_name;
    @BindView(R.id.btn_againupload_resume)
    Button btn_againupload_resume;
    @BindView(R.id.btn_upload_resume)
    Button btn_upload_resume;
    /**
     * Created only in the confirm handler of showNormalDialog, so showLoading and dismissLoading
     * need a confirmation to have happened first.
     */
    private NetLoadDialog netLoadDialog;
    private ResumePresenter resumePresenter;
    private String reurl="";//附件的路径
    private String reurlName="";//文件名称
    /**
     * Taken from the intent, with 0 as the default. A value of 0 makes the second button re-upload
     * and any other value makes it delete; the result callback reads it too when it reports the
     * outcome.
     */
    private int state;
    /**
     * Taken from the intent, with 0 as the default; it is used only as a shared preferences key
     * after a successful delete.
     */
    private int id;
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_annexresume);
    }

    @Override
    public void initViews() {
        tv_title_content.setText("附件简历");
        initData();
        setListener();
    }

    public void initData(){
        //初始化resumePresenter
        resumePresenter = new ResumePresenter(this,this);
        //获取上一个页面的信息
        reurl = getIntent().getStringExtra("reurl");
        reurlName = getIntent().getStringExtra("reurlName");
        state = getIntent().getIntExtra("state", 0);
        id = getIntent().getIntExtra("id", 0);
        // isEmpty is true for both null and an empty string, so a missing extra also shows the
        // no-resume panel.
        if (TextUtils.isEmpty(reurl) || TextUtils.equals("",reurl)){
            ll_no_resume.setVisibility(View.VISIBLE);
            ll_resume.setVisibility(View.GONE);
        }else {
            ll_resume.setVisibility(View.VISIBLE);
            ll_no_resume.setVisibility(View.GONE);
            tv_resume_name.setText(reurlName);
            if (state ==0){
                btn_againupload_resume.setText("重新上传");
            }else {
                btn_againupload_resume.setText("删除附件简历");
            }
        }
    }

    public void setListener(){
        iv_back.setOnClickListener(this);
        btn_upload_resume.setOnClickListener(this);
        btn_againupload_resume.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_upload_resume:
                // Both upload paths use request code 0, which is the code onActivityResult checks
                // for.
                Intent intent = new Intent(this,FileSettingActivity.class);
                startActivityForResult(intent,0);
                break;
            case R.id.btn_againupload_resume:
                if (state ==0){
                    Intent intent2 = new Intent(this,FileSettingActivity.class);
                    startActivityForResult(intent2,0);
                }else {
                    // Passing 1 as the dialog state sends the confirm button to the delete call,
                    // which passes only the user id.
                    File file = new File(reurl);
                    showNormalDialog(1,"是否删除此文件?",file);
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that returns data goes on; a cancelled picker returns with
        // nothing changed.
        if (requestCode ==0 && resultCode == RESULT_OK && data != null){
            // The picker returns the file path under "path" and its name under "name". Passing 0
            // makes the dialog upload this file.
            reurl = data.getStringExtra("path");
            File file = new File(reurl);
            reurlName = data.getStringExtra("name");
            showNormalDialog(0,"是否上传此文件?",file);
        }
    }

    /**
     * The state parameter hides the field of the same name. It picks upload (0) or delete (any
     * other value) for the confirm button, while the field decides how the later result is
     * reported.
     */
    private void showNormalDialog(int state,String title,File file){
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(AnnexResumeActivity.this);
        normalDialog.setMessage(title);
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (state ==0){
                            netLoadDialog = new NetLoadDialog(AnnexResumeActivity.this,"正在上传");
                            // The loading dialog is created before the presenter call so that the
                            // presenter's showLoading callback finds it.
                            resumePresenter.bfJobResumeJRreUrlInsert(DWApplication.getInstance().getUserInfo().getuId(),file);
                        }else {
                            netLoadDialog = new NetLoadDialog(AnnexResumeActivity.this,"正在删除");
                            resumePresenter.bfJobResumeJRreUrlDelete(DWApplication.getInstance().getUserInfo().getuId());
                        }
                    }
                });
        // Cancel does nothing more, so after a pick the path set in onActivityResult stays in
        // reurl.
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 显示
        normalDialog.show();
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
        ToastUtil.show(getApplicationContext(),message);
    }

    @Override
    public void bfJobExperienceInsertResult(int status) {
        ToastUtil.show(getApplicationContext(),status+"");
        if (status ==1){
            PositionEvent positionEvent = new PositionEvent();
            if (state ==0){
                ToastUtil.show(getApplicationContext(),"上传成功");
                positionEvent.setStatus(4);
                positionEvent.setjRReUrl(reurl);
                // Rebuilds the name from the path and replaces the picked name.
                // "/sdcard/docs/cv.pdf" gives "cv.pdf", and a path with no slash gives the whole
                // string because lastIndexOf returns -1.
                reurlName = reurl.substring(reurl.lastIndexOf("/")+1);
                positionEvent.setjRReUrlName(reurlName);
                // Stores the path under the user id plus "_path", so user id 42 writes the key
                // "42_path".
                SharedPreferencesUtils.getInstance().putString(DWApplication.getInstance().getUserInfo().getuId()+"_path",reurl);
                Log.v("**",reurl);
            }else if (state ==1){
                ToastUtil.show(getApplicationContext(),"删除成功");
                positionEvent.setStatus(4);
                positionEvent.setjRReUrl("");
                positionEvent.setjRReUrlName("");
                // This key is the intent id alone; the "_path" key written on upload is cleared too.
                SharedPreferencesUtils.getInstance().putString(id+"","");
                SharedPreferencesUtils.getInstance().putString(DWApplication.getInstance().getUserInfo().getuId()+"_path","");
            }
            // Both outcomes post status 4, and then the page closes; listeners can tell them apart
            // by whether the path is empty.
            EventBus.getDefault().post(positionEvent);
            finish();
        }
    }

    /**
     * Required by the contract but not needed on this page, so it is left empty.
     */
    @Override
    public void bfJobResumeExperienceSelectResult(JobResumeExperienceEntity result) {

    }
}
