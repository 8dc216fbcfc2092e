/*
 * Carries one course entry as fields with getters and setters, plus a toString that prints every
 * field on one line. Setters store values unchanged, so the state codes noted on the fields are
 * not enforced.
 */
package com.jallevex.model;

import java.util.Arrays;

public class CrouseDataBean {

    private String roomid;//房间ID
    private String ccover;//课封面
    private int ckey;//试听--0：不是试听，1：试听
    private int state;//状态--0:未上课，1：直播中，2：重播中
    private String ctitle;//课的标题
    /**
     * Both times are longs with no unit fixed here, and the class never compares them.
     */
    private long cendtime;
    private long cstarttime;
    private int cid;//课ID
    /**
     * The array is stored and returned by reference, so changes made to it after setTags, or
     * through getTags, are seen by every holder of this bean.
     */
    private String[] tags;

    @Override
    public String toString() {
        // Arrays.toString prints the elements, so tags {"a","b"} gives tags=[a, b], and a null
        // array prints tags=null without throwing; null string fields also print as null.
        return "CrouseDataBean{" +
                "roomid='" + roomid + '\'' +
                ", ccover='" + ccover + '\'' +
                ", ckey=" + ckey +
                ", state=" + state +
                ", ctitle='" + ctitle + '\'' +
                ", cendtime=" + cendtime +
                ", cstarttime=" + cstarttime +
                ", cid=" + cid +
                ", tags=" + Arrays.toString(tags) +
                '}';
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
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

    public int getCkey() {
        return ckey;
    }

    public void setCkey(int ckey) {
        this.ckey = ckey;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCtitle() {
        return ctitle;
    }

    public void setCtitle(String ctitle) {
        this.ctitle = ctitle;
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

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
