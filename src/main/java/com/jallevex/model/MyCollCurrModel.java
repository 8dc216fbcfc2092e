/*
 * Serializable bean for one collected course entry: ids, a cover, title, room id, state codes and
 * start and end times. Each accessor touches only its own field, with no checks or derived values.
 * No serialVersionUID is declared, so changing the fields changes the derived one and breaks
 * reading earlier serialized forms.
 */
package com.jallevex.model;

import java.io.Serializable;

public class MyCollCurrModel implements Serializable {
    //课程主键
    private int cCId;

    //课程收藏标记
    private int rCRedit;

    //课程照片
    private String cscover;

    //课程类型
    private int cstate;

    //课程名称
    private String ctitle;

    //房间号
    private String roomId;

    //房间状态查询 1:未开始 2:直播中 3:已结束
    private int ckey;

    /**
     * cNum is an int, separate from the String roomId; nothing here links the two.
     */
    private int cNum;

    private int cid;


    /**
     * Both times are stored as long values, while MyCurrModel keeps its course times as strings.
     */
    private long cendtime;

    private long cstarttime;

    private int sc;

    public int getcCId() {
        return cCId;
    }

    public void setcCId(int cCId) {
        this.cCId = cCId;
    }

    public int getrCRedit() {
        return rCRedit;
    }

    public void setrCRedit(int rCRedit) {
        this.rCRedit = rCRedit;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getCkey() {
        return ckey;
    }

    public void setCkey(int ckey) {
        this.ckey = ckey;
    }

    public int getcNum() {
        return cNum;
    }

    public void setcNum(int cNum) {
        this.cNum = cNum;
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

    public long getCendtime() {
        return cendtime;
    }

    public void setCendtime(long cendtime) {
        this.cendtime = cendtime;
    }

    public long getCstarttime() {
        return cstarttime;
    }

    public void setCstarttime(long cstarttime) {
        this.cstarttime = cstarttime;
    }

    public int getCstate() {
        return cstate;
    }

    public void setCstate(int cstate) {
        this.cstate = cstate;
    }

    /**
     * The accessor pair is named CsCover while the field is cscover, so tools that go by getter
     * and setter names see a property csCover.
     */
    public String getCsCover() {
        return cscover;
    }

    public void setCsCover(String csCover) {
        this.cscover = csCover;
    }

    public int getSc() {
        return sc;
    }

    public void setSc(int sc) {
        this.sc = sc;
    }
}
