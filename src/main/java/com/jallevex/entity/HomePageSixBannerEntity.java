/*
 * Wraps one list of HomePageSixBannerModel in data; unlike several siblings it carries no status
 * field.
 */
package com.jallevex.entity;

import com.jallevex.model.HomePageSixBannerModel;

import java.util.List;

public class HomePageSixBannerEntity {

    private List<HomePageSixBannerModel> data;

    public List<HomePageSixBannerModel> getData() {
        return data;
    }
}
