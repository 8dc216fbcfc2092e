/*
 * Plain data holder of string and int fields plus a list of photo strings, each with a getter and
 * setter that only read or assign its field. Int fields read 0 and string fields null until set,
 * and no field depends on another, so setters can be called in any order.
 */
package com.jallevex.model;

import java.util.List;

public class CarEntTalentModel {

    private String bRName;
    private int jCId;
    private String jCLogo;
    private String jCName;
    private int jWDiploma;
    private int jWId;
    private int jWMoney;
    private String jWName;
    private String jWTimeStr;
    private int jWYear;
    /**
     * setInPhotos keeps the caller's list itself and getInPhotos returns that same object, so a
     * change made through either reference shows in this model; it stays null until set.
     */
    private List<String> inPhotos;

    public List<String> getInPhotos() {
        return inPhotos;
    }

    public void setInPhotos(List<String> inPhotos) {
        this.inPhotos = inPhotos;
    }

    public String getbRName() {
        return bRName;
    }

    public void setbRName(String bRName) {
        this.bRName = bRName;
    }

    public int getjCId() {
        return jCId;
    }

    public void setjCId(int jCId) {
        this.jCId = jCId;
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
}
