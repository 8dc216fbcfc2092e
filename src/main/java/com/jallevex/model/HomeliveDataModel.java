/*
 * Holds one live course entry for the home hot list: viewer count, cover, course id, live state,
 * title, start time and room id, each with a plain getter and setter.
 */
package com.jallevex.model;

/**
 * 首页热点某个直播课实体类
 */
public class HomeliveDataModel {

    private int cnum;//直播中的直播人数
    private String ccover;//课程封面
    private int cid;//课程ID
    /**
     * liveState has no values defined or checked here; any int is kept.
     */
    private int liveState;
    private String ctitle;//课程标题
    /**
     * cstarttime is a String here, while CourseModel and CrouseDataBean keep it as a long, so
     * moving a value between them needs an explicit conversion; no format is enforced.
     */
    private String cstarttime;//开始直播时间
    private String roomid;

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

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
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

    public String getCstarttime() {
        return cstarttime;
    }

    public void setCstarttime(String cstarttime) {
        this.cstarttime = cstarttime;
    }
}
