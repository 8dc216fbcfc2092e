/*
 * Sends the login screen's requests and reports their outcomes to a NewLoginContract view:
 * verification code, registration, password login, logout, third-party login and phone binding.
 * Every method first checks connectivity; when offline it shows R.string.network_error without
 * building a call, and otherwise it builds a Retrofit call and enqueues it. Non-2xx replies map to
 * json_error and transport failures to http_longtime. sendPwd, UserRegistered and UserLogin use
 * the plain API. The other three read the current user's token from DWApplication each time they
 * run.
 */
package com.jallevex.presenter;

import android.app.Activity;
import android.util.Log;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.api.APIUtil;
import com.jallevex.contracl.NewLoginContract;
import com.jallevex.entity.UserInfoEntity;
import com.jallevex.model.SendPwdModel;
import com.jallevex.util.NetUtils;
import com.jallevex.util.SharedPreferencesUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewLoginPresenter implements NewLoginContract.NewLoginPresenter {
    public NewLoginContract.NewLoginView mView;
    /**
     * Held as an Activity rather than a plain Context. It serves both the connectivity check and
     * the message lookups in every callback.
     */
    public Activity mContext;

    public NewLoginPresenter(Activity Context, NewLoginContract.NewLoginView View) {
        this.mContext=Context;
        this.mView = View;
    }

    /**
     * Posts uPhone and state as a map and shows no loading indicator. The model reply is passed to
     * sendPwdResult as it arrives.
     */
    @Override
    public void sendPwd(String uPhone, String state) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("uPhone", uPhone);
            map.put("state", state);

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
    }

    @Override
    public void UserRegistered(String uPhone, String uPwd, int code) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("uPhone", uPhone);
            map.put("uPwd", uPwd);
            map.put("code", code);
            // uSource is sent as the fixed value 2 with every registration.
            map.put("uSource", 2);
            // The uuid is the um_token entry from SharedPreferencesUtils, read at the moment of
            // registration.
            map.put("uuid",SharedPreferencesUtils.getInstance().getString("um_token"));

            Call<UserInfoEntity> call = APIUtil.getApi().UserRegistered(map);
            call.enqueue(new Callback<UserInfoEntity>() {
                @Override
                public void onResponse(Call<UserInfoEntity> call, Response<UserInfoEntity> response) {
                    mView.dismissLoading();
                    // Logs the HTTP status code for every reply, successful or not, before
                    // branching.
                    Log.v("**", response.code() + "");
                    if (response.isSuccess()) {
                        mView.UserRegisteredResult(response.body());

                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<UserInfoEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    @Override
    public void UserLogin(String uPhone, String uPwd) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("uPhone", uPhone);
            map.put("uPwd", uPwd);
            Call<UserInfoEntity> call = APIUtil.getApi().UserLogin(map);
            call.enqueue(new Callback<UserInfoEntity>() {
                @Override
                public void onResponse(Call<UserInfoEntity> call, Response<UserInfoEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.UserLoginResult(response.body());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<UserInfoEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    //登出
    @Override
    public void UserLogOut() {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            // Authenticated call: the token is read from DWApplication's current user info each
            // time logout runs.
            Call<ResponseBody> call = APIUtil.getApi(DWApplication.getInstance().getUserInfo().getToken()).UserLogOut();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccess()) {
                        try {
                            // the body can be read only once
                            String body = response.body().string();
                            // The body is parsed as JSON and logged, but nothing from it reaches
                            // the view. A successful logout sends no callback, and read or parse
                            // exceptions end the handler without any report.
                            JSONObject json=new JSONObject(body);
                            Log.v("**",body);
                        } catch (IOException e) {
                        } catch (JSONException e) {
                        }
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    @Override
    public void bfUserForeignLogin(int bState, String bKey) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {

            mView.showLoading();
            // bState and bKey go straight to the API along with the current token. The result is
            // delivered to bfUserForeignLoginResult.
            Call<UserInfoEntity> call = APIUtil.getApi(DWApplication.getInstance().getUserInfo().getToken()).bfUserForeignLogin(bState, bKey);
            call.enqueue(new Callback<UserInfoEntity>() {
                @Override
                public void onResponse(Call<UserInfoEntity> call, Response<UserInfoEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfUserForeignLoginResult(response.body());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<UserInfoEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }

    /**
     * The caller supplies the full request map. This method adds no keys and sends the map with
     * the current token.
     */
    @Override
    public void bfUserBindPhoneNumber(Map<String, Object> map) {
        if (!NetUtils.getNetUtilsIntance().isConnected(mContext)) {
            mView.showFail(mContext.getResources().getString(R.string.network_error));
        } else {
            mView.showLoading();
            Call<UserInfoEntity> call = APIUtil.getApi(DWApplication.getInstance().getUserInfo().getToken()).bfUserBindPhoneNumber(map);
            call.enqueue(new Callback<UserInfoEntity>() {
                @Override
                public void onResponse(Call<UserInfoEntity> call, Response<UserInfoEntity> response) {
                    mView.dismissLoading();
                    if (response.isSuccess()) {
                        mView.bfUserBindPhoneNumberResult(response.body());
                    } else {
                        mView.showFail(mContext.getResources().getString(R.string.json_error));
                    }
                }

                @Override
                public void onFailure(Call<UserInfoEntity> call, Throwable t) {
                    mView.dismissLoading();
                    mView.showFail(mContext.getResources().getString(R.string.http_longtime));
                }
            });
        }
    }
}
