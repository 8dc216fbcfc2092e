/*
 * Entry of a HomeExpertModel's seriesList: a URL string and a name.
 */
package com.jallevex.model;

public class HomeExpertListModel {

    private String mUrl;
    private String mName;

    public String getmUrl() {
        return mUrl;
    }

    public String getmName() {
        return mName;
    }
}
