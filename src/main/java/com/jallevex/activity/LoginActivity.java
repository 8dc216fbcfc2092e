/*
 * Login screen where the user picks teacher or student mode, types an account and password, and
 * submits through LoginPresenter. The presenter answers through teacherLoginResult,
 * studentLoginResult or onFaild. On success the returned model is saved to shared preferences, the
 * application-wide isTeac flag is set, MainTabActivity is opened and this screen finishes. The QQ
 * button opens a share-platform dialog, and activity results are passed to UMShareAPI for it.
 * Views and listeners are bound in onStart. The presenter lives from onCreate until onDestroy.
 */
package com.jallevex.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.base.BasePopupWindow;
import com.jallevex.contracl.LoginContract;
import com.jallevex.dialog.SelectSharePlatformDialog;
import com.jallevex.model.StudentModel;
import com.jallevex.model.TeacherTModel;
import com.jallevex.presenter.LoginPresenter;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

/**
 * 登陆界面
 */
public class LoginActivity extends Activity implements LoginContract.View
        ,View.OnClickListener {


    /**
     * Created in onCreate and released and cleared in onDestroy. The submit handler calls it for
     * both login kinds.
     */
    private LoginPresenter loginPresenter ;
    public Button btn_submit;
    public EditText id_login_passwd_edit_text;
    public EditText id_login_username_edit_text;
    private Button id_qqlogin_submit;
    public SelectSharePlatformDialog selectSharePlatformDialog;
    private Button btn_stulogin;
    private Button btn_teaclogin;
    /**
     * Chooses which presenter call submit makes. It starts at 1, so teacher login is used until
     * the student button is tapped.
     */
    private int loginstate = 1;  //登录状态，1--老师登录 2--学生登录
    private TextView tv_loginstate_text;
    private LinearLayout ll_loginstate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Lookups and listeners run in onStart, so they are repeated each time the activity
        // becomes visible. These fields stay null until the first onStart.
        ll_loginstate= (LinearLayout) findViewById(R.id.ll_loginstate);
        btn_stulogin= (Button) findViewById(R.id.btn_studlogin);
        btn_teaclogin= (Button) findViewById(R.id.btn_teaclogin);
        id_qqlogin_submit = (Button) findViewById(R.id.id_qqlogin_submit);
        btn_stulogin.setOnClickListener(this);
        btn_teaclogin.setOnClickListener(this);
        id_qqlogin_submit.setOnClickListener(this);
        tv_loginstate_text= (TextView) findViewById(R.id.tv_loginstate_text);
        id_login_username_edit_text= (EditText) findViewById(R.id.id_login_username_edit_text);
        id_login_passwd_edit_text= (EditText) findViewById(R.id.id_login_passwd_edit_text);
        btn_submit= (Button) findViewById(R.id.id_login_submit);
        // Both inputs are trimmed first, so an entry of only spaces counts as empty. The presenter
        // is not called when either field is empty.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String teacName = id_login_username_edit_text.getText().toString().trim();
                String teacPwd = id_login_passwd_edit_text.getText().toString().trim();
                if(TextUtils.isEmpty(teacName) || TextUtils.isEmpty(teacPwd)){
                    ToastUtil.show(getApplicationContext(),"账号或者密码不能为空!");
                }else{
                   // Only the value 1 means teacher. Any other value, which is 2 after the student
                   // button, goes to studentLogin.
                   if(loginstate == 1){
                       loginPresenter.teacherLogin(teacName, teacPwd);
                   }else{
                       loginPresenter.studentLogin(teacName, teacPwd);
                   }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Both mode buttons set loginstate, hide the mode-choice layout and relabel the form. The
        // third button opens the share dialog.
        switch (v.getId()) {
            case R.id.btn_studlogin:
                loginstate = 2;
                ll_loginstate.setVisibility(View.GONE);
                tv_loginstate_text.setText("学生登陆");
                break;
            case R.id.btn_teaclogin:
                loginstate = 1;
                ll_loginstate.setVisibility(View.GONE);
                tv_loginstate_text.setText("教师登陆");
                break;
            case R.id.id_qqlogin_submit:
                showShare();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to UMShareAPI so that flows started from the share dialog receive
        // their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading(BasePopupWindow.OnDismissStatusListener onDismissStatusListener) {

    }

    @Override
    public void showDialogLoading() {

    }

    @Override
    public void dismissDialogLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void go(Class clazz) {

    }

    @Override
    public void go(Class clazz, Bundle data) {

    }

    @Override
    public void goForResult(Class clazz, int requestCode) {

    }

    @Override
    public void goForResult(Class clazz, int requestCode, Bundle data) {

    }

    @Override
    public void exit() {

    }

    private void showShare() {
        // The dialog gets the action-sheet style and four empty strings. Touching outside it does
        // not close it.
        selectSharePlatformDialog = new SelectSharePlatformDialog(this, R.style.ActionSheetDialogStyle, "", "", "", "");
        selectSharePlatformDialog.setCanceledOnTouchOutside(false);
        selectSharePlatformDialog.show();
    }


    /**
     * Asks for CAMERA and RECORD_AUDIO together with request code 100 if either one is not yet
     * granted. Nothing happens when both are granted.
     */
    private void doPermissionCheck() {
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int recordaudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);

        if (writePermission != PackageManager.PERMISSION_GRANTED || recordaudio != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "申请权限", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only request code 100 is handled here, and only the first entry of grantResults is read,
        // which is CAMERA in the order requested. Other codes go to super.
        if (requestCode == 100) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Allow", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void updateDisplayByScanResult(Map<String, String> userInfoMap) {

    }

    @Override
    public void updateEditHintStyle() {

    }

    @Override
    public void initEditData() {


    }

    @Override
    public String getUserId_2() {
        return null;
    }

    @Override
    public String getRoomId() {
        return null;
    }


    @Override
    public String getUsername() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }


    /**
     * Returns null for a null EditText; otherwise returns the trimmed text.
     */
    private String getEditTextValue(EditText editText) {
        return editText == null ? null : editText.getText().toString().trim();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getStringExtra("action");
        if (!TextUtils.isEmpty(action) && action.equals("force_kill")) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps release to a single call and ignores a presenter that was never
        // created.
        if (loginPresenter != null) {
            loginPresenter.release();
            loginPresenter = null;
        }
    }

    @Override
    public void goActivity() {

    }

    @Override
    public void teacherLoginResult(TeacherTModel json) {
        // A null or empty fail value means success. finish removes the login screen, so Back from
        // MainTabActivity does not return here.
        if(TextUtils.isEmpty(json.getFail())){
            SharedPreferencesUtils.getInstance().putTeacModel(json);
            DWApplication.getInstance().isTeac = true;
            Toast.makeText(getApplicationContext(), "登陆成功", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, MainTabActivity.class));
            finish();
        }else{
            // Fail "0" means no such teacher and "1" means a wrong password. Any other non-empty
            // value shows no message.
            if(TextUtils.equals(json.getFail(),"0")){
                ToastUtil.show(getApplicationContext(),"教师用户不存在!");
            }else if(TextUtils.equals(json.getFail(),"1")){
                ToastUtil.show(getApplicationContext(),"密码错误!");
            }
        }
    }

    @Override
    public void onFaild(String message) {
        // Shows the presenter's message unchanged as a long toast.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void studentLoginResult(StudentModel studentModel) {
        // Works the same way as teacherLoginResult, but stores the student model and sets isTeac
        // to false.
        if(TextUtils.isEmpty(studentModel.getFail())){
            SharedPreferencesUtils.getInstance().putStuModel(studentModel);
            DWApplication.getInstance().isTeac = false;
            Toast.makeText(getApplicationContext(), "登陆成功", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, MainTabActivity.class));
            finish();
        }else{
            if(TextUtils.equals(studentModel.getFail(),"0")){
                ToastUtil.show(getApplicationContext(),"学生用户不存在!");
            }else if(TextUtils.equals(studentModel.getFail(),"1")){
                ToastUtil.show(getApplicationContext(),"密码错误!");
            }
        }
    }


}
