/*
 * Holds a two-level category tree as public fields: a list of top categories, each with its own
 * list of child series.
 */
package com.jallevex.model;

import java.util.List;

/**
 * 课程分类Bean
 */
public class CourseTypeBean {
    public List<CouseType> data;

    /**
     * CouseType and ChildType are non-static inner classes, so each instance needs an enclosing
     * outer instance to exist.
     */
    public class CouseType {
        public int cid;
        public String ctitle;
        public List<ChildType> series;

        public class ChildType {
            public int csid;
            public String cstitle;
        }
    }
}
