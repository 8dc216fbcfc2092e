/*
 * Two separate lists, HomeliveDataModel items in liveData and HomevideoDataModel items in
 * videoData, each with its own getter and no setter.
 */
package com.jallevex.entity;

import com.jallevex.model.HomeliveDataModel;
import com.jallevex.model.HomevideoDataModel;

import java.util.List;

public class HomeCourseDataEntity {

    private List<HomeliveDataModel> liveData;
    private List<HomevideoDataModel> videoData;

    public List<HomeliveDataModel> getLiveData() {
        return liveData;
    }

    public List<HomevideoDataModel> getVideoData() {
        return videoData;
    }
}
