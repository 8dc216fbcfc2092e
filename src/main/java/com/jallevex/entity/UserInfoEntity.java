/*
 * Reply holding a status code, a message, a token string and a UserInfoModel, all read-only. This
 * token sits beside the UserInfoModel, which keeps a separate token field of its own.
 */
package com.jallevex.entity;

import com.jallevex.model.UserInfoModel;

public class UserInfoEntity {

    private int status;
    private String msg;
    private String token;
    private UserInfoModel userInfo;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public UserInfoModel getUserInfo() {
        return userInfo;
    }
}
