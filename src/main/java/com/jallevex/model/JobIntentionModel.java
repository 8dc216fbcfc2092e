/*
 * Holds a job seeker's name, photo address, age and user id, each with a plain getter and setter.
 */
package com.jallevex.model;

/**
 * 招聘端，求职意向
 */
public class JobIntentionModel {

    private String jRName;//姓名
    private String jRPhoto;//头像地址
    /**
     * jRYear is an int with no range check; zero or negative values are kept.
     */
    private int jRYear;//年龄
    private int uId;//用户ID

    public String getjRName() {
        return jRName;
    }

    public void setjRName(String jRName) {
        this.jRName = jRName;
    }

    public String getjRPhoto() {
        return jRPhoto;
    }

    public void setjRPhoto(String jRPhoto) {
        this.jRPhoto = jRPhoto;
    }

    public int getjRYear() {
        return jRYear;
    }

    public void setjRYear(int jRYear) {
        this.jRYear = jRYear;
    }

    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }
}
