/*
 * Plain bean for one course as the user sees it: ids, cover, title, start and end times as
 * strings, a room-state code, collection fields and a replay video string. Fields sit next to
 * their own accessors, and each accessor only reads or writes that field. It does not implement
 * Serializable, unlike MyCollCurrModel.
 */
package com.jallevex.model;

public class MyCurrModel {
    //课程结束时间
    private String cEndDateTime;
    /**
     * The end time is kept as a String, so parsing or format checks happen in callers; it reads
     * null until set.
     */
    public String getcEndDateTime() {
        return cEndDateTime;
    }

    public void setcEndDateTime(String cEndDateTime) {
        this.cEndDateTime = cEndDateTime;
    }
    //课程照片
    private String cCover;

    public String getcCover() {
        return cCover;
    }

    public void setcCover(String cCover) {
        this.cCover = cCover;
    }

    //课程主键
    private int cId;

    public int getcId() {
        return cId;
    }

    public void setcId(int cId) {
        this.cId = cId;
    }

    //房间号
    private int cNum;

    /**
     * Returns the room number, an int here while MyCollCurrModel keeps roomId as a String, so
     * moving values between them needs conversion.
     */
    public int getcNum() {
        return cNum;
    }

    public void setcNum(int cNum) {
        this.cNum = cNum;
    }
    //课程名称
    private String cTitle;

    public String getcTitle() {
        return cTitle;
    }

    public void setcTitle(String cTitle) {
        this.cTitle = cTitle;
    }
    //课程开始时间
    private String cStartDateTime;

    public String getcStartDateTime() {
        return cStartDateTime;
    }

    public void setcStartDateTime(String cStartDateTime) {
        this.cStartDateTime = cStartDateTime;
    }
    //分类主键
    private int classId;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }
    //房间状态查询  1：未开课 2：已开课 3:已结束
    private int csKey;

    public int getCsKey() {
        return csKey;
    }

    public void setCsKey(int csKey) {
        this.csKey = csKey;
    }
    //课程收藏关联主键
    private int rCId;
    //课程收藏课程状态检测
    private int rCRedit;

    /**
     * rCId, rCRedit and rState are independent ints; setting one never updates another.
     */
    public int getrCId() {
        return rCId;
    }

    public void setrCId(int rCId) {
        this.rCId = rCId;
    }

    public int getrCRedit() {
        return rCRedit;
    }

    public void setrCRedit(int rCRedit) {
        this.rCRedit = rCRedit;
    }
    //课程收藏标记
    private int rState;

    public int getrState() {
        return rState;
    }

    public void setrState(int rState) {
        this.rState = rState;
    }

    //课程回放视频
    private String cVideo;

    public String getcVideo() {
        return cVideo;
    }

    public void setcVideo(String cVideo) {
        this.cVideo = cVideo;
    }
}
