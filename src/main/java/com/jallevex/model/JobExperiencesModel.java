/*
 * Holds one work-experience entry of a resume and implements Serializable;
 * JobResumeExperienceModel keeps a list of these. Setters store values unchanged, and no
 * serialVersionUID is declared.
 */
package com.jallevex.model;

import java.io.Serializable;

/**
 * 招聘B端，工作经历
 */
public class JobExperiencesModel implements Serializable {
    private String jECompany;//公司名称
    private String jEContent;//工作内容描述
    /**
     * Start and end times are Strings, so nothing parses them or checks that the end comes after
     * the start.
     */
    private String jEEndTimeStr;//工作结束时间
    private int jEId;//ID
    private String jEJob;//工作名称
    private String jEStartTimeStr;//开始工作时间

    /**
     * Under the JavaBeans naming rule, getjECompany maps to the property jECompany, which matches
     * the field; renamed to getJECompany it would map to JECompany instead.
     */
    public String getjECompany() {
        return jECompany;
    }

    public void setjECompany(String jECompany) {
        this.jECompany = jECompany;
    }

    public String getjEContent() {
        return jEContent;
    }

    public void setjEContent(String jEContent) {
        this.jEContent = jEContent;
    }

    public String getjEEndTimeStr() {
        return jEEndTimeStr;
    }

    public void setjEEndTimeStr(String jEEndTimeStr) {
        this.jEEndTimeStr = jEEndTimeStr;
    }

    public int getjEId() {
        return jEId;
    }

    public void setjEId(int jEId) {
        this.jEId = jEId;
    }

    public String getjEJob() {
        return jEJob;
    }

    public void setjEJob(String jEJob) {
        this.jEJob = jEJob;
    }

    public String getjEStartTimeStr() {
        return jEStartTimeStr;
    }

    public void setjEStartTimeStr(String jEStartTimeStr) {
        this.jEStartTimeStr = jEStartTimeStr;
    }
}
