/*
 * Mutable profile with a getter and setter for every field, so screens can edit it after it is
 * parsed. Its token field is separate from UserInfoEntity's token; setting one leaves the other
 * untouched. uId and uCredit are ints; uPhone, iPhoto, iNickName and iIntr are strings, and
 * logintime is kept as unparsed text.
 */
package com.jallevex.model;

/**
 * uStateBf: 0 user, 1 lecturer.
 */
public class UserInfoModel {

    private int uId;
    private int uCredit;
    private String token;
    private String uPhone;
    private String iPhoto;
    private String iNickName;
    private String iIntr;
    /**
     * A plain int, so values other than 0 and 1 are stored as given; nothing here checks them.
     */
    private int uStateBf;
    private String logintime;

    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }

    public int getuCredit() {
        return uCredit;
    }

    public void setuCredit(int uCredit) {
        this.uCredit = uCredit;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getuPhone() {
        return uPhone;
    }

    public void setuPhone(String uPhone) {
        this.uPhone = uPhone;
    }

    public String getiPhoto() {
        return iPhoto;
    }

    public void setiPhoto(String iPhoto) {
        this.iPhoto = iPhoto;
    }

    public String getiNickName() {
        return iNickName;
    }

    public void setiNickName(String iNickName) {
        this.iNickName = iNickName;
    }

    public String getiIntr() {
        return iIntr;
    }

    public void setiIntr(String iIntr) {
        this.iIntr = iIntr;
    }

    public int getuStateBf() {
        return uStateBf;
    }

    public void setuStateBf(int uStateBf) {
        this.uStateBf = uStateBf;
    }

    public String getLogintime() {
        return logintime;
    }

    public void setLogintime(String logintime) {
        this.logintime = logintime;
    }
}
