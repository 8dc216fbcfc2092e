/*
 * Reply with a string status and message, both read-only.
 */
package com.jallevex.model;

public class ForgetPwdModel {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
