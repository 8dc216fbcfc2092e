/*
 * Holds the top-section data that CurrDetailsModel keeps in its top field: a series id and title,
 * rcredit, start and end times, gouke and sc. Each field has one plain getter and setter, and no
 * value is checked.
 */
package com.jallevex.model;

/**
 * Top部分的Model
 */
public class CurrTopModel {

    private int csid;
    private String cstitle;
    private int rcredit;
    /**
     * These times are longs, while HomeliveDataModel keeps cstarttime as a String, so moving a
     * value between them needs an explicit conversion.
     */
    private long cstarttime;
    private long cendtime;
    private int gouke;
    private int sc;

    public int getCsid() {
        return csid;
    }

    public void setCsid(int csid) {
        this.csid = csid;
    }

    public String getCstitle() {
        return cstitle;
    }

    public void setCstitle(String cstitle) {
        this.cstitle = cstitle;
    }

    public int getRcredit() {
        return rcredit;
    }

    public void setRcredit(int rcredit) {
        this.rcredit = rcredit;
    }

    public long getCstarttime() {
        return cstarttime;
    }

    public void setCstarttime(long cstarttime) {
        this.cstarttime = cstarttime;
    }

    public long getCendtime() {
        return cendtime;
    }

    public void setCendtime(long cendtime) {
        this.cendtime = cendtime;
    }

    public int getGouke() {
        return gouke;
    }

    public void setGouke(int gouke) {
        this.gouke = gouke;
    }

    public int getSc() {
        return sc;
    }

    public void setSc(int sc) {
        this.sc = sc;
    }
}
