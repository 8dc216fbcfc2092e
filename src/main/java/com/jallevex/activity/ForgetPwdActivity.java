/*
 * Screen for recovering or changing a password by phone number, laid out as two panels in one
 * layout. The first panel takes the phone number and verification code, and the submit panel takes
 * the new password and its confirmation. onCreate reads the updateState extra and builds the
 * UserInfoPresenter with this activity as its view. onResume sets the title and attaches the
 * single onClick handler to the four clickable views, and onClick switches on the view id to move
 * between panels, request a code or submit. The presenter answers through sendPwdResult and
 * bfUserRetrievePwdResult.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallevex.R;
import com.jallevex.contracl.UserInfoContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.model.ForgetPwdModel;
import com.jallevex.model.SendPwdModel;
import com.jallevex.presenter.UserInfoPresenter;
import com.jallevex.util.CheckUtils;
import com.jallevex.util.MD5;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.SoftKeyboardUtil;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.Utils;
import com.jallevex.view.CountDownTimerButton;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportActivity;

public class ForgetPwdActivity extends SupportActivity implements View.OnClickListener, UserInfoContract.UserInfoView{
	@BindView(R.id.et_forget_check)
	EditText et_forget_check;
	@BindView(R.id.tv_forget_pwd_next)
	TextView tv_forget_pwd_next;
	@BindView(R.id.layout_first)
	LinearLayout layout_first;
	@BindView(R.id.layout_submit)
	LinearLayout layout_submit;
	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.et_forget_pwd_phone)
	EditText et_forget_pwd_phone;
	@BindView(R.id.tv_title_content)
	TextView tv_title_content;
	@BindView(R.id.forget_pwd_check)
	CountDownTimerButton forget_pwd_check;
	@BindView(R.id.et_forgetpwd_new_pwd)
	EditText et_forgetpwd_new_pwd;
	@BindView(R.id.et_forgetpwd_new_cpwd)
	EditText et_forgetpwd_new_cpwd;
	@BindView(R.id.tv_forget_pwd_submit)
	TextView tv_forget_pwd_submit;
	private UserInfoPresenter userInfoPresenter;
	private NetLoadDialog netLoadDialog;
	//0 是找回密码，其他是修改密码
	int updateState = 0;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//状态栏透明
		Utils.setStatusBarTransparent(this);
		setContentView(R.layout.activity_forgetpwd);
		// Binding must follow setContentView so the layout's views exist when they are looked up.
		ButterKnife.bind(this);
		Intent intent = getIntent();
		// A missing extra gives 0, so onResume shows the 找回密码 title.
		updateState = intent.getIntExtra("updateState",0);
		netLoadDialog = new NetLoadDialog(this,"正在找回");
		userInfoPresenter = new UserInfoPresenter(this,this);
	}
 	@Override
 	public void onClick(View v) {
		String phone = "";
		String check = "";
        String pwd = "";
        String pwd_check = "";
        // All four fields are read before the switch on every click, so each case sees the current
        // text, including phone and code typed on the first panel when submitting from the second.
        check = et_forget_check.getText().toString();
		phone = et_forget_pwd_phone.getText().toString();
        pwd = et_forgetpwd_new_pwd.getText().toString();
        pwd_check = et_forgetpwd_new_cpwd.getText().toString();
		switch (v.getId()) {
		// Switches to the submit panel; the phone and code stay in their EditTexts and are read
		// again when submit is pressed.
		case R.id.tv_forget_pwd_next:
			layout_first.setVisibility(View.GONE);
			layout_submit.setVisibility(View.VISIBLE);
			SoftKeyboardUtil softKeyboardUtil = new SoftKeyboardUtil(getApplicationContext());
			softKeyboardUtil.hideKeyboard(et_forget_pwd_phone);
			break;
 		// Back steps from the submit panel to the first one, and closes the activity only when the
 		// first panel is already showing.
 		case R.id.iv_back:
 			if(layout_first.getVisibility() == View.VISIBLE){
 				finish();
			}else{
				layout_first.setVisibility(View.VISIBLE);
				layout_submit.setVisibility(View.GONE);
			}
 			break;
		 case R.id.forget_pwd_check:
			 //检查手机号是否正确
			 if(checkPhone(phone)){
				 // The countdown starts as soon as the request is made, without waiting for
				 // sendPwdResult.
				 userInfoPresenter.sendPwd(phone,"2");
				 forget_pwd_check.startCountDown();
			 }
			 break;
         case R.id.tv_forget_pwd_submit:
            // The password must be non-empty and equal to the confirmation. Only then are the
            // phone, the code and the MD5.encryptToSHA result of the password sent.
            if(TextUtils.isEmpty(pwd)){
                ToastUtil.show(this.getApplicationContext(),"密码不能为空");
            }else if(!TextUtils.equals(pwd,pwd_check)){
                ToastUtil.show(this.getApplicationContext(),"两次密码不一致");
            }else {
                userInfoPresenter.bfUserRetrievePwd(phone,check,MD5.encryptToSHA(pwd));
            }
            break;
		 default:break;
		}
	}
	@Override
	public void showLoading() {

	}

	@Override
	public void updateUserInfoResult(String result) {

	}

	@Override
	public void dismissLoading() {

	}

	@Override
	public void updateUserPhotoResult(String result) {

	}

	@Override
	public void showFail(String error) {

	}

	@Override
	public void bfUserRetrievePwdResult(ForgetPwdModel result) {
		// The server message is shown in every case; status "1" also closes the screen, while any
		// other status leaves the user on the submit panel to try again.
		ToastUtil.show(this.getApplicationContext(),result.getMsg());
		if (TextUtils.equals("1",result.getStatus())){
            finish();
        }
	}

	@Override
	public void sendPwdResult(SendPwdModel result) {
		// Status "2" shows the server's message; any other status stores the returned cookie under
		// COOKIE in SharedPreferencesUtils and then reports success.
		if(TextUtils.equals("2",result.getStatus())){
			ToastUtil.show(this.getApplicationContext(),result.getMsg());
		}else{
			SharedPreferencesUtils.getInstance().putString("COOKIE",result.getCookie());
			ToastUtil.show(this.getApplicationContext(),"发送验证码成功");
		}
	}

	@Override
	public void addSchoolVipResult(String result) {

	}

	/**
	 * Returns true only for a non-empty number that CheckUtils.isMobileNO accepts; otherwise it
	 * shows the reason and returns false, e.g. an empty field gives 请输入手机号 and false.
	 */
	public boolean checkPhone(String phone){
		boolean isSubmit = false;
		if(TextUtils.isEmpty(phone)){
			ToastUtil.show(this.getApplicationContext(),"请输入手机号");
		}else if(!CheckUtils.isMobileNO(phone)){
			ToastUtil.show(this.getApplicationContext(),"请输入正确的手机号");
		}else{
			isSubmit = true;
		}
		return isSubmit;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(updateState == 0){
			tv_title_content.setText("找回密码");
		}else{
			tv_title_content.setText("修改密码");
		}
		// These run on every resume, but setOnClickListener replaces the previous listener, so
		// repeats do not stack.
		tv_forget_pwd_next.setOnClickListener(this);
		iv_back.setOnClickListener(this);
        tv_forget_pwd_submit.setOnClickListener(this);
		forget_pwd_check.setOnClickListener(this);
		// The page name started here must match the one ended in onPause.
		MobclickAgent.onPageStart("忘记密码页");
		MobclickAgent.onResume(this);
	}
    @Override
    protected void onPause() {
        super.onPause();
		MobclickAgent.onPageEnd("忘记密码页");
		MobclickAgent.onPause(this);

	}
}
