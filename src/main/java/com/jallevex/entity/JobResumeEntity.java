/*
 * A status code with one JobResumeModel in data, read through getters only.
 */
package com.jallevex.entity;

import com.jallevex.model.JobResumeModel;

public class JobResumeEntity {

    private int status;
    private JobResumeModel data;

    public int getStatus() {
        return status;
    }

    public JobResumeModel getData() {
        return data;
    }
}
