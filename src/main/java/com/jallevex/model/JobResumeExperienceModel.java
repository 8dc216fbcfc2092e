/*
 * Groups a resume's work-experience and education lists. The fields are package-private, so code
 * in the same package can read or replace them without the accessors, and the lists are stored and
 * returned by reference.
 */
package com.jallevex.model;

import java.util.List;

public class JobResumeExperienceModel {

    List<JobExperiencesModel> jobExperiences;
    List<JobLearnsModel> jobLearns;


    public List<JobExperiencesModel> getJobExperiences() {
        return jobExperiences;
    }

    public void setJobExperiences(List<JobExperiencesModel> jobExperiences) {
        this.jobExperiences = jobExperiences;
    }

    public List<JobLearnsModel> getJobLearns() {
        return jobLearns;
    }

    public void setJobLearns(List<JobLearnsModel> jobLearns) {
        this.jobLearns = jobLearns;
    }
}
