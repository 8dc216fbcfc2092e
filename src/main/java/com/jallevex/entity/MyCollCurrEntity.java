/*
 * Wraps one list of MyCollCurrModel in data, exposed by a getter only.
 */
package com.jallevex.entity;

import com.jallevex.model.MyCollCurrModel;

import java.util.List;

public class MyCollCurrEntity {

    private List<MyCollCurrModel> data;

    public List<MyCollCurrModel> getData() {
        return data;
    }
}
