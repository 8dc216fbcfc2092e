/*
 * Reply with status, message and cookie, all strings exposed through getters only.
 */
package com.jallevex.model;

public class SendPwdModel {

    private String status;
    private String msg;
    private String cookie;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getCookie() {
        return cookie;
    }
}
