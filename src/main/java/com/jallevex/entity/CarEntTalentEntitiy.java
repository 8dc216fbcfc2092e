/*
 * Result passed to bfJobWorkSelectListByComResult: a status code and a list of CarEntTalentModel,
 * both read through getters only.
 */
package com.jallevex.entity;

import com.jallevex.model.CarEntTalentModel;

import java.util.List;

public class CarEntTalentEntitiy {

    private int status;
    private List<CarEntTalentModel> data;

    public int getStatus() {
        return status;
    }

    public List<CarEntTalentModel> getData() {
        return data;
    }
}
