/*
 * Serializable home-page item, so it can be placed in a Bundle or Intent as one object. uid and
 * cid are ints, while roomid and the text fields are strings. With no serialVersionUID declared,
 * the JVM derives one from the class shape, so adding or removing fields changes it.
 */
package com.jallevex.model;

import java.io.Serializable;

public class HomeLiveModel implements Serializable {

    private int uid;
    private int cid;
    private String roomid;
    private String ctitle;
    private String ccover;
    private String rname;
    private String iintr;
    /**
     * Write-only: setLive stores a value, but no getter returns it.
     */
    private String live;
    private String iphoto;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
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

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getIintr() {
        return iintr;
    }

    public void setIintr(String iintr) {
        this.iintr = iintr;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public String getIphoto() {
        return iphoto;
    }

    public void setIphoto(String iphoto) {
        this.iphoto = iphoto;
    }
}
