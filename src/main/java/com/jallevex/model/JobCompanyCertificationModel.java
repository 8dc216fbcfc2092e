/*
 * Holds one company certification record: card and work-card image addresses, the submit time, an
 * id, the certification state, ablocked and the company name. Setters store values as given, so
 * the austate codes are not enforced.
 */
package com.jallevex.model;

/**
 * 招聘b端，认证，企业认证
 */
public class JobCompanyCertificationModel {
    private String jccard;//单位名片的图片地址
    private String jcworkcard;//工作证图片的图片地址
    /**
     * autime is a String, so no date format is parsed or checked.
     */
    private String autime;//认证提交的时间
    private int jcid;//认证ID
    private int austate;//用户认证的状态--0：未认证，1：已认证，2：认证失败
    /**
     * ablocked is an int here, while CurrEavlModel keeps a field of the same name as a boolean; no
     * values are defined for it in this class.
     */
    private int ablocked;
    private String jcname;//企业名称

    public String getJccard() {
        return jccard;
    }

    public void setJccard(String jccard) {
        this.jccard = jccard;
    }

    public String getJcworkcard() {
        return jcworkcard;
    }

    public void setJcworkcard(String jcworkcard) {
        this.jcworkcard = jcworkcard;
    }

    public String getAutime() {
        return autime;
    }

    public void setAutime(String autime) {
        this.autime = autime;
    }

    public int getJcid() {
        return jcid;
    }

    public void setJcid(int jcid) {
        this.jcid = jcid;
    }

    public int getAustate() {
        return austate;
    }

    public void setAustate(int austate) {
        this.austate = austate;
    }

    public int getAblocked() {
        return ablocked;
    }

    public void setAblocked(int ablocked) {
        this.ablocked = ablocked;
    }

    public String getJcname() {
        return jcname;
    }

    public void setJcname(String jcname) {
        this.jcname = jcname;
    }
}
