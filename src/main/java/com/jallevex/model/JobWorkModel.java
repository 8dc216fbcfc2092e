/*
 * Holds one job listing row as plain fields: ints such as jWId, jWKey, jWMoney, jWDiploma, jWYear,
 * jCId and inFlag, and strings for names, a logo and a time string. Every accessor reads or writes
 * only its own field without checks, so the ranges and meanings of the int codes come from whoever
 * fills the object. Unlike JobResumeModel it does not implement Serializable, so Java
 * serialization of it fails.
 */
package com.jallevex.model;

public class JobWorkModel {
    private int jCId;
    private int jWKey;
    private String bRName;
    private int inFlag;

    public int getjCId() {
        return jCId;
    }

    public void setjCId(int jCId) {
        this.jCId = jCId;
    }

    public int getjWKey() {
        return jWKey;
    }

    public void setjWKey(int jWKey) {
        this.jWKey = jWKey;
    }

    public String getbRName() {
        return bRName;
    }

    public void setbRName(String bRName) {
        this.bRName = bRName;
    }

    public int getInFlag() {
        return inFlag;
    }

    public void setInFlag(int inFlag) {
        this.inFlag = inFlag;
    }

    public String getjCLogo() {
        return jCLogo;
    }

    public void setjCLogo(String jCLogo) {
        this.jCLogo = jCLogo;
    }

    public String getjCName() {
        return jCName;
    }

    public void setjCName(String jCName) {
        this.jCName = jCName;
    }

    public int getjWDiploma() {
        return jWDiploma;
    }

    public void setjWDiploma(int jWDiploma) {
        this.jWDiploma = jWDiploma;
    }

    public int getjWId() {
        return jWId;
    }

    public void setjWId(int jWId) {
        this.jWId = jWId;
    }

    public int getjWMoney() {
        return jWMoney;
    }

    public void setjWMoney(int jWMoney) {
        this.jWMoney = jWMoney;
    }

    public String getjWName() {
        return jWName;
    }

    public void setjWName(String jWName) {
        this.jWName = jWName;
    }

    public String getjWTimeStr() {
        return jWTimeStr;
    }

    public void setjWTimeStr(String jWTimeStr) {
        this.jWTimeStr = jWTimeStr;
    }

    public int getjWYear() {
        return jWYear;
    }

    public void setjWYear(int jWYear) {
        this.jWYear = jWYear;
    }

    /**
     * These eight fields are declared below the methods; Java resolves them the same as fields at
     * the top, and unset ones read 0 or null.
     */
    private String jCLogo;
    private String jCName;
    private int jWDiploma;
    private int jWId;

    private int jWMoney;
    private String jWName;
    private String jWTimeStr;
    private int jWYear;
}
