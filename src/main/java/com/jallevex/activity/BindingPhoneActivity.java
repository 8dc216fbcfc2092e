/*
 * Binds a phone number to a third-party login. initViews reads the third-party profile and login
 * type from the "bundle" extra. With bingdingState 1 it also locks the phone field to the current
 * user's number. The code button validates the phone, asks NewLoginPresenter to send a code and
 * starts the countdown. Submit validates both inputs and sends them, together with the profile, to
 * bfUserBindPhoneNumber. On status 1 the result caches the user and token, refreshes the binding
 * flags, sends the stored um_token through TokenPresenter and finishes. Finishing then posts a
 * LoginEvent.
 */
package com.jallevex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.contracl.BindingContract;
import com.jallevex.contracl.NewLoginContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.UserInfoEntity;
import com.jallevex.model.HomeLiveModel;
import com.jallevex.model.SendPwdModel;
import com.jallevex.model.UMUserModel;
import com.jallevex.model.event.LoginEvent;
import com.jallevex.presenter.BindingPresenter;
import com.jallevex.presenter.NewLoginPresenter;
import com.jallevex.presenter.TokenPresenter;
import com.jallevex.response.BindingResponse;
import com.jallevex.util.CheckUtils;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.Utils;
import com.jallevex.view.CountDownTimerButton;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号
 */

public class BindingPhoneActivity extends SupportActivity implements View.OnClickListener, NewLoginContract.NewLoginView, BindingContract.View {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    @BindView(R.id.et_register_check)
    EditText et_register_check;
    @BindView(R.id.et_register_phone)
    EditText et_register_phone;
    @BindView(R.id.register_check)
    CountDownTimerButton register_check;
    @BindView(R.id.tv_binding_phone_submit)
    TextView tv_binding_phone_submit;

    public NetLoadDialog mDialog;

    private UMUserModel umUserModel; //友盟登录信息
    /**
     * The third-party login type from the bundle, sent as bState. It stays 0 when the bundle is
     * absent.
     */
    private int loginState;

    private NewLoginPresenter presenter; //验证码
    private TokenPresenter tokenPresenter;
    /**
     * Set only after a successful bind. finish reads it to decide whether to post a LoginEvent.
     */
    private boolean isLoginOK = false;
    private BindingPresenter bindingPresenter;

