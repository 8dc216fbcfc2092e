package com.jallevex.entity;

/**
 * Reply of getCourseFirstList; no caller reads its fields.
 */
public class CourseFirstEntity {
}
