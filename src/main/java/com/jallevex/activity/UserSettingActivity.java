/*
 * Shows the user settings screen and handles its back, about, clear-cache, update and logout
 * clicks. onCreate only sets the layout and creates the NewLoginPresenter. Every onResume reruns
 * initViews, which looks up the views, fills the version label, shows or hides logout according to
 * the current login state and reattaches the click listeners. onClick dispatches on the clicked
 * view's id, and the presenter's logout callback also clears stored login data and closes the
 * screen.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.contracl.NewLoginContract;
import com.jallevex.entity.UserInfoEntity;
import com.jallevex.model.SendPwdModel;
import com.jallevex.model.event.CarLoginEvent;
import com.jallevex.presenter.NewLoginPresenter;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.Utils;
import com.jallevex.view.SwitchView;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

public class UserSettingActivity extends SupportActivity implements View.OnClickListener, NewLoginContract.NewLoginView {

    //title
    private ImageView iv_back;
    private TextView tv_title_content;

    //通知
    private SwitchView switchView_push;
    //音乐
    private SwitchView switchView_music;
    //wifi
    private SwitchView switchView_wifi;
    //非wifi
    private SwitchView switchView_3g;

    //更新
    private RelativeLayout rl_user_update;

    //推荐给好友
    private RelativeLayout rl_user_comment;

    //清除缓存
    private RelativeLayout rl_user_clear;

    //清除缓存布局
    private TextView tv_user_clear_txt;

    //关于
    private RelativeLayout rl_user_about;

    //当前版本
    private TextView tv_versionCode;

    //退出登录
    private TextView tv_user_logout;

    /**
     * Created in onCreate with this activity as its view; its results arrive through the
     * NewLoginView callbacks below.
     */
    private NewLoginPresenter newLoginPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_usersetting);
        newLoginPresenter = new NewLoginPresenter(this,this);
    }

    /**
     * Runs on each resume, not once, so the logout entry reflects a login or logout that happened
     * on another screen since the last visit.
     */
    private void initViews(){
        iv_back = (ImageView)findViewById(R.id.iv_back);
        tv_title_content = (TextView)findViewById(R.id.tv_title_content);
        tv_title_content.setText("设置");
        switchView_push = (SwitchView)findViewById(R.id.switch_push);
        switchView_music = (SwitchView)findViewById(R.id.switch_music);
        switchView_wifi = (SwitchView)findViewById(R.id.switch_wifi);
        switchView_3g = (SwitchView)findViewById(R.id.switch_3g);
        rl_user_update = (RelativeLayout) findViewById(R.id.rl_user_update);
        rl_user_comment = (RelativeLayout)findViewById(R.id.rl_user_comment);
        rl_user_clear =(RelativeLayout)findViewById(R.id.rl_user_clear);
        rl_user_about = (RelativeLayout)findViewById(R.id.rl_user_about);
        tv_user_logout = (TextView)findViewById(R.id.tv_user_logout);
        tv_user_clear_txt = (TextView)findViewById(R.id.tv_user_clear_txt);
        tv_versionCode = (TextView) findViewById(R.id.tv_versionCode);
        try {
            // The version is read from the installed package named "com.jallevex". If that
            // lookup fails, the label keeps its layout text.
            tv_versionCode.setText("当前版本" + getPackageManager().getPackageInfo("com.jallevex", 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }

        // The logout entry is hidden when no user is logged in, so its click case can only be
        // reached while logged in.
        if (DWApplication.getInstance().isLogin()){
            tv_user_logout.setVisibility(View.VISIBLE);
        }else{
            tv_user_logout.setVisibility(View.GONE);
        }

        setListener();
    }

    private void setListener(){
        // Only these five views send clicks to onClick.
        iv_back.setOnClickListener(this);
        rl_user_update.setOnClickListener(this);
        tv_user_logout.setOnClickListener(this);
        rl_user_about.setOnClickListener(this);
        rl_user_clear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id that matches no case does nothing.
        switch(v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_user_about:
                startActivity(new Intent(this,AboutActivity.class));
                break;
            case R.id.rl_user_clear:
                //清除缓存
                tv_user_clear_txt.setText("0M");
                ToastUtil.show(getApplicationContext(), "清理成功");
                break;
            case R.id.rl_user_update:
                //更新
                ToastUtil.show(getApplicationContext(), "已是最新版本");
                break;
            case R.id.tv_user_logout:
                // Logout clears the saved login through SharedPreferencesUtils, then posts a
                // CarLoginEvent with status 1 on the default EventBus so subscribers elsewhere can
                // react before this screen closes.
                SharedPreferencesUtils.getInstance().clearLogout();
                CarLoginEvent carLoginEvent=new CarLoginEvent();
                carLoginEvent.setStatus(1);
                EventBus.getDefault().post(carLoginEvent);
                finish();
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
    public void showFail(String message) {
        // Presenter failures are only shown as a toast; no state here changes.
        ToastUtil.show(getApplicationContext(),message);
    }

    @Override
    public void sendPwdResult(SendPwdModel json) {

    }

    @Override
    public void UserRegisteredResult(UserInfoEntity json) {

    }

    @Override
    public void UserLoginResult(UserInfoEntity json) {

    }

    @Override
    public void UserLogOutResult(String json) {
        // Same cleanup as the logout click, but without posting a CarLoginEvent.
        SharedPreferencesUtils.getInstance().clearLogout();
        finish();
    }

    @Override
    public void bfUserForeignLoginResult(UserInfoEntity json) {

    }

    @Override
    public void bfUserBindPhoneNumberResult(UserInfoEntity json) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // initViews runs after super.onResume, so each return to this screen sets the labels, the
        // logout visibility and the listeners again.
        initViews();
        // Page tracking starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("用户设置页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("用户设置页");
        MobclickAgent.onPause(this);
    }
}
