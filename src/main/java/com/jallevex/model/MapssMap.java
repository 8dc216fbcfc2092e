/*
 * Holds a single string, cidesc, behind a getter and setter.
 */
package com.jallevex.model;

//地图类
public class MapssMap {
    private String cidesc;

    public String getCidesc() {
        return cidesc;
    }

    public void setCidesc(String cidesc) {
        this.cidesc = cidesc;
    }
}
