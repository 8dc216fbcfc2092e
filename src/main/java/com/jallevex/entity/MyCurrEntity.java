/*
 * Wraps one list of MyCurrModel in data, with a getter only.
 */
package com.jallevex.entity;

import com.jallevex.model.MyCurrModel;

import java.util.List;

public class MyCurrEntity {

    private List<MyCurrModel> data;

    public List<MyCurrModel> getData() {
        return data;
    }
}
