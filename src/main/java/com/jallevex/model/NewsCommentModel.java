/*
 * Holds one comment on a news item with the commenter's photo, nickname and id, the text, state,
 * like flag, reply count and a list of ReplyModel replies. Accessors only read or write their own
 * field. The comment time is held twice, as the long nCTime and the String dateTime, and nothing
 * here keeps the two in step.
 */
package com.jallevex.model;

import java.util.List;

public class NewsCommentModel {
    private String iPhoto;
    private int aBlocked;
    private int uId;
    private String dateTime;
    private String nCComment;
    private String iNickName;
    private int nCId;
    private int nCState;
    private long nCTime;
    private List<ReplyModel> replys;

    public int getaBlocked() {
        return aBlocked;
    }

    public void setaBlocked(int aBlocked) {
        this.aBlocked = aBlocked;
    }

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

    public int getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    public int getnCId() {
        return nCId;
    }

    public void setnCId(int nCId) {
        this.nCId = nCId;
    }

    public int getnCState() {
        return nCState;
    }

    public void setnCState(int nCState) {
        this.nCState = nCState;
    }

    public long getnCTime() {
        return nCTime;
    }

    public void setnCTime(long nCTime) {
        this.nCTime = nCTime;
    }

    /**
     * nComCount is set independently of replys, so it need not equal replys.size().
     */
    public int getnComCount() {
        return nComCount;
    }

    public void setnComCount(int nComCount) {
        this.nComCount = nComCount;
    }

    public List<ReplyModel> getReplys() {
        return replys;
    }

    /**
     * Stores the caller's list itself, not a copy; a null list is kept as null.
     */
    public void setReplys(List<ReplyModel> replys) {
        this.replys = replys;
    }

    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }

    /**
     * Declared after the accessors that use them; they start at 0 like the other ints.
     */
    private int likeFlag;
    private int nComCount;
    public String getnCComment() {
        return nCComment;
    }

    public void setnCComment(String nCComment) {
        this.nCComment = nCComment;
    }
}
