/*
 * Reply wrapper with a numeric status and one PositionModel in data, read through getters only,
 * with no setters.
 */
package com.jallevex.entity;

import com.jallevex.model.PositionModel;

public class PositionEntity {

    private int status;
    private PositionModel data;

    public int getStatus() {
        return status;
    }

    public PositionModel getData() {
        return data;
    }
}
