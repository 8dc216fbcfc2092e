/*
 * Alumni activation screen. It shows the stored user's photo and nickname, takes an activation
 * code and sends it to UserInfoPresenter, which reports back through the UserInfoView callbacks.
 * showLoading and dismissLoading drive a progress dialog, showFail shows an error toast, and
 * addSchoolVipResult turns the server reply into a success or failure toast. ButterKnife binds the
 * views in onCreate, while the title bar is looked up in onResume.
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
import com.jallevex.contracl.UserInfoContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.model.ForgetPwdModel;
import com.jallevex.model.SendPwdModel;
import com.jallevex.presenter.UserInfoPresenter;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.SoftKeyboardUtil;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.Utils;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校友激活
 */
public class ActivationActivity extends SupportActivity implements UserInfoContract.UserInfoView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.activation_edit)
    EditText activation_edit;
    @BindView(R.id.activation_submit)
    TextView activation_submit;
    @BindView(R.id.iv_user_head)
    ImageView iv_user_head;//头像
    @BindView(R.id.activation_username)
    TextView activation_username;//用户名
    private TextView tv_title_content;
    private NetLoadDialog netLoadDialog;
/**
 * Built in onCreate with the application context and this activity as its view, so request results
 * come back to the callbacks below.
 */
private UserInfoPresenter userInfoPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_activation);
        ButterKnife.bind(this);
        netLoadDialog=new NetLoadDialog(ActivationActivity.this,"正在激活");
        userInfoPresenter=new UserInfoPresenter(getApplicationContext(),this);
        // Each getUserInfo call rebuilds the model from preferences, so the photo and nickname
        // shown are the ones stored when the screen is created.
        GlideOptions.initPhoto(getApplicationContext()
                ,DWApplication.getInstance().getUserInfo().getiPhoto()
                ,iv_user_head);
        activation_username.setText(DWApplication.getInstance().getUserInfo().getiNickName());
        activation_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String vipcode=activation_edit.getText().toString();
                // An empty field shows a toast and sends nothing; otherwise the request is sent
                // and the soft keyboard is hidden from the input.
                if (!TextUtils.isEmpty(vipcode)&&!TextUtils.equals("",vipcode)){
                    userInfoPresenter.addSchoolVip(vipcode);
                    SoftKeyboardUtil softKeyboardUtil=new SoftKeyboardUtil(getApplicationContext());
                    softKeyboardUtil.hideKeyboard(activation_edit);
                }else {
                    ToastUtil.show(getApplicationContext(),"激活码不能为空");
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Called from onResume, so it runs on every return to the screen. tv_title_content is not a
     * ButterKnife field and gets its text here, while iv_back is looked up again by the same id
     * ButterKnife used.
     */
    private void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title_content = findViewById(R.id.tv_title_content);
        tv_title_content.setText("校友激活");

    }

    @Override
    public void showLoading() {
        // The dialog was created in onCreate, so these calls assume onCreate has already run,
        // which the activity lifecycle guarantees.
        netLoadDialog.showDialog();
    }

    @Override
    public void dismissLoading() {
netLoadDialog.dismissDialog();
    }

    @Override
    public void updateUserPhotoResult(String json) {

    }

    @Override
    public void showFail(String code) {
        ToastUtil.show(getApplicationContext(),code);
    }

    @Override
    public void updateUserInfoResult(String json) {

    }

    /**
     * "success" is read as a string and parsed; 1 means activated, any other number means failed.
     * Malformed JSON shows the failure message. A non-numeric value throws
     * NumberFormatException, which is not caught here.
     */
    @Override
    public void addSchoolVipResult(String json) {
        try {
            int code = Integer.parseInt(new JSONObject(json).getString("success"));
            if (code==1){
                ToastUtil.show(getApplicationContext(),"激活成功");
            }else {
                ToastUtil.show(getApplicationContext(),"激活失败");
            }
        } catch (JSONException e) {
            ToastUtil.show(getApplicationContext(),"激活失败");
        }
    }

    @Override
    public void bfUserRetrievePwdResult(ForgetPwdModel json) {

    }

    @Override
    public void sendPwdResult(SendPwdModel json) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        initViews();
        // Paired with onPageEnd in onPause under the same page name, so each visit is counted as
        // one page session.
        MobclickAgent.onPageStart("校友激活页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("校友激活页");
        MobclickAgent.onPause(this);
    }
}
