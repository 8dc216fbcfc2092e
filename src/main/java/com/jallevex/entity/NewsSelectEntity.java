/*
 * Wraps one list of NewsSelectModel in data, read through its getter.
 */
package com.jallevex.entity;

import com.jallevex.model.NewsSelectModel;

import java.util.List;

public class NewsSelectEntity {

    private List<NewsSelectModel> data;

    public List<NewsSelectModel> getData() {
        return data;
    }
}
