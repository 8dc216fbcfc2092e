/*
 * Holds three string flags, wxFlag, wbFlag and qqFlag, each null until set and stored as given,
 * with no parsing or checks.
 */
package com.jallevex.model;

public class BindingModel {

    private String wxFlag;
    private String wbFlag;
    private String qqFlag;

    public String getWxFlag() {
        return wxFlag;
    }

    public void setWxFlag(String wxFlag) {
        this.wxFlag = wxFlag;
    }

    public String getWbFlag() {
        return wbFlag;
    }

    public void setWbFlag(String wbFlag) {
        this.wbFlag = wbFlag;
    }

    public String getQqFlag() {
        return qqFlag;
    }

    public void setQqFlag(String qqFlag) {
        this.qqFlag = qqFlag;
    }
}
