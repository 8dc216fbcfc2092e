/*
 * A status code with a single JobResumeExperienceModel in data, both exposed by getters and no
 * setters.
 */
package com.jallevex.entity;

import com.jallevex.model.JobResumeExperienceModel;

public class JobResumeExperienceEntity {

    private int status;
    private JobResumeExperienceModel data;

    public int getStatus() {
        return status;
    }

    public JobResumeExperienceModel getData() {
        return data;
    }
}
