/*
 * Carries one resume record as a serializable bean: scalar fields for the person and the wanted
 * job, plus lists of JobExperiencesModel and JobLearnsModel entries. Each accessor pair only reads
 * or writes its own field, with no validation, conversion or link between fields, so callers
 * decide what every int code and string means. Unset ints read as 0, and unset strings and lists
 * read as null. No serialVersionUID is declared, so Java derives one from the class shape, and
 * adding, removing or retyping a field makes previously serialized instances fail to deserialize.
 */
package com.jallevex.model;

import java.io.Serializable;
import java.util.List;

public class JobResumeModel implements Serializable {
    private int bRId;
    private int aBlocked;
    private String bRName;
    private String jIntroduction;
    /**
     * jRBirthday and jRBirthdayStr are separate strings; setting one never updates the other, so a
     * caller that changes a birthday must set both if both are read.
     */
    private String jRBirthday;
    private String jRBirthdayStr;
    private int jRDiploma;
    private int jRId;
    private int jRJob;
    private int jRMoney;
    private String jRName;
    private String jRPhone;
    private String jRPhoto;
    private String jRReUrl;
    private String jRReUrlName;
    private int jRSex;
    private String jRTimeStr;
    private int jRYear;
    /**
     * Serializing an instance succeeds only if these list objects and every element in them are
     * themselves serializable; a null list serializes as null.
     */
    private List<JobExperiencesModel> jobExperiences;
    private List<JobLearnsModel> jobLearns;

    public int getbRId() {
        return bRId;
    }

    public void setbRId(int bRId) {
        this.bRId = bRId;
    }

    public int getaBlocked() {
        return aBlocked;
    }

    public void setaBlocked(int aBlocked) {
        this.aBlocked = aBlocked;
    }

    public String getbRName() {
        return bRName;
    }

    public void setbRName(String bRName) {
        this.bRName = bRName;
    }

    public String getjIntroduction() {
        return jIntroduction;
    }

    public void setjIntroduction(String jIntroduction) {
        this.jIntroduction = jIntroduction;
    }

    public String getjRBirthday() {
        return jRBirthday;
    }

    public void setjRBirthday(String jRBirthday) {
        this.jRBirthday = jRBirthday;
    }

    public String getjRBirthdayStr() {
        return jRBirthdayStr;
    }

    public void setjRBirthdayStr(String jRBirthdayStr) {
        this.jRBirthdayStr = jRBirthdayStr;
    }

    public int getjRDiploma() {
        return jRDiploma;
    }

    public void setjRDiploma(int jRDiploma) {
        this.jRDiploma = jRDiploma;
    }

    public int getjRId() {
        return jRId;
    }

    public void setjRId(int jRId) {
        this.jRId = jRId;
    }

    public int getjRJob() {
        return jRJob;
    }

    public void setjRJob(int jRJob) {
        this.jRJob = jRJob;
    }

    public int getjRMoney() {
        return jRMoney;
    }

    public void setjRMoney(int jRMoney) {
        this.jRMoney = jRMoney;
    }

    public String getjRName() {
        return jRName;
    }

    public void setjRName(String jRName) {
        this.jRName = jRName;
    }

    public String getjRPhone() {
        return jRPhone;
    }

    public void setjRPhone(String jRPhone) {
        this.jRPhone = jRPhone;
    }

    public String getjRPhoto() {
        return jRPhoto;
    }

    public void setjRPhoto(String jRPhoto) {
        this.jRPhoto = jRPhoto;
    }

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

    public int getjRSex() {
        return jRSex;
    }

    public void setjRSex(int jRSex) {
        this.jRSex = jRSex;
    }

    public String getjRTimeStr() {
        return jRTimeStr;
    }

    public void setjRTimeStr(String jRTimeStr) {
        this.jRTimeStr = jRTimeStr;
    }

    public int getjRYear() {
        return jRYear;
    }

    public void setjRYear(int jRYear) {
        this.jRYear = jRYear;
    }

    public List<JobExperiencesModel> getJobExperiences() {
        return jobExperiences;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getJobExperiences, and the reverse.
     */
    public void setJobExperiences(List<JobExperiencesModel> jobExperiences) {
        this.jobExperiences = jobExperiences;
    }

    public List<JobLearnsModel> getJobLearns() {
        return jobLearns;
    }

    public void setJobLearns(List<JobLearnsModel> jobLearns) {
        this.jobLearns = jobLearns;
    }

    public int getuId() {
        return uId;
    }

    public void setuId(int uId) {
        this.uId = uId;
    }

    /**
     * Declared after its accessors, which Java allows; it is read and written like the other int
     * fields and starts at 0.
     */
    private int uId;

}
