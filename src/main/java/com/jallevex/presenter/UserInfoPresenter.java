/*
 * Sends profile edits, a new profile photo, recovery-code and password-reset requests, and an
 * alumni-code order to the server. Most parameters come from the user stored in DWApplication.
 * Text replies go through RawCallback, which hides the loading indicator and passes the body
 * string to one view method. sendPwd and bfUserRetrievePwd instead receive models parsed by the
 * API layer. Each method that calls showLoading depends on its callbacks to call dismissLoading on
 * every outcome.
 */
package com.jallevex.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.UserInfoContract;
import com.jallevex.model.ForgetPwdModel;
import com.jallevex.model.SendPwdModel;
import com.jallevex.model.UserInfoModel;
import com.jallevex.util.BitmapUtils;
import com.jallevex.util.NetUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the account screens (profile, password recovery, alumni code). Every request checks
 * connectivity first; being offline, a non-2xx status and a call failure reach the view as
 * network_error, json_error and http_longtime.
 */
public class UserInfoPresenter implements UserInfoContract.UserInfoPresenter {

    /**
     * Used for the connectivity check and to look up every message string.
     */
    private Context mContext;
    private UserInfoContract.UserInfoView mView;

    public UserInfoPresenter(Context context, UserInfoContract.UserInfoView view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * key is "iNickName" or "iIntr"; the other field is sent with its stored value.
     */
    @Override
    public void updateUserInfo(String key, String infos) {
        // Checked before showLoading, so an offline call never leaves the indicator showing.
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
            return;
        }
        // A stored user must exist; it supplies the id and the value of whichever field is not
        // being edited.
        UserInfoModel userInfo = DWApplication.getInstance().getUserInfo();
        // Example: with key "iIntr" and infos "hi", the stored nick name is sent with intr "hi".
        // With any other key, both stored values are sent unchanged.
        String nickName = TextUtils.equals("iNickName", key) ? infos : userInfo.getiNickName();
        String intr = TextUtils.equals("iIntr", key) ? infos : userInfo.getiIntr();
        // Shown only after the checks pass; RawCallback dismisses it on every outcome.
        mView.showLoading();
        Call<ResponseBody> call = APIUtil.getApi().bfUserPersonalCenterUpdate(userInfo.getuId(), nickName, intr);
        call.enqueue(new RawCallback() {
            @Override
            void onResult(String body) {
                mView.updateUserInfoResult(body);
            }
        });
    }

    /**
     * The photo goes up as Base64 JPEG text, scaled like the post images.
     */
    @Override
    public void updateUserPhoto(int type, String photoFilePath) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
            return;
        }
        // decodeFile returns null for a missing or undecodable file. That case is reported as
        // json_error before any request is made.
        Bitmap bitmap = BitmapFactory.decodeFile(photoFilePath);
        if (bitmap == null) {
            mView.showFail(mContext.getResources().getString(R.string.json_error));
            return;
        }
        // The photo text is passed as its own argument next to the map, not inside it.
        String photo = BitmapUtils.BitmapToString(BitmapUtils.ratio(bitmap, 200, 200));
        Map<String, Object> map = new HashMap<>();
        // The uId comes from the stored user, as in updateUserInfo.
        map.put("uId", DWApplication.getInstance().getUserInfo().getuId());
        map.put("type", type);
        mView.showLoading();
        Call<ResponseBody> call = APIUtil.getApi().updateUserPhoto(map, photo);
        call.enqueue(new RawCallback() {
            @Override
            void onResult(String body) {
                mView.updateUserPhotoResult(body);
            }
        });
    }

    @Override
    public void sendPwd(String mobile, String type) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
            return;
        }
        // This request shows no loading indicator, so its callbacks do not dismiss one.
        Map<String, Object> map = new HashMap<>();
        map.put("uPhone", mobile);
        // The caller's type string is sent unchanged as "state".
        map.put("state", type);
        Call<SendPwdModel> call = APIUtil.getApi().sendPwd(map);
        call.enqueue(new Callback<SendPwdModel>() {
            @Override
            public void onResponse(Call<SendPwdModel> call, Response<SendPwdModel> response) {
                if (response.isSuccess()) {
                    mView.sendPwdResult(response.body());
                } else {
                    mView.showFail(mContext.getResources().getString(R.string.json_error));
                }
            }

            @Override
            public void onFailure(Call<SendPwdModel> call, Throwable t) {
                mView.showFail(mContext.getResources().getString(R.string.http_longtime));
            }
        });
    }

    @Override
    public void bfUserRetrievePwd(String mobile, String smsPwd, String newpwd) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uPhone", mobile);
        map.put("code", smsPwd);
        map.put("uPwd", newpwd);
        // Both callbacks call dismissLoading before anything else, in the same way RawCallback
        // does.
        mView.showLoading();
        Call<ForgetPwdModel> call = APIUtil.getApi().bfUserRetrievePwd(map);
        call.enqueue(new Callback<ForgetPwdModel>() {
            @Override
            public void onResponse(Call<ForgetPwdModel> call, Response<ForgetPwdModel> response) {
                mView.dismissLoading();
                if (response.isSuccess()) {
                    mView.bfUserRetrievePwdResult(response.body());
                } else {
                    mView.showFail(mContext.getResources().getString(R.string.json_error));
                }
            }

            @Override
            public void onFailure(Call<ForgetPwdModel> call, Throwable t) {
                mView.dismissLoading();
                mView.showFail(mContext.getResources().getString(R.string.http_longtime));
            }
        });
    }

    @Override
    public void addSchoolVip(String orderno) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
            return;
        }
        mView.showLoading();
        // The order number is sent with the stored user id, and the reply text reaches the view
        // unparsed.
        Call<ResponseBody> call = APIUtil.getApi().addSchoolVip(DWApplication.getInstance().getUserInfo().getuId(), orderno);
        call.enqueue(new RawCallback() {
            @Override
            void onResult(String body) {
                mView.addSchoolVipResult(body);
            }
        });
    }

    /**
     * Hides the loading indicator and hands a successful reply over as text.
     */
    private abstract class RawCallback implements Callback<ResponseBody> {

        /**
         * Runs only for a 2xx reply whose body was read completely, and receives that body as
         * text.
         */
        abstract void onResult(String body);

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Called first, so the indicator disappears whatever the outcome.
            mView.dismissLoading();
            if (response.isSuccess()) {
                try {
                    // An IOException while reading the body is reported as json_error, the same as
                    // a non-2xx status.
                    onResult(response.body().string());
                } catch (IOException e) {
                    mView.showFail(mContext.getResources().getString(R.string.json_error));
                }
            } else {
                mView.showFail(mContext.getResources().getString(R.string.json_error));
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            mView.dismissLoading();
            // A failure to reach the server at all is reported as http_longtime.
            mView.showFail(mContext.getResources().getString(R.string.http_longtime));
        }
    }
}
