/*
 * Serializable post row whose fields differ only in letter case, pId/pid and pTitle/ptitle,
 * because Java names are case-sensitive. A reader must pick the getter that matches the list the
 * row came from; the other field stays at its default, 0 or null. Only pComFlag and pColFlag have
 * setters, so just those two can change after loading. The nested PostPhotoModel list is also
 * Serializable, keeping the whole post serializable.
 */
package com.jallevex.model;

import java.io.Serializable;
import java.util.List;

/**
 * A post. Home banner posts come with the keys pid/ptitle/ppurl, the other lists with pId/pTitle.
 */
public class PostModel implements Serializable {

    /**
     * getpId and getPid differ only in case; using the wrong one silently yields 0.
     */
    private int pId;
    private int pid;
    private int uId;
    private String pTitle;
    private String ptitle;
    private String ppurl;
    private String iNickName;
    private String iPhoto;
    private String pTime;
    private String pDesc;
    private String pCcont;
    private int pNum;
    private int commentCount;
    private int likeCount;
    private int pComFlag;
    private int pColFlag;
    private int pState;
    private int pKey;
    private String pCover;
    private String pVUrl;
    private String pVId;
    private String photoUrl;
    /**
     * Stays null when nothing fills it; the getter returns this same list, so edits to it change
     * the post.
     */
    private List<PostPhotoModel> postPhotoList;

    public int getpId() {
        return pId;
    }

    public int getPid() {
        return pid;
    }

    public int getuId() {
        return uId;
    }

    public String getpTitle() {
        return pTitle;
    }

    public String getPtitle() {
        return ptitle;
    }

    public String getPpurl() {
        return ppurl;
    }

    public String getiNickName() {
        return iNickName;
    }

    public String getiPhoto() {
        return iPhoto;
    }

    public String getpTime() {
        return pTime;
    }

    public String getpDesc() {
        return pDesc;
    }

    public String getpCcont() {
        return pCcont;
    }

    public int getpNum() {
        return pNum;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getpComFlag() {
        return pComFlag;
    }

    public void setpComFlag(int pComFlag) {
        this.pComFlag = pComFlag;
    }

    public int getpColFlag() {
        return pColFlag;
    }

    public void setpColFlag(int pColFlag) {
        this.pColFlag = pColFlag;
    }

    public int getpState() {
        return pState;
    }

    public int getpKey() {
        return pKey;
    }

    public String getpCover() {
        return pCover;
    }

    public String getpVUrl() {
        return pVUrl;
    }

    public String getpVId() {
        return pVId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public List<PostPhotoModel> getPostPhotoList() {
        return postPhotoList;
    }
}
