/*
 * Wraps one list of HomeBannerModel in data, with a getter only.
 */
package com.jallevex.entity;

import com.jallevex.model.HomeBannerModel;

import java.util.List;

public class HomeBannerEntity {

    private List<HomeBannerModel> data;

    public List<HomeBannerModel> getData() {
        return data;
    }
}
