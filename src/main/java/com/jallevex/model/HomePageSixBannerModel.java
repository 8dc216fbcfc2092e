/*
 * Holds one home-page ad slot: a series id and name, a cover, three title strings, intro and photo
 * strings, and a room id with its state. Every field has a plain getter and setter, and no value
 * is checked or converted.
 */
package com.jallevex.model;

/**
 * 首页广告位
 */
public class HomePageSixBannerModel {

    private int ID;//试听时的课ID
    private int cid;//系列课ID
    private String rname;//系列课名称
    /**
     * Uppercase field names give accessors such as getCOVER and getTITLEOne; under the JavaBeans
     * rule getCOVER maps to the property COVER, which matches the field.
     */
    private String COVER;//广告图片
    private String TITLEOne;//老师姓名
    /**
     * TITLETwo and TITLEThree are Strings, so any time or count they carry is kept as ready-made
     * text and is not parsed here.
     */
    private String TITLETwo;//下次直播
    private String TITLEThree;//已上课数

    private String iintr;
    private String iphoto;

    private String roomid;//直播间ID
    /**
     * roomState is an int whose values are neither defined nor checked in this class.
     */
    private int roomState;//直播间状态


    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getIintr() {
        return iintr;
    }

    public void setIintr(String iintr) {
        this.iintr = iintr;
    }

    public String getIphoto() {
        return iphoto;
    }

    public void setIphoto(String iphoto) {
        this.iphoto = iphoto;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getTITLEOne() {
        return TITLEOne;
    }

    public void setTITLEOne(String TITLEOne) {
        this.TITLEOne = TITLEOne;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTITLETwo() {
        return TITLETwo;
    }

    public void setTITLETwo(String TITLETwo) {
        this.TITLETwo = TITLETwo;
    }

    public String getTITLEThree() {
        return TITLEThree;
    }

    public void setTITLEThree(String TITLEThree) {
        this.TITLEThree = TITLEThree;
    }

    public String getCOVER() {
        return COVER;
    }

    public void setCOVER(String COVER) {
        this.COVER = COVER;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public int getRoomState() {
        return roomState;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }
}
