/*
 * Edits the profile in two ways: text fields through a PhotoUpdateDialog and updateUserInfo, and
 * the avatar through MultiImageSelectorActivity and updateUserPhoto. The value being sent is held
 * in mKey and mValue until the reply arrives. Only a status-1 reply writes it to
 * SharedPreferences, and showUserInfo then re-reads everything through DWApplication.getUserInfo()
 * so the views match what was saved. Rejected replies and failures leave the views as they were
 * and show a toast.
 */
package com.jallevex.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.contracl.UserInfoContract;
import com.jallevex.dialog.NetLoadDialog;
import com.jallevex.dialog.PhotoUpdateDialog;
import com.jallevex.model.ForgetPwdModel;
import com.jallevex.model.SendPwdModel;
import com.jallevex.model.UserInfoModel;
import com.jallevex.presenter.UserInfoPresenter;
import com.jallevex.util.GlideOptions;
import com.jallevex.util.SharedPreferencesUtils;
import com.jallevex.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * The user's own profile: avatar, nickname and intro. An accepted change is also stored in the
 * preferences DWApplication.getUserInfo() reads ("user_photo", "user_name", "user_desc").
 */
public class PersonalActivity extends BaseFragmentActivity implements UserInfoContract.UserInfoView, View.OnClickListener {

    /**
     * These request codes are checked in onRequestPermissionsResult and onActivityResult, so
     * callbacks for any other request are ignored.
     */
    private static final int REQUEST_IMAGE = 1001;
    private static final int REQUEST_STORAGE = 1002;
    private ImageView iv_personal_head;
    private TextView tv_personal_name;
    private TextView tv_personal_intr;
    private UserInfoPresenter userInfoPresenter;
    private NetLoadDialog netLoadDialog;
    /**
     * The field and text of the change on its way, or the picked photo path.
     */
    private String mKey;
    /**
     * Both reply handlers read mValue, so it holds whatever the most recently sent request
     * carried.
     */
    private String mValue;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_personal);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("个人资料");
        iv_personal_head = findViewById(R.id.iv_personal_head);
        tv_personal_name = findViewById(R.id.tv_personal_name);
        tv_personal_intr = findViewById(R.id.tv_personal_intr);
        findViewById(R.id.tv_screen_back).setOnClickListener(this);
        findViewById(R.id.ll_personal_head).setOnClickListener(this);
        findViewById(R.id.ll_personal_name).setOnClickListener(this);
        findViewById(R.id.ll_personal_intr).setOnClickListener(this);
        netLoadDialog = new NetLoadDialog(this, "正在保存");
        userInfoPresenter = new UserInfoPresenter(this, this);
        showUserInfo();
    }

    private void showUserInfo() {
        UserInfoModel userInfo = DWApplication.getInstance().getUserInfo();
        tv_personal_name.setText(userInfo.getiNickName());
        tv_personal_intr.setText(userInfo.getiIntr());
        GlideOptions.initPhoto(this, userInfo.getiPhoto(), iv_personal_head);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_personal_head:
                // The picker opens only when storage write permission is granted. Otherwise the
                // permission result opens it.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    selectPhoto();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
                }
                break;
            case R.id.ll_personal_name:
                showEditDialog("iNickName");
                break;
            case R.id.ll_personal_intr:
                showEditDialog("iIntr");
                break;
            // Besides the three rows, only the back view uses this listener, so the default case
            // closes the screen.
            default:
                finish();
                break;
        }
    }

    /**
     * key is the field UserInfoPresenter.updateUserInfo changes: "iNickName" or "iIntr".
     */
    private void showEditDialog(final String key) {
        new PhotoUpdateDialog(this) {
            @Override
            public void submit() {
                // The input is trimmed, so whitespace-only text counts as empty and keeps the
                // dialog open.
                String content = getContent().trim();
                if (content.isEmpty()) {
                    ToastUtil.show(getApplicationContext(), "内容不能为空");
                    return;
                }
                // updateUserInfoResult reads these to know which preference to write.
                mKey = key;
                mValue = content;
                userInfoPresenter.updateUserInfo(key, content);
                // The dialog closes as soon as the request is sent, before any reply, so a failure
                // afterwards shows only a toast.
                dismiss();
            }
        }.show();
    }

    private void selectPhoto() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // The picker is set with no camera entry, at most one image, and mode 1, and only the
        // first returned path is used.
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 1);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, 1);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial does nothing further: there is no toast and no picker.
        if (requestCode == REQUEST_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectPhoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (paths != null && !paths.isEmpty()) {
                // This local path is what gets cached as "user_photo" on success.
                mValue = paths.get(0);
                userInfoPresenter.updateUserPhoto(1, mValue);
            }
        }
    }

    /**
     * Any JSON that does not parse, or that lacks an integer status, counts as a failure.
     */
    private boolean isSuccess(String json) {
        try {
            return new JSONObject(json).getInt("status") == 1;
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public void updateUserInfoResult(String responseString) {
        if (isSuccess(responseString)) {
            // Any mKey other than "iNickName" is written as the intro, "user_desc".
            SharedPreferencesUtils.getInstance().putString("iNickName".equals(mKey) ? "user_name" : "user_desc", mValue);
            // This re-reads through DWApplication, which reads these preferences, so the screen
            // shows the cached value rather than mValue directly.
            showUserInfo();
        } else {
            ToastUtil.show(getApplicationContext(), "修改失败");
        }
    }

    @Override
    public void updateUserPhotoResult(String object) {
        if (isSuccess(object)) {
            SharedPreferencesUtils.getInstance().putString("user_photo", mValue);
            showUserInfo();
        } else {
            ToastUtil.show(getApplicationContext(), "修改失败");
        }
    }

    @Override
    public void bfUserRetrievePwdResult(ForgetPwdModel forgetPwd) {
    }

    @Override
    public void sendPwdResult(SendPwdModel sendPwd) {
    }

    @Override
    public void addSchoolVipResult(String responseString) {
    }

    @Override
    public void showLoading() {
        // The dialog text is "正在保存" for every request this screen sends.
        netLoadDialog.showDialog();
    }

    @Override
    public void dismissLoading() {
        netLoadDialog.dismissDialog();
    }

    @Override
    public void showFail(String message) {
        // This shows the presenter's message, and mKey and mValue stay as they were until the next
        // request.
        ToastUtil.show(getApplicationContext(), message);
    }
}
