/*
 * A status code and the eavlList of CurrEavlModel, each with a getter and no setter.
 */
package com.jallevex.entity;

import com.jallevex.model.CurrEavlModel;

import java.util.List;

public class CurrEavlEntity {

    private int status;
    private List<CurrEavlModel> eavlList;

    public int getStatus() {
        return status;
    }

    public List<CurrEavlModel> getEavlList() {
        return eavlList;
    }
}
