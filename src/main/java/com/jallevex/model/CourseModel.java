/*
 * Holds one course as plain fields with getters and setters, and implements Serializable so an
 * instance can be written with Java serialization. Every setter stores its argument as given and
 * every getter returns the stored value, so ranges and formats are whatever the caller put in. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and adding,
 * removing or retyping a field changes it.
 */
package com.jallevex.model;

import java.io.Serializable;

/**
 * CourseModel:课程对应的Model
 */
public class CourseModel implements Serializable {

    /**
     * ccover and cscover are two separate fields with separate accessors, so setting one leaves
     * the other unchanged.
     */
    private String ccover;
    /**
     * Both times are longs with no unit fixed here, and nothing checks that cendtime comes after
     * cstarttime.
     */
    private long cendtime;
    private int cid;
    private int ckey;
    private int cnum;
    /**
     * 课的封面
     */
    private String cscover;
    private long cstarttime;
    private int cstate;
    private String ctitle;
    private int ctype;
    private String cvideo;
    private int rcredit;
    private String roomid;

    public int getCkey() {
        return ckey;
    }

    public int getCstate() {
        return cstate;
    }

    public int getCtype() {
        return ctype;
    }

    public String getCscover() {
        return cscover;
    }

    public void setCscover(String cscover) {
        this.cscover = cscover;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    /**
     * isCkey returns the same int field as getCkey, so the two always agree; isCstate/getCstate
     * and isCtype/getCtype pair up in the same way.
     */
    public int isCkey() {
        return ckey;
    }

    public void setCkey(int ckey) {
        this.ckey = ckey;
    }

    public int isCstate() {
        return cstate;
    }

    public void setCstate(int cstate) {
        this.cstate = cstate;
    }

    public int isCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getCtitle() {
        return ctitle;
    }

    public void setCtitle(String ctitle) {
        this.ctitle = ctitle;
    }

    public String getCcover() {
        return ccover;
    }

    public void setCcover(String ccover) {
        this.ccover = ccover;
    }

    public String getCvideo() {
        return cvideo;
    }

    public void setCvideo(String cvideo) {
        this.cvideo = cvideo;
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

    public int getCnum() {
        return cnum;
    }

    public void setCnum(int cnum) {
        this.cnum = cnum;
    }
}
