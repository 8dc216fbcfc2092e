/*
 * Student account reply. fail and stu_password have no setters, so they keep the values they
 * arrived with. stu_id, stu_name, stu_key and stu_power can be overwritten locally after parsing.
 */
package com.jallevex.model;

/**
 * Student login reply: fail is empty on success, "0" unknown user, "1" wrong password.
 */
public class StudentModel {

    /**
     * A String, not an int, so an empty or null value must be told apart from "0" and "1" by
     * string comparison.
     */
    private String fail;
    private String stu_id;
    private String stu_name;
    private String stu_password;
    private String stu_key;
    private String stu_power;

    public String getFail() {
        return fail;
    }

    public String getStu_id() {
        return stu_id;
    }

    public void setStu_id(String stu_id) {
        this.stu_id = stu_id;
    }

    public String getStu_name() {
        return stu_name;
    }

    public void setStu_name(String stu_name) {
        this.stu_name = stu_name;
    }

    public String getStu_password() {
        return stu_password;
    }

    public String getStu_key() {
        return stu_key;
    }

    public void setStu_key(String stu_key) {
        this.stu_key = stu_key;
    }

    public String getStu_power() {
        return stu_power;
    }

    public void setStu_power(String stu_power) {
        this.stu_power = stu_power;
    }
}
