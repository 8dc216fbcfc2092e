/*
 * Declares the paired presenter and view for user-account work: the presenter starts profile-field
 * and photo updates, an SMS send, a password reset and an addSchoolVip order call, and the view
 * gets each outcome back as a raw string or a model.
 */
package com.jallevex.contracl;

import com.jallevex.base.BaseViewLodding;
import com.jallevex.model.ForgetPwdModel;
import com.jallevex.model.SendPwdModel;

public interface UserInfoContract {

    interface UserInfoPresenter {
        void updateUserInfo(String key, String infos);

        void updateUserPhoto(int type, String photoFilePath);

        void sendPwd(String mobile, String type);

        void bfUserRetrievePwd(String mobile, String smsPwd, String newpwd);

        void addSchoolVip(String orderno);
    }

    interface UserInfoView extends BaseViewLodding {

        void updateUserInfoResult(String responseString);

        void updateUserPhotoResult(String object);

        void bfUserRetrievePwdResult(ForgetPwdModel forgetPwd);

        void sendPwdResult(SendPwdModel sendPwd);

        void addSchoolVipResult(String responseString);
    }

}
