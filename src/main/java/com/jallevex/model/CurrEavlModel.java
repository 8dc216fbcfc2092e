/*
 * Holds one course comment with its author's nickname and photo and a list of replies, and
 * implements Serializable. Setters store values as given, so nothing enforces the cestate codes or
 * ties ablocked to cestate. No serialVersionUID is declared, so changing the fields changes the
 * one the runtime derives.
 */
package com.jallevex.model;

import java.io.Serializable;
import java.util.List;

/**
 * 当前课评论
 */
public class CurrEavlModel implements Serializable {
    private int ceid;//评论ID
    private int uid;
    /**
     * cistate is a boolean while cestate is an int; they are separate fields and setting one does
     * not touch the other.
     */
    private boolean cistate;
    private int ciid;
    private int cestate;//状态--0：不可见，1：可见
    private int aid;//老师ID
    private String ceeval;//评论内容
    private long cetime;//评论时间
    private boolean ablocked;//是否屏蔽
    private String inickname;//用户昵称
    private String iphoto;//用户头像
    /**
     * The list is stored and returned by reference, so adding to the list from getReplys changes
     * this comment's replies; it stays null until setReplys is called.
     */
    private List<CurrReplyModel> replys;//老师回复

    public int getCeid() {
        return ceid;
    }

    public void setCeid(int ceid) {
        this.ceid = ceid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean isCistate() {
        return cistate;
    }

    public void setCistate(boolean cistate) {
        this.cistate = cistate;
    }

    public int getCiid() {
        return ciid;
    }

    public void setCiid(int ciid) {
        this.ciid = ciid;
    }

    public int getCestate() {
        return cestate;
    }

    public void setCestate(int cestate) {
        this.cestate = cestate;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getCeeval() {
        return ceeval;
    }

    public void setCeeval(String ceeval) {
        this.ceeval = ceeval;
    }

    public long getCetime() {
        return cetime;
    }

    public void setCetime(long cetime) {
        this.cetime = cetime;
    }

    public boolean isAblocked() {
        return ablocked;
    }

    public void setAblocked(boolean ablocked) {
        this.ablocked = ablocked;
    }

    public String getInickname() {
        return inickname;
    }

    public void setInickname(String inickname) {
        this.inickname = inickname;
    }

    public String getIphoto() {
        return iphoto;
    }

    public void setIphoto(String iphoto) {
        this.iphoto = iphoto;
    }

    public List<CurrReplyModel> getReplys() {
        return replys;
    }

    public void setReplys(List<CurrReplyModel> replys) {
        this.replys = replys;
    }
}
