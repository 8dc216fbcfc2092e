/*
 * Search reply wrapper; its listLike field carries the SearchCourseModel rows, exposed through a
 * getter only.
 */
package com.jallevex.entity;

import com.jallevex.model.SearchCourseModel;

import java.util.List;

public class SearchCurrEntity {

    private List<SearchCourseModel> listLike;

    public List<SearchCourseModel> getListLike() {
        return listLike;
    }
}
