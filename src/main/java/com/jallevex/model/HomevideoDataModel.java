package com.jallevex.model;

/**
 * A video row of the home page: a series-course row plus the lecturer's name and photo.
 */
public class HomevideoDataModel extends HomePageSeriesCoursesModel {

    private String rname;
    private String iphoto;

    public String getRname() {
        return rname;
    }

    public String getIphoto() {
        return iphoto;
    }
}
