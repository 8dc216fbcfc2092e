/*
 * Holds one home banner entry: a cover string and aburl, which is stored as an int rather than a
 * string.
 */
package com.jallevex.model;

/**
 * 首页Banner
 */
public class HomeBannerModel {
    private String abcover;
    private int aburl;

    public String getAbcover() {
        return abcover;
    }

    public void setAbcover(String abcover) {
        this.abcover = abcover;
    }

    public int getAburl() {
        return aburl;
    }

    public void setAburl(int aburl) {
        this.aburl = aburl;
    }
}
