/*
 * Read-only record of three strings, rname, iintr and iphoto; HomeLiveModel carries fields with
 * the same names.
 */
package com.jallevex.model;

public class TeacherDataModel {

    private String rname;
    private String iintr;
    private String iphoto;

    public String getRname() {
        return rname;
    }

    public String getIintr() {
        return iintr;
    }

    public String getIphoto() {
        return iphoto;
    }
}
