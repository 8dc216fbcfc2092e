/*
 * Contract for login, registration, logout, password reset and third-party login. The Presenter
 * takes phone, password, type and code values, and the View receives a UserInfoEntity for each
 * sign-in path, a String for logout and a SendPwdModel for the reset step.
 */
package com.jallevex.contracl;

import com.jallevex.base.BaseViewLodding;
import com.jallevex.entity.UserInfoEntity;
import com.jallevex.model.SendPwdModel;

import java.util.Map;

public interface NewLoginContract {
    interface NewLoginView extends BaseViewLodding {

        void UserLoginResult(UserInfoEntity entity);

        void UserRegisteredResult(UserInfoEntity entity);

        void  UserLogOutResult(String result);

        void  bfUserForeignLoginResult(UserInfoEntity entity);

        void   bfUserBindPhoneNumberResult(UserInfoEntity entity);

        void  sendPwdResult(SendPwdModel model);
    }

    interface NewLoginPresenter {
        /**
         * 忘记密码发送验证码
         * @param phone
         */
        void  sendPwd(String phone,String pwd);
        /**
         *  登陆
         * @param phone
         * @param pass
         */
        void UserLogin(String phone, String pass);

        /**
         * 注册
         * @param phone
         * @param pass
         * @param type
         */
        void UserRegistered(String phone,String pass,int type);

        /**
         * Takes its fields as a Map<String, Object> instead of typed parameters, so the compiler
         * checks neither the key names nor the value types.
         */
        void   bfUserBindPhoneNumber(Map<String, Object> map);

        /**
         * 退出登陆
         */
        void UserLogOut();

        /**
         * 微信QQ登陆 绑定手机号
         * @param type
         * @param code
         */
        void   bfUserForeignLogin(int type, String code);
    }
}
