/*
 * Serializable holder of one course's values: strings, int counters and keys, and two long times,
 * each read or set by a plain accessor. Only primitives and Strings are stored, so Java
 * serialization covers the whole object; with no serialVersionUID declared, any change to the
 * fields changes the computed one and breaks reading bytes written before.
 */
package com.jallevex.model;

import java.io.Serializable;

/**
 * 课程
 */

public class CourseFirstModel implements Serializable{
    private String cvideo;
    private int uid;
    private int cnum;
    private String roomid;
    private String live;
    private int ckey;
    private int cskey;
    private String cscover;
    private int rcredit;
    /**
     * Start and end are separate longs; nothing here checks that end comes after start.
     */
    private long cstarttime;
    private long cendtime;
    private String ctitle;
    private int ablocked;
    private int cid;


    public String getCvideo() {
        return cvideo;
    }

    public void setCvideo(String cvideo) {
        this.cvideo = cvideo;
    }

    public int getCkey() {
        return ckey;
    }

    public void setCkey(int ckey) {
        this.ckey = ckey;
    }

    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public int getCnum() {
        return cnum;
    }

    public void setCnum(int cnum) {
        this.cnum = cnum;
    }

    /**
     * Returns the int cskey, the same value as getCskey below; JavaBeans counts an is-prefixed
     * getter as a property getter only for boolean, so bean-based tools find cskey through
     * getCskey.
     */
    public int isCskey() {
        return cskey;
    }

    public void setCskey(int cskey) {
        this.cskey = cskey;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getCscover() {
        return cscover;
    }

    public void setCscover(String cscover) {
        this.cscover = cscover;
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

    public int getAblocked() {
        return ablocked;
    }

    public void setAblocked(int ablocked) {
        this.ablocked = ablocked;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getCskey() {
        return cskey;
    }

    public String getCtitle() {
        return ctitle;
    }

    public void setCtitle(String ctitle) {
        this.ctitle = ctitle;
    }
}
