package com.jallevex.model;

import java.util.List;

/**
 * A province of the region picker with its cities (area_list).
 */
public class CityModel implements com.bigkoo.pickerview.model.IPickerViewData {

    private String name;
    private List<AreaBean> area_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AreaBean> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<AreaBean> area_list) {
        this.area_list = area_list;
    }

    /**
     * Text of this entry in the first column of the options picker.
     */
    public String getPickerViewText() {
        return name;
    }

    public static class AreaBean {

        private int brid;
        private String name;

        public int getBrid() {
            return brid;
        }

        public void setBrid(int brid) {
            this.brid = brid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
