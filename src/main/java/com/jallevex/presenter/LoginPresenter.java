/*
 * Validates the live-room login details held by the view, and sends teacher and student logins to
 * the server. Each server login builds a form map of name and password, enqueues the call, and
 * reports either the parsed model or a failure message to the view. The view reference is the only
 * shared state; release() clears it, and every callback checks it before use. login() makes no
 * request: it only checks the fields and opens the push screen.
 */
package com.jallevex.presenter;

import android.text.TextUtils;

import com.jallevex.api.APIUtil;
import com.jallevex.contracl.LoginContract;
import com.jallevex.model.StudentModel;
import com.jallevex.model.TeacherTModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the live-room logins. Replies that arrive after release() are dropped.
 */
public class LoginPresenter implements LoginContract.Presenter {

    /**
     * Becomes null after release(), so every callback tests it before use.
     */
    private LoginContract.View mView;

    public LoginPresenter(LoginContract.View view) {
        this.mView = view;
    }

    /**
     * The push login needs the user id, room id, name and password of the view; the push screen
     * opens only when all four are there.
     */
    @Override
    public void login() {
        // isEmpty treats null and "" alike, so a missing or blank value in any of the four fields
        // fails.
        if (TextUtils.isEmpty(mView.getUserId_2()) || TextUtils.isEmpty(mView.getRoomId())
                || TextUtils.isEmpty(mView.getUsername()) || TextUtils.isEmpty(mView.getPassword())) {
            mView.onFaild("直播间信息不完整，无法登录");
        } else {
            mView.goActivity();
        }
    }

    @Override
    public void teacherLogin(String name, String pwd) {
        // Name and password are sent as given, with no emptiness check, unlike login().
        Map<String, Object> map = new HashMap<>();
        map.put("teacName", name);
        map.put("teacPwd", pwd);
        Call<TeacherTModel> call = APIUtil.getApi().teacherLogin(map);
        call.enqueue(new Callback<TeacherTModel>() {
            @Override
            public void onResponse(Call<TeacherTModel> call, Response<TeacherTModel> response) {
                if (mView == null) {
                    return;
                }
                // A 2xx status passes the parsed body on. Any other status becomes a generic
                // server-error message.
                if (response.isSuccess()) {
                    mView.teacherLoginResult(response.body());
                } else {
                    mView.onFaild("服务器返回错误!");
                }
            }

            @Override
            public void onFailure(Call<TeacherTModel> call, Throwable t) {
                // Transport failures, such as no network or a timeout, get their own network
                // message.
                if (mView != null) {
                    mView.onFaild("网络请求失败!");
                }
            }
        });
    }

    @Override
    public void studentLogin(String name, String pwd) {
        Map<String, Object> map = new HashMap<>();
        // Same flow as teacherLogin, but with the student keys and the StudentModel reply.
        map.put("stuName", name);
        map.put("stuPwd", pwd);
        Call<StudentModel> call = APIUtil.getApi().studentLogin(map);
        call.enqueue(new Callback<StudentModel>() {
            @Override
            public void onResponse(Call<StudentModel> call, Response<StudentModel> response) {
                if (mView == null) {
                    return;
                }
                if (response.isSuccess()) {
                    mView.studentLoginResult(response.body());
                } else {
                    mView.onFaild("服务器返回错误!");
                }
            }

            @Override
            public void onFailure(Call<StudentModel> call, Throwable t) {
                if (mView != null) {
                    mView.onFaild("网络请求失败!");
                }
            }
        });
    }

    @Override
    public void release() {
        // Replies to requests still in flight are ignored after this call; the requests themselves
        // are not cancelled.
        mView = null;
    }
}
