package com.jallevex.model;

/**
 * A course found by the search; same fields as CourseModel.
 */
public class SearchCourseModel extends CourseModel {
}
