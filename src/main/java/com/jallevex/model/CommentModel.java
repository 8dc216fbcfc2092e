/*
 * Holds one comment: author nickname and photo, text, a date string, int ids and state values, a
 * count and a list of ReplyModel replies; every accessor just reads or assigns its field.
 */
package com.jallevex.model;

import java.util.List;

public class CommentModel {
    private String iNickName;
    private String dateTime;
    private String iPhoto;
    private String pCComment;
    private int pCId;
    private int pCState;
    /**
     * Stored apart from replys; nothing here keeps it equal to the size of that list.
     */
    private int postComCount;
    private int pId;

    /**
     * Null until setReplys runs; setReplys keeps the caller's list and getReplys returns that same
     * object.
     */
    private List<ReplyModel> replys;
    private int comFlag;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getiNickName() {
        return iNickName;
    }

    public void setiNickName(String iNickName) {
        this.iNickName = iNickName;
    }

    public String getiPhoto() {
        return iPhoto;
    }

    public void setiPhoto(String iPhoto) {
        this.iPhoto = iPhoto;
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

    public int getpCState() {
        return pCState;
    }

    public void setpCState(int pCState) {
        this.pCState = pCState;
    }

    public int getPostComCount() {
        return postComCount;
    }

    public void setPostComCount(int postComCount) {
        this.postComCount = postComCount;
    }

    public List<ReplyModel> getReplys() {
        return replys;
    }

    public void setReplys(List<ReplyModel> replys) {
        this.replys = replys;
    }

    public int getComFlag() {
        return comFlag;
    }

    public void setComFlag(int comFlag) {
        this.comFlag = comFlag;
    }

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }
}
