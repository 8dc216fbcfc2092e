/*
 * A status code, a list of HomePageSeriesCoursesModel, and one courseClassCover string kept beside
 * the list rather than in any item; all three are read through getters only.
 */
package com.jallevex.entity;

import com.jallevex.model.HomePageSeriesCoursesModel;

import java.util.List;

public class HomePageSeriesCoursesEntity {

    private int status;
    private List<HomePageSeriesCoursesModel> data;
    private String courseClassCover;

    public int getStatus() {
        return status;
    }

    public List<HomePageSeriesCoursesModel> getData() {
        return data;
    }

    public String getCourseClassCover() {
        return courseClassCover;
    }
}
