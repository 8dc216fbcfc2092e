/*
 * Teacher account reply, parallel to StudentModel but without a power field. Unlike StudentModel,
 * teac_password has a setter. Only fail is read-only, so code can rewrite teac_id, teac_name,
 * teac_password and teac_key after parsing while the fail code stays as received.
 */
package com.jallevex.model;

/**
 * Teacher login reply: fail is empty on success, "0" unknown user, "1" wrong password.
 */
public class TeacherTModel {

    private String fail;
    private String teac_id;
    private String teac_name;
    private String teac_password;
    private String teac_key;

    public String getFail() {
        return fail;
    }

    public String getTeac_id() {
        return teac_id;
    }

    public void setTeac_id(String teac_id) {
        this.teac_id = teac_id;
    }

    public String getTeac_name() {
        return teac_name;
    }

    public void setTeac_name(String teac_name) {
        this.teac_name = teac_name;
    }

    public String getTeac_password() {
        return teac_password;
    }

    public void setTeac_password(String teac_password) {
        this.teac_password = teac_password;
    }

    public String getTeac_key() {
        return teac_key;
    }

    public void setTeac_key(String teac_key) {
        this.teac_key = teac_key;
    }
}
