/*
 * Contract between the live-room login screen and its presenter. The view supplies the entered
 * user id, room id, name and password and receives teacher or student login results or a failure
 * message. The presenter exposes login, the two account logins and release.
 */
package com.jallevex.contracl;

import com.jallevex.base.BasePresenter;
import com.jallevex.base.BaseView;
import com.jallevex.model.StudentModel;
import com.jallevex.model.TeacherTModel;

import java.util.Map;

/**
 * Live-room login: teacher/student account login, and the push login that opens the push screen.
 */
public interface LoginContract {

    interface View extends BaseView {

        void updateDisplayByScanResult(Map<String, String> userInfoMap);

        void updateEditHintStyle();

        void initEditData();

        //登录成功后进入下一页
        void goActivity();

        String getUserId_2();

        String getRoomId();

        String getUsername();

        String getPassword();

        void teacherLoginResult(TeacherTModel teacherTModel);

        void onFaild(String message);

        void studentLoginResult(StudentModel studentModel);
    }

    interface Presenter extends BasePresenter {

        void login();

        void teacherLogin(String name, String pwd);

        void studentLogin(String name, String pwd);

        void release();
    }
}
