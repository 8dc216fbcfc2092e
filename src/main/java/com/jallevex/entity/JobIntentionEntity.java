/*
 * The data list of JobIntentionModel that JobSeekerActivity appends to its adapter.
 */
package com.jallevex.entity;

import com.jallevex.model.JobIntentionModel;

import java.util.List;

public class JobIntentionEntity {

    private List<JobIntentionModel> data;

    public List<JobIntentionModel> getData() {
        return data;
    }
}
