/*
 * Registers a new user in two steps on one screen: the first panel takes a phone number and SMS
 * code, and the second takes the password twice. onClick validates input and calls
 * NewLoginPresenter, which answers through NewLoginView callbacks such as sendPwdResult and
 * UserRegisteredResult. The QQ, WeChat and Weibo icons fetch profile data through UMShareAPI and
 * pass it to BindingPhoneActivity. The activity is on the EventBus from onCreate to onDestroy and
 * closes when a LoginEvent arrives. A Timer blocks repeat registration taps for five seconds.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallevex.R;
import com.jallevex.contracl.NewLoginContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.entity.UserInfoEntity;
import com.jallevex.model.SendPwdModel;
import com.jallevex.model.UMUserModel;
import com.jallevex.model.event.CarLoginEvent;
import com.jallevex.model.event.LoginEvent;
import com.jallevex.presenter.NewLoginPresenter;
import com.jallevex.presenter.TokenPresenter;
import com.jallevex.util.CheckUtils;
import com.jallevex.util.MD5;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.SoftKeyboardUtil;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.Utils;
import com.jallevex.view.CountDownTimerButton;
import com.jallevex.view.DeletableEditText;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends SupportActivity implements View.OnClickListener, NewLoginContract.NewLoginView {
    @BindView(R.id.register_check)
    CountDownTimerButton register_check;
    @BindView(R.id.tv_register_hint)
    TextView tv_register_hint;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    @BindView(R.id.et_register_check)
    EditText et_register_check;
    @BindView(R.id.tv_register_next)
    TextView tv_register_next;
    @BindView(R.id.ll_register_submit)
    LinearLayout ll_register_submit;
    @BindView(R.id.ll_register)
    LinearLayout ll_register;
    @BindView(R.id.et_register_phone)
    EditText et_register_phone;
    @BindView(R.id.et_register_pwd)
    DeletableEditText et_register_pwd;
    @BindView(R.id.et_register_pwd_submit)
    DeletableEditText et_register_pwd_submit;
    @BindView(R.id.iv_register_qq)
    ImageView iv_register_qq;
    @BindView(R.id.iv_register_weixin)
    ImageView iv_register_weixin;
    @BindView(R.id.iv_register_weibo)
    ImageView iv_register_weibo;
    @BindView(R.id.rl_umeng_layout)
    RelativeLayout rl_umeng_layout;
    //校验码
    private int check_code = 0;
    /**
     * Built in initViews with this activity as both context and view, so its results return
     * through the callbacks below.
     */
    private NewLoginPresenter presenter;
    //友盟第三方登录信息
    private UMUserModel umUserModel;
    //0:微信,1;qq,2:sina
    private int loginState = 0;
    /**
     * 等待框
     */
    public NetLoadDialog mDialog;
    /**
     * Used only after a successful registration, to send the stored um_token for the new user id.
     */
    private TokenPresenter tokenPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_register);
        // ButterKnife.bind has to run after setContentView and before initViews and setListener,
        // which both dereference the bound fields.
        ButterKnife.bind(this);
        initViews();
        setListener();
        // Paired with unregister in onDestroy; without this registration, onDataSynEvent would
        // never be called.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        mDialog = new NetLoadDialog(this, "正在注册");
        presenter = new NewLoginPresenter(this, this);
        tokenPresenter = new TokenPresenter(this);
        tv_title_content.setText("注册");

        SpannableStringBuilder style = new SpannableStringBuilder(tv_register_hint.getText().toString());
        // Colors characters 11 through 15 of the hint text. The hint has to be at least 16
        // characters long, or setSpan throws.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_order_submit)), 11, 16, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_register_hint.setText(style);
    }

    private void setListener() {
        register_check.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_register_next.setOnClickListener(this);
        iv_register_qq.setOnClickListener(this);
        iv_register_weibo.setOnClickListener(this);
        iv_register_weixin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All four fields are read for every click, although each case uses only some of them.
        String check = et_register_check.getText().toString();
        String phone = et_register_phone.getText().toString();
        String pwd = et_register_pwd.getText().toString();
        String pwd_check = et_register_pwd_submit.getText().toString();
        switch (v.getId()) {
            case R.id.iv_back:
                // While the password panel is showing, back returns to the phone panel and shows
                // the third-party icons again. Only on the first panel does it close the screen.
                if (ll_register_submit.getVisibility() == View.VISIBLE) {
                    ll_register.setVisibility(View.VISIBLE);
                    ll_register_submit.setVisibility(View.GONE);
                    rl_umeng_layout.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
                break;
            case R.id.register_check://发送验证码
                //判断手机号
                if (checkPhone(phone)) {
                    presenter.sendPwd(phone, "1");
                    // The countdown starts as soon as the request is sent, before sendPwdResult
                    // reports success or failure.
                    register_check.startCountDown();
                }
                break;
            case R.id.tv_register://注册
                // isRegisterClick stays false for five seconds after each submitted registration,
                // as set by startRegisterTask.
                if (!isRegisterClick) {
                    ToastUtil.show(getApplicationContext(), "请不要频繁操作");
                    break;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.show(getApplicationContext(), "密码不能为空");
                    break;
                }
                if (!CheckUtils.isCheckPwd(pwd)) {
                    ToastUtil.show(getApplicationContext(), "密码格式错误");
                    break;
                }
                if (!TextUtils.equals(pwd, pwd_check)) {
                    ToastUtil.show(getApplicationContext(), "两次密码不一致");
                    break;
                }
                // Only the password is checked here, and it goes through MD5.encryptToSHA before
                // sending. phone is read from the field again, while check_code was captured when
                // tv_register_next opened this panel.
                presenter.UserRegistered(phone, MD5.encryptToSHA(pwd), check_code);
                // The lockout starts right after the request is issued, whatever its outcome.
                startRegisterTask();
                break;
            case R.id.tv_register_next:
                //判断手机号
                if (checkPhone(phone)) {
                    // Once the phone passes checkPhone, an empty code shows a toast and keeps the
                    // first panel showing.
                    if (TextUtils.isEmpty(check)) {
                        ToastUtil.show(getApplicationContext(), "请输入验证码");
                        break;
                    }
                    // The code is stored as an int, so "0421" becomes 421 and is sent that way in
                    // the registration request.
                    check_code = Integer.parseInt(check);
                    SoftKeyboardUtil softKeyboardUtil = new SoftKeyboardUtil(getApplicationContext());
                    softKeyboardUtil.hideKeyboard(et_register_check);
                    ll_register.setVisibility(View.GONE);
                    ll_register_submit.setVisibility(View.VISIBLE);
                    rl_umeng_layout.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_register_qq:
                //友盟第三方登录
                loginState = 1;
                // loginState is set before the request so that the shared umAuthListener can tell
                // which platform answered.
                UMShareAPI.get(getApplicationContext()).getPlatformInfo(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.iv_register_weibo:
                loginState = 2;
                UMShareAPI.get(getApplicationContext()).getPlatformInfo(this, SHARE_MEDIA.SINA, umAuthListener);
                break;
            case R.id.iv_register_weixin:
                loginState = 0;
                UMShareAPI.get(getApplicationContext()).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            default:
                break;
        }
    }

    /**
     * 检查手机验证
     */
    public boolean checkPhone(String phone) {
        // Returns true only for a non-empty number that CheckUtils.isMobileNO accepts. Each
        // failure shows its own toast and returns false.
        boolean isTrue = false;
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getApplicationContext(), "请输入手机号");
        } else if (!CheckUtils.isMobileNO(phone)) {
            ToastUtil.show(getApplicationContext(), "请输入正确的手机号");
        } else {
            isTrue = true;
        }
        return isTrue;
    }

    /**
     * 检查校验码
     */
    public void checkSend(String code) {
        // Only shows a toast for an empty code; it returns nothing, so a caller cannot tell
        // whether the code was empty.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(getApplicationContext(), "请输入验证码");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the iv_back case: on the password panel, the back key returns to the phone panel
        // and returns false without calling super. Every other key, or back on the first panel,
        // gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ll_register_submit.getVisibility() == View.VISIBLE) {
                ll_register.setVisibility(View.VISIBLE);
                ll_register_submit.setVisibility(View.GONE);
                rl_umeng_layout.setVisibility(View.VISIBLE);
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    //-----------新登录注册接口-------
    @Override
    public void showLoading() {
        mDialog.showDialog();
    }

    @Override
    public void dismissLoading() {
        mDialog.dismissDialog();
    }

    @Override
    public void sendPwdResult(SendPwdModel json) {
        // Status "2" shows the server message. Any other status counts as success and stores the
        // returned cookie under "COOKIE".
        if (TextUtils.equals("2", json.getStatus())) {
            ToastUtil.show(getApplicationContext(), json.getMsg());
        } else {
            SharedPreferencesUtils.getInstance().putString("COOKIE", json.getCookie());
            ToastUtil.show(getApplicationContext(), "发送验证码成功");
        }
    }

    @Override
    public void UserRegisteredResult(UserInfoEntity json) {
        // Status 1 means success; any other value shows the server message and leaves the screen
        // open.
        if (json.getStatus() == 1) {
            // The pattern uses hh, the 12-hour field, so a registration at 14:05 is saved with the
            // time 02:05:00.
            SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            String date = sDateFormat.format(new Date());
            //保存用户信息
            SharedPreferencesUtils.getInstance().putUserInfoModel(json.getUserInfo(), json.getToken(), date);
            Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_LONG).show();
            //发送手机友盟id
            tokenPresenter.bfJobPhoneTokenInsert(json.getUserInfo().getuId(), 2, SharedPreferencesUtils.getInstance().getString("um_token"));
            //通知注册成功
            CarLoginEvent carLoginEvent = new CarLoginEvent();
            // Posting a CarLoginEvent with status 0 tells other subscribers about the registration
            // just before this screen finishes.
            carLoginEvent.setStatus(0);
            EventBus.getDefault().post(carLoginEvent);
            finish();
        } else {
            ToastUtil.show(getApplicationContext(), json.getMsg());
        }

    }

    /**
     * Left empty; this screen reacts only to send-code and registration results.
     */
    @Override
    public void UserLoginResult(UserInfoEntity json) {

    }

    @Override
    public void UserLogOutResult(String code) {

    }

    @Override
    public void bfUserForeignLoginResult(UserInfoEntity json) {

    }

    @Override
    public void bfUserBindPhoneNumberResult(UserInfoEntity json) {

    }

    @Override
    public void showFail(String msg) {
        ToastUtil.show(getApplicationContext(), msg);
    }

    /**
     * TimerTasks run on the Timer's own thread. isRegisterClick is volatile because that thread
     * writes it while onClick reads it on the UI thread.
     */
    private Timer register_timer = new Timer();
    private volatile boolean isRegisterClick = true;
    private TimerTask registerTask;

    private void startRegisterTask() {
        isRegisterClick = false;
        registerTask = new TimerTask() {
            @Override
            public void run() {
                // Re-enables the register button. cancel() keeps this task from running again, and
                // registerTask is cleared only if no newer task has replaced it.
                isRegisterClick = true;
                cancel();
                if (registerTask == this) {
                    registerTask = null;
                }
            }
        };
        // With a 5000 ms delay, a tap at time 0 keeps the button locked until about 5 s later.
        register_timer.schedule(registerTask, 5000);
    }

    //---------------------umeng----------
    //第三方登录
    UMAuthListener umAuthListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            umUserModel = new UMUserModel();
            // Sina (loginState 2) gives its id under "uid", while WeChat and QQ use "unionid".
            if (loginState == 2) {
                umUserModel.setOpenid(data.get("uid"));
            } else {
                umUserModel.setOpenid(data.get("unionid"));
            }
            umUserModel.setName(data.get("name"));
            umUserModel.setProfile_image_url(data.get("profile_image_url"));
            Intent intent = new Intent(RegisterActivity.this, BindingPhoneActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", umUserModel);
            bundle.putInt("loginState", loginState);
            intent.putExtra("bundle", bundle);
            // A negative request code means no result comes back to onActivityResult, so this
            // behaves like a plain startActivity.
            startActivityForResult(intent, -1);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.show(getApplicationContext(), "错误" + t.getMessage());
            // Log.v is passed t.getMessage() as a string, which reads "null" when there is no message.
            Log.v("**", String.valueOf(t.getMessage()));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.show(getApplicationContext(), "取消登录");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计页面
        MobclickAgent.onPageStart("注册页");
        // These page-tracking calls pair with the ones in onPause, so each visit is timed under
        // the same page name.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计页面
        MobclickAgent.onPageEnd("注册页");
        MobclickAgent.onPause(this);
    }

    //消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(LoginEvent loginEvent) {
        // Any LoginEvent, whatever its content, closes the registration screen.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling the timer drops any pending unlock task, and a cancelled Timer cannot
        // schedule again.
        register_timer.cancel();
    }
}
