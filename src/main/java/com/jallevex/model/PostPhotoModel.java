/*
 * Serializable entry of a post's postPhotoList: three strings, pPUrl, pPCont and pVId, each with a
 * getter and setter. Being Serializable lets it travel inside a serialized PostModel.
 */
package com.jallevex.model;

import java.io.Serializable;

public class PostPhotoModel implements Serializable {

    private String pPUrl;
    private String pPCont;
    private String pVId;

    public String getpPUrl() {
        return pPUrl;
    }

    public void setpPUrl(String pPUrl) {
        this.pPUrl = pPUrl;
    }

    public String getpPCont() {
        return pPCont;
    }

    public void setpPCont(String pPCont) {
        this.pPCont = pPCont;
    }

    public String getpVId() {
        return pVId;
    }

    public void setpVId(String pVId) {
        this.pVId = pVId;
    }
}
