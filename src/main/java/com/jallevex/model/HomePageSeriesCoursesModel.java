/*
 * Holds one series-course entry for the home page list as fields with plain getters and setters;
 * no value is checked.
 */
package com.jallevex.model;

/**
 * 首页系列课
 */
public class HomePageSeriesCoursesModel {

    private String roomid;


    private String ccover;
    /**
     * ctitle and ctitile are separate fields with separate accessors, so a value set with
     * setCtitle is not returned by getCtitile, and the other way round.
     */
    private String ctitle;
    private int cid;
    /**
     * livenum and cnum are independent ints; nothing relates or bounds them.
     */
    private int livenum;
    private int cnum;
    private String ctitile;

    public String getCtitile() {
        return ctitile;
    }

    public void setCtitile(String ctitile) {
        this.ctitile = ctitile;
    }

    public int getCnum() {
        return cnum;
    }

    public void setCnum(int cnum) {
        this.cnum = cnum;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getCcover() {
        return ccover;
    }

    public void setCcover(String ccover) {
        this.ccover = ccover;
    }

    public String getCtitle() {
        return ctitle;
    }

    public void setCtitle(String ctitle) {
        this.ctitle = ctitle;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getLivenum() {
        return livenum;
    }

    public void setLivenum(int livenum) {
        this.livenum = livenum;
    }
}
