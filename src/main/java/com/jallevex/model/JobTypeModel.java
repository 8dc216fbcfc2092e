/*
 * Pairs an int jtid with a string jttitle, each behind a plain getter and setter, defaulting to 0
 * and null.
 */
package com.jallevex.model;

public class JobTypeModel {
    private int jtid;
    private String jttitle;

    public int getJtid() {
        return jtid;
    }

    public void setJtid(int jtid) {
        this.jtid = jtid;
    }

    public String getJttitle() {
        return jttitle;
    }

    public void setJttitle(String jttitle) {
        this.jttitle = jttitle;
    }
}
