/*
 * Home-page group with its own URL and name, a seriesList of HomeExpertListModel entries and
 * seriesNum. seriesNum is a separate field, not derived from the list size, so the two can
 * disagree.
 */
package com.jallevex.model;

import java.util.List;

public class HomeExpertModel {

    private String sUrl;
    private String sName;
    private List<HomeExpertListModel> seriesList;
    private int seriesNum;

    public String getsUrl() {
        return sUrl;
    }

    public String getsName() {
        return sName;
    }

    public List<HomeExpertListModel> getSeriesList() {
        return seriesList;
    }

    public int getSeriesNum() {
        return seriesNum;
    }
}
