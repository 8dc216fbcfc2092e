/*
 * Carries one string, abcover, with a plain getter and setter.
 */
package com.jallevex.model;

public class BannerBean {
    private String abcover;
    public String getAbcover() {
        return abcover;
    }

    public void setAbcover(String abcover) {
        this.abcover = abcover;
    }
}
