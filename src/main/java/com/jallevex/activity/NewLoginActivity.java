/*
 * Login screen offering phone-and-password sign-in and QQ, WeChat and Weibo sign-in through the
 * Umeng share SDK. onClick either validates the form and calls NewLoginPresenter.UserLogin, or
 * asks UMShareAPI for platform info, after which umAuthListener calls bfUserForeignLogin with the
 * platform id. The presenter answers through the NewLoginView callbacks; on success the user info
 * is saved in SharedPreferencesUtils, binding flags are requested through BindingPresenter, the
 * stored um_token is sent through TokenPresenter and a CarLoginEvent is posted. EventBus
 * registration spans onCreate to onDestroy, while click listeners and the presenter are set up in
 * onResume.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallevex.R;
import com.jallevex.contracl.BindingContract;
import com.jallevex.contracl.NewLoginContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.UserInfoEntity;
import com.jallevex.model.HomeLiveModel;
import com.jallevex.model.SendPwdModel;
import com.jallevex.model.UMUserModel;
import com.jallevex.model.event.CarLoginEvent;
import com.jallevex.model.event.LoginEvent;
import com.jallevex.presenter.BindingPresenter;
import com.jallevex.presenter.NewLoginPresenter;
import com.jallevex.presenter.TokenPresenter;
import com.jallevex.response.BindingResponse;
import com.jallevex.util.CheckUtils;
import com.jallevex.util.MD5;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.Utils;
import com.jallevex.view.DeletableEditText;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewLoginActivity extends SupportActivity implements View.OnClickListener, NewLoginContract.NewLoginView, BindingContract.View {

    @BindView(R.id.tv_register_submit)
    TextView tv_register_submit;

    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;

    @BindView(R.id.tv_user_login_submit)
    TextView tv_user_login_submit;

    @BindView(R.id.ed_login)
    DeletableEditText ed_login;

    @BindView(R.id.et_login_pwd)
    DeletableEditText et_login_pwd;

    @BindView(R.id.iv_login_qq)
    ImageView iv_login_qq;

    @BindView(R.id.iv_login_weixin)
    ImageView iv_login_weixin;

    @BindView(R.id.iv_login_weibo)
    ImageView iv_login_weibo;

    private NewLoginPresenter presenter;
    private BindingPresenter bindingPresenter;
    private NetLoadDialog netLoadDialog;
    private UMUserModel umUserModel;
    private TokenPresenter tokenPresenter;
    /**
     * Extra named bundle from the launching intent, null when absent; only its presence is used:
     * when non-null, a successful login also opens MainTabActivity.
     */
    private Bundle bundle;

    /**
     * Written by onClick before each social request and read back in umAuthListener.onComplete; it
     * is also sent to the server and passed on to BindingPhoneActivity.
     */
    private int loginState = 0;//0微信登录，1QQ登录，2微博登录


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_newlogin);
        ButterKnife.bind(this);
        netLoadDialog = new NetLoadDialog(this, "正在登录");
        bindingPresenter = new BindingPresenter(this, this);
        tokenPresenter = new TokenPresenter(this);
        // Registered here and unregistered in onDestroy, so both onDataSynEvent handlers can close
        // the screen for the activity's whole life.
        EventBus.getDefault().register(this);
        bundle = getIntent().getBundleExtra("bundle");
    }


    /**
     * Called from onResume, so the buttons respond only once the activity has resumed; each later
     * resume just sets the same listener again.
     */
    private void setListener() {
        tv_register_submit.setOnClickListener(this);
        tv_forget_pwd.setOnClickListener(this);
        tv_user_login_submit.setOnClickListener(this);
        iv_login_qq.setOnClickListener(this);//QQ登录
        iv_login_weixin.setOnClickListener(this);//微信登录
        iv_login_weibo.setOnClickListener(this);//Wei博登录
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //QQ登录
            case R.id.iv_login_qq:
                // The shared listener reads loginState, not its SHARE_MEDIA argument, to decide
                // how to read the result, so it must be set before the request.
                loginState = 1;
                UMShareAPI.get(getApplicationContext()).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            //微信登录
            case R.id.iv_login_weixin:
                loginState = 0;
                UMShareAPI.get(getApplicationContext()).getPlatformInfo(NewLoginActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            //Wei博登录
            case R.id.iv_login_weibo:
                loginState = 2;
                UMShareAPI.get(getApplicationContext()).getPlatformInfo(NewLoginActivity.this, SHARE_MEDIA.SINA, umAuthListener);
                break;
            //忘记密码
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            //注册
            case R.id.tv_register_submit:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            //登录
            case R.id.tv_user_login_submit:
                // Checks run in order and stop at the first failure, each with its own toast:
                // empty phone, phone rejected by CheckUtils.isMobileNO, then empty password; a
                // phone field of only spaces trims to empty and gets the first toast. The
                // presenter receives MD5.encryptToSHA of the trimmed password, not the typed text,
                // and presenter exists only after onResume.
                String phone = ed_login.getText().toString().trim();
                String login_pwd = et_login_pwd.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(getApplicationContext(), "请输入手机号");
                } else if (!CheckUtils.isMobileNO(phone)) {
                    ToastUtil.show(getApplicationContext(), "请输入正确的手机号");
                } else if (TextUtils.isEmpty(login_pwd)) {
                    ToastUtil.show(getApplicationContext(), "请输入密码");
                } else {
                    presenter.UserLogin(phone, MD5.encryptToSHA(login_pwd));
                }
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
    public void sendPwdResult(SendPwdModel json) {

    }

    @Override
    public void showFail(String errorMsg) {
        ToastUtil.show(getApplicationContext(), errorMsg);
    }

    @Override
    public void UserRegisteredResult(UserInfoEntity json) {

    }

    @Override
    public void UserLoginResult(UserInfoEntity json) {
        // Status 1 is success; any other status shows the server's message and leaves the screen
        // open.
        if (json.getStatus() == 1) {
            // The login time is stored with the user info and token; the pattern's hh is a 12-hour
            // hour with no AM/PM field.
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            String date = sDateFormat.format(new java.util.Date());
            SharedPreferencesUtils.getInstance().putUserInfoModel(json.getUserInfo(), json.getToken(), date);
            // Both requests run after putUserInfoModel has stored the new user; the binding answer
            // comes back in bfThirdPartBindSelectByUIdResult.
            bindingPresenter.bfThirdPartBindSelectByUId();//查询绑定
            tokenPresenter.bfJobPhoneTokenInsert(json.getUserInfo().getuId(), 2, SharedPreferencesUtils.getInstance().getString("um_token"));
            ToastUtil.show(getApplicationContext(), "登录成功");

            if (bundle != null) {
                Intent intent = new Intent(this, MainTabActivity.class);
                startActivity(intent);
            }
            // This event also reaches this activity's own CarLoginEvent handler, which calls
            // finish, and any other registered subscriber.
            CarLoginEvent carLoginEvent = new CarLoginEvent();
            carLoginEvent.setStatus(0);
            EventBus.getDefault().post(carLoginEvent);
            finish();
        } else {
            ToastUtil.show(getApplicationContext(), json.getMsg());
        }
    }

    @Override
    public void UserLogOutResult(String result) {

    }

    /**
     * Answer to bfUserForeignLogin after a social sign-in. Status 1 takes the same steps as
     * UserLoginResult; status 2 sends the user to BindingPhoneActivity with the social profile;
     * any other status shows a generic server error.
     */
    @Override
    public void bfUserForeignLoginResult(UserInfoEntity userInfoEntity) {
        //绑定成功
        if (userInfoEntity.getStatus() == 1) {
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            String date = sDateFormat.format(new java.util.Date());
            SharedPreferencesUtils.getInstance().putUserInfoModel(userInfoEntity.getUserInfo(), userInfoEntity.getToken(), date);
            bindingPresenter.bfThirdPartBindSelectByUId();//查询绑定
            tokenPresenter.bfJobPhoneTokenInsert(userInfoEntity.getUserInfo().getuId(), 2, SharedPreferencesUtils.getInstance().getString("um_token"));
            ToastUtil.show(getApplicationContext(), "登录成功");
            if (bundle != null) {
                Intent intent = new Intent(this, MainTabActivity.class);
                startActivity(intent);
            }
            CarLoginEvent carLoginEvent = new CarLoginEvent();
            carLoginEvent.setStatus(0);
            EventBus.getDefault().post(carLoginEvent);
            finish();
            //手机未注册
        } else if (userInfoEntity.getStatus() == 2) {
            Intent intent = new Intent(this, BindingPhoneActivity.class);
            // This local Bundle shadows the field, so the launching intent's bundle is untouched;
            // umUserModel goes under key bean and loginState under loginState, wrapped in an extra
            // named bundle.
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", umUserModel);
            bundle.putInt("loginState", loginState);
            intent.putExtra("bundle", bundle);
            // Android delivers no result for a negative request code, so this acts like
            // startActivity and the login screen stays open underneath.
            startActivityForResult(intent, -1);
            //服务器错误
        } else {
            ToastUtil.show(getApplicationContext(), "服务器返回错误!");
        }
    }

    @Override
    public void bfUserBindPhoneNumberResult(UserInfoEntity json) {

    }

    /**
     * 获得用户信息
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //开始授权的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            //登陆第一步
            umUserModel = new UMUserModel();
            // Weibo is identified by uid, QQ and WeChat by unionid; after a QQ tap loginState is
            // 1, so openid is map.get("unionid"). A missing key gives a null openid, which is sent
            // as is.
            if (loginState == 2) {
                umUserModel.setOpenid(map.get("uid"));
            } else {
                umUserModel.setOpenid(map.get("unionid"));
            }
            umUserModel.setName(map.get("name"));// 用户名
            umUserModel.setProfile_image_url(map.get("profile_image_url"));// 用户图像
            // umUserModel stays in the field because bfUserForeignLoginResult passes it on when
            // the server answers status 2.
            presenter.bfUserForeignLogin(loginState, umUserModel.getOpenid());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            //授权错误
            ToastUtil.show(getApplicationContext(), "错误" + throwable.getMessage());
            // String.valueOf turns a null message into the text null, so Log.v always gets a
            // string.
            Log.v("**", String.valueOf(throwable.getMessage()));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            //取消授权
            ToastUtil.show(getApplicationContext(), "取消登录");
        }
    };

    /**
     * 友盟第三方登陆回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI is how the SDK learns the outcome of the
        // authorization screens it opened from onClick.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 关闭登录窗口
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CarLoginEvent event) {
        // Status 0 closes the screen; both successful login paths post exactly this event, so they
        // end up here too.
        if (event.getStatus() == 0) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LoginEvent event) {
        // A LoginEvent with state 0 posted anywhere else closes the screen as well.
        if (event.getState() == 0) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setListener();
        // A new presenter replaces the previous one on every resume; before the first onResume
        // presenter is null.
        presenter = new NewLoginPresenter(this, this);
        //友盟统计 登录页
        MobclickAgent.onPageStart("登录页");
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计 登录页
        MobclickAgent.onPageEnd("登录页");
        // Pairs with onPageStart and onResume in onResume, so Umeng's timing for this page stops
        // when it is hidden.
        MobclickAgent.onPause(this);

    }

    /**
     * 查询是否绑定
     *
     * @param json
     */
    @Override
    public void bfThirdPartBindSelectByUIdResult(BindingResponse json) {
        // On status 1 the per-platform binding flags are cached under qqFlag, wxFlag and wbFlag
        // and the screen closes; any other status changes nothing.
        if (json.getStatus() == 1) {
            SharedPreferencesUtils.getInstance().putString("qqFlag", json.getData().getQqFlag());
            SharedPreferencesUtils.getInstance().putString("wxFlag", json.getData().getWxFlag());
            SharedPreferencesUtils.getInstance().putString("wbFlag", json.getData().getWbFlag());
            finish();
        }
    }

    @Override
    public void bfThirdPartBindDeleteByBState(BindingResponse json) {

    }

    @Override
    public void isLivebroadcastResule(HomeLiveModel baseEntity) {

    }

}
