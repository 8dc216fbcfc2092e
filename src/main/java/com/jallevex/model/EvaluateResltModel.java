/*
 * Holds one comment record with ids, text, a read state and a time string, and implements
 * Serializable. Setters store values as given, and no serialVersionUID is declared.
 */
package com.jallevex.model;

import java.io.Serializable;

/**
 * 评论Model
 */
public class EvaluateResltModel implements Serializable {

    private int pCId;//评论ID
    private String pCComment;//评论内容
    private int pId;//图片ID
    private int uId;//用户ID
    private int pCState;//评论状态--0：未读，1：已读
    /**
     * The time is kept as a String, so no date format is parsed or checked here.
     */
    private String dateTime;//评论时间

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    /**
     * Under the JavaBeans naming rule, getpCState maps to the property pCState, which matches the
     * field; renamed to getPCState it would map to PCState instead.
     */
    public int getpCState() {
        return pCState;
    }

    public void setpCState(int pCState) {
        this.pCState = pCState;
    }

    public String getpCComment() {
        return pCComment;
    }

    public void setpCComment(String pCComment) {
        this.pCComment = pCComment;
    }

    public int getpCId() {
        return pCId;
    }

    public void setpCId(int pCId) {
        this.pCId = pCId;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }
}
