/*
 * Holds one list of SearchCourseModel items; the setter stores the given reference as is, and it
 * stays null until set.
 */
package com.jallevex.model.event;

import com.jallevex.model.SearchCourseModel;

import java.util.List;

public class SearchEvent {
    private List<SearchCourseModel> list;

    public List<SearchCourseModel> getList() {
        return list;
    }

    public void setList(List<SearchCourseModel> list) {
        this.list = list;
    }
}
