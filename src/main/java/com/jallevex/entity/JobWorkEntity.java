/*
 * Result passed to bfJobWorkSelectListResult: a status code and a list of JobWorkModel.
 */
package com.jallevex.entity;

import com.jallevex.model.JobWorkModel;

import java.util.List;

public class JobWorkEntity {

    private int status;
    private List<JobWorkModel> data;

    public int getStatus() {
        return status;
    }

    public List<JobWorkModel> getData() {
        return data;
    }
}
