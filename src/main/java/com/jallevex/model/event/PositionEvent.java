/*
 * Mutable holder for a pair of strings (jRReUrl and jRReUrlName), a status, an id, a
 * JobResumeModel and an updatePhoto value. Callers set and read them through plain getters and
 * setters, with no validation or derived state.
 */
package com.jallevex.model.event;

import com.jallevex.model.JobResumeModel;

public class PositionEvent {
    private String jRReUrl;
    private String jRReUrlName;
    private int status;
    private int id;
    private JobResumeModel jobResumeModel;
    /**
     * Explicitly starts at 0, like every other int field here; the object fields stay null until
     * their setters run.
     */
    private int updatePhoto=0;

    public String getjRReUrl() {
        return jRReUrl;
    }

    public void setjRReUrl(String jRReUrl) {
        this.jRReUrl = jRReUrl;
    }

    public String getjRReUrlName() {
        return jRReUrlName;
    }

    public void setjRReUrlName(String jRReUrlName) {
        this.jRReUrlName = jRReUrlName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public JobResumeModel getJobResumeModel() {
        return jobResumeModel;
    }

    public void setJobResumeModel(JobResumeModel jobResumeModel) {
        this.jobResumeModel = jobResumeModel;
    }

    public int getUpdatePhoto() {
        return updatePhoto;
    }

    public void setUpdatePhoto(int updatePhoto) {
        this.updatePhoto = updatePhoto;
    }
}
