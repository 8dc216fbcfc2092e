package com.jallevex.model;

/**
 * Reply under a comment: pCComment for post replies, nCComment for news replies.
 */
public class ReplyModel {

    private int pCId;
    private String iNickName;
    private String pCComment;
    private String nCComment;

    public int getpCId() {
        return pCId;
    }

    public String getiNickName() {
        return iNickName;
    }

    public String getpCComment() {
        return pCComment;
    }

    public String getnCComment() {
        return nCComment;
    }
}
