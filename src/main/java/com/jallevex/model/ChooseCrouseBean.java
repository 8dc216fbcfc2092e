/*
 * Wraps one ChooseCrouseTypeBean in the public data field, also reachable through getData and
 * setData.
 */
package com.jallevex.model;

public class ChooseCrouseBean {

    public ChooseCrouseTypeBean data;

    public ChooseCrouseTypeBean getData() {
        return data;
    }

    public void setData(ChooseCrouseTypeBean data) {
        this.data = data;
    }
}
