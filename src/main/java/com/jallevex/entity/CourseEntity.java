/*
 * Wraps one list of CourseModel under the field bfCourseList.
 */
package com.jallevex.entity;

import com.jallevex.model.CourseModel;

import java.util.List;

public class CourseEntity {

    private List<CourseModel> bfCourseList;

    public List<CourseModel> getBfCourseList() {
        return bfCourseList;
    }
}
