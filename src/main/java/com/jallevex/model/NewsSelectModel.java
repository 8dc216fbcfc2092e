/*
 * Serializable bean for one news entry in a list: ids, poster photo and nickname, title,
 * description, image, state, and like, collect and comment counts with matching flags. Fields are
 * scattered among the accessors, and each accessor only reads or writes its own field. Counts and
 * flags are separate ints, so a caller toggling a flag must update the matching count itself. No
 * serialVersionUID is declared, so Java derives one from the fields, and changing them breaks
 * reading older serialized forms.
 */
package com.jallevex.model;

import java.io.Serializable;

public class NewsSelectModel implements Serializable {
    private String iPhoto;
    private int nId;

    private int nState;
    private int nCId;

    private int collCount;

    public int getCollCount() {
        return collCount;
    }

    public void setCollCount(int collCount) {
        this.collCount = collCount;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    private int likeFlag;

    private int likeCount;

    public String getiPhoto() {
        return iPhoto;
    }

    public void setiPhoto(String iPhoto) {
        this.iPhoto = iPhoto;
    }

    public String getiNickName() {
        return iNickName;
    }

    public void setiNickName(String iNickName) {
        this.iNickName = iNickName;
    }

    private String iNickName;

    private int commCount;

    public int getCollFlag() {
        return collFlag;
    }

    public void setCollFlag(int collFlag) {
        this.collFlag = collFlag;
    }

    private int collFlag;


    private String pTitle;

    /**
     * dateTime and cDateTime are two unrelated strings; each has its own accessors and neither is
     * derived from the other.
     */
    private String dateTime;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getCommCount() {
        return commCount;
    }

    public void setCommCount(int commCount) {
        this.commCount = commCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getnCId() {
        return nCId;
    }

    public void setnCId(int nCId) {
        this.nCId = nCId;
    }

    public String getnCImg() {
        return nCImg;
    }

    public void setnCImg(String nCImg) {
        this.nCImg = nCImg;
    }

    public int getnId() {
        return nId;
    }

    public void setnId(int nId) {
        this.nId = nId;
    }

    public int getnState() {
        return nState;
    }

    public void setnState(int nState) {
        this.nState = nState;
    }

    public String getpDesc() {
        return pDesc;
    }

    public void setpDesc(String pDesc) {
        this.pDesc = pDesc;
    }

    public String getpTitle() {
        return pTitle;
    }

    public void setpTitle(String pTitle) {
        this.pTitle = pTitle;
    }

    private String nCImg;
    private String pDesc;

    /**
     * cDateTime and nCCont are separate from dateTime and pDesc; nothing here copies or derives
     * one from another, and each reads null until set.
     */
    private String cDateTime;
    private String nCCont;

    /**
     * An int read and written as given, 0 until set.
     */
    private int lin;

    public int getLin() {
        return lin;
    }

    public void setLin(int lin) {
        this.lin = lin;
    }

    public String getcDateTime() {
        return cDateTime;
    }

    public void setcDateTime(String cDateTime) {
        this.cDateTime = cDateTime;
    }

    public String getnCCont() {
        return nCCont;
    }

    public void setnCCont(String nCCont) {
        this.nCCont = nCCont;
    }
}
