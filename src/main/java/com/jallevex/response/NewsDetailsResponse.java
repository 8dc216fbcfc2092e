/*
 * Holds one NewsSelectModel in data, read and replaced through a plain getter and setter.
 */
package com.jallevex.response;

import com.jallevex.model.NewsSelectModel;

public class NewsDetailsResponse {

    private NewsSelectModel data;

    public NewsSelectModel getData() {
        return data;
    }

    public void setData(NewsSelectModel data) {
        this.data = data;
    }
}
