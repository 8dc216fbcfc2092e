/*
 * Public-field tree: data lists AllCourse groups, each listing Course entries; both inner classes
 * are non-static, so each instance needs an enclosing instance.
 */
package com.jallevex.model;

import java.util.List;

public class AllCourseBean {

    public List<AllCourse> data;

    public class AllCourse {
        public int cid;
        public String ctitle;
        public List<Course> course;

        public class Course {
            public int cid;
            public String ctitle;
            public int hotnum;
            public String roomid;
            public String ccover;
        }
    }
}
