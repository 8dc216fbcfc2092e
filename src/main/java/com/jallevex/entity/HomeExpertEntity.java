/*
 * Wraps one list of HomeExpertModel in data, read through its getter.
 */
package com.jallevex.entity;

import com.jallevex.model.HomeExpertModel;

import java.util.List;

public class HomeExpertEntity {

    private List<HomeExpertModel> data;

    public List<HomeExpertModel> getData() {
        return data;
    }
}
