/*
 * Holds one reply to a comment. It uses the same id, state, text and time fields as CurrEavlModel
 * but has no blocked flag, photo or nested replies, and it does not implement Serializable. Each
 * setter stores its argument unchanged.
 */
package com.jallevex.model;

/**
 * 当前课，老师回复评论Model
 */
public class CurrReplyModel {
    private int ceid;
    private int uid;
    private boolean cistate;
    private int ciid;
    /**
     * No range is checked for cestate; any int the caller sets is kept.
     */
    private int cestate;
    private int aid;
    private String ceeval;
    /**
     * cetime is a long, the same type as CurrEavlModel.cetime, so reply and comment times can be
     * compared without conversion.
     */
    private long cetime;
    private String inickname;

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

    public String getInickname() {
        return inickname;
    }

    public void setInickname(String inickname) {
        this.inickname = inickname;
    }
}