    private int bingdingState; //绑定判断 1：表示绑定  0：表示未绑定

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_bindingphone);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            umUserModel = (UMUserModel) bundle.getSerializable("bean");
            loginState = bundle.getInt("loginState");
        }


        // A missing extra gives 0, which leaves the phone field editable.
        bingdingState = getIntent().getIntExtra("bingdingState", 0);
        if (bingdingState == 1) {
            // With 1 the field cannot be focused, so submitting uses the current user's stored
            // phone number.
            et_register_phone.setFocusable(false);
            et_register_phone.setClickable(false);
            et_register_phone.setText(DWApplication.getInstance().getUserInfo().getuPhone());
        }

        presenter = new NewLoginPresenter(this, this);
        tokenPresenter = new TokenPresenter(this);
        bindingPresenter = new BindingPresenter(this, this);

        tv_title_content.setText("绑定手机号");
        setListener();
    }

    private void setListener() {
        iv_back.setOnClickListener(this);
        register_check.setOnClickListener(this);
        tv_binding_phone_submit.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Both inputs are read on every click, including the back icon.
        String check = et_register_check.getText().toString();
        String phone = et_register_phone.getText().toString();

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.register_check:
                if (checkPhone(phone)) {
                    presenter.sendPwd(phone, "3");
                    // The countdown starts as soon as the request is issued, not after
                    // sendPwdResult reports success.
                    register_check.startCountDown();
                }
                break;
            case R.id.tv_binding_phone_submit:
                if (checkPhone(phone)) {
                    if (!TextUtils.isEmpty(check)) {
                        int check_code = Integer.parseInt(check);
                        // Combines the phone and code with the profile read in initViews.
                        // umUserModel must therefore be set, meaning the screen was opened with a
                        // bundle holding "bean".
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("code", check_code);
                        params.put("uPhone", phone);

                        params.put("bState", loginState);
                        params.put("bKey", umUserModel.getOpenid());
                        params.put("iNickName", umUserModel.getName());
                        params.put("photoUrl", umUserModel.getProfile_image_url());

                        // iSex and uSource are fixed values. uuid is the um_token saved earlier in
                        // preferences.
                        params.put("iSex", "0");
                        params.put("uSource", 2);
                        params.put("uuid", SharedPreferencesUtils.getInstance().getString("um_token"));
                        presenter.bfUserBindPhoneNumber(params);
                    } else
                        ToastUtil.show(getApplicationContext(), "请输入验证码");
                }
                break;
        }
    }


    /**
     * No indicator is shown here; mDialog is not touched by these callbacks.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showFail(String message) {
        ToastUtil.show(getApplicationContext(), message);
    }

    @Override
    public void sendPwdResult(SendPwdModel sendPwdModel) {
        // The status is compared as a string. "2" shows the server message. Any other value stores
        // the returned cookie under COOKIE and reports success.
        if (TextUtils.equals("2", sendPwdModel.getStatus()))
            ToastUtil.show(getApplicationContext(), sendPwdModel.getMsg());
        else {
            SharedPreferencesUtils.getInstance().putString("COOKIE", sendPwdModel.getCookie());
            ToastUtil.show(getApplicationContext(), "发送验证码成功");
        }
    }

    @Override
    public void UserRegisteredResult(UserInfoEntity userInfoEntity) {

    }

    @Override
    public void UserLoginResult(UserInfoEntity userInfoEntity) {


    }

    @Override
    public void UserLogOutResult(String code) {

    }

    @Override
    public void bfUserForeignLoginResult(UserInfoEntity userInfoEntity) {

    }

    @Override
    public void bfUserBindPhoneNumberResult(UserInfoEntity userInfoEntity) {
        // Any status other than 1 shows the server message and keeps the screen open.
        if (userInfoEntity.getStatus() == 1) {
            isLoginOK = true;
            //插入缓存
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            String date = sDateFormat.format(new Date());
            SharedPreferencesUtils.getInstance().putUserInfoModel(userInfoEntity.getUserInfo(), userInfoEntity.getToken(), date);
            // Requests the current QQ, WeChat and Weibo flags; the answer arrives in
            // bfThirdPartBindSelectByUIdResult.
            bindingPresenter.bfThirdPartBindSelectByUId();

            tokenPresenter.bfJobPhoneTokenInsert(userInfoEntity.getUserInfo().getuId(), 2, SharedPreferencesUtils.getInstance().getString("um_token"));
            ToastUtil.show(getApplicationContext(), "登陆成功");
            // Called right after the requests are issued. Because isLoginOK is now true, finish
            // also posts the LoginEvent.
            finish();
        } else
            ToastUtil.show(getApplicationContext(), userInfoEntity.getMsg());
    }

    /**
     * Shows a toast and returns false for an empty phone or one CheckUtils.isMobileNO rejects.
     * Both the code and submit buttons depend on it.
     */
    public boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getApplicationContext(), "请输入手机号");
            return false;
        } else if (!CheckUtils.isMobileNO(phone)) {
            ToastUtil.show(getApplicationContext(), "请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // The event is posted after super.finish and only when binding succeeded, carrying state
        // 0.
        if (isLoginOK) {
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.setState(0);
            EventBus.getDefault().post(loginEvent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is paired: start and resume here, end and pause in onPause, under the same
        // page name.
        MobclickAgent.onPageStart("绑定手机号页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("绑定手机号页");
        MobclickAgent.onPause(this);
    }

    @Override
    public void bfThirdPartBindSelectByUIdResult(BindingResponse bindingResponse) {
        // Only status 1 overwrites the three flags with the strings from the response.
        // BindDeleteActivity later sets these same keys to its unbound text.
        if (bindingResponse.getStatus() == 1) {
            SharedPreferencesUtils.getInstance().putString("qqFlag", bindingResponse.getData().getQqFlag());
            SharedPreferencesUtils.getInstance().putString("wxFlag", bindingResponse.getData().getWxFlag());
            SharedPreferencesUtils.getInstance().putString("wbFlag", bindingResponse.getData().getWbFlag());
        }
    }

    @Override
    public void bfThirdPartBindDeleteByBState(BindingResponse bindingResponse) {

    }

    @Override
    public void isLivebroadcastResule(HomeLiveModel homeLiveModel) {

    }
}
