/*
 * Groups the detail data for the current course: a top section, a list of teacher records and a
 * mapssMap value, each with a plain getter and setter.
 */
package com.jallevex.model;

import java.util.List;

/**
 * 当前课详情Model
 */
public class CurrDetailsModel {

    private MapssMap mapssMap;

    /**
     * result backs two getter/setter pairs, getTeacherDatas/setTeacherDatas and
     * getTeacherData/setTeacherData, so a list set through either one is returned by both.
     */
    private List<TeacherDataModel> result;
    private CurrTopModel top;

    public CurrTopModel getTop() {
        return top;
    }

    public void setTop(CurrTopModel top) {
        this.top = top;
    }

    public List<TeacherDataModel> getTeacherDatas() {
        return result;
    }

    public void setTeacherDatas(List<TeacherDataModel> teacherDatas) {
        this.result = teacherDatas;
    }

    public void setTeacherData(List<TeacherDataModel> teacherData) {
        this.result = teacherData;
    }

    public List<TeacherDataModel> getTeacherData() {
        return result;
    }

    public MapssMap getMapssMap() {
        return mapssMap;
    }

    public void setMapssMap(MapssMap mapssMap) {
        this.mapssMap = mapssMap;
    }
}
