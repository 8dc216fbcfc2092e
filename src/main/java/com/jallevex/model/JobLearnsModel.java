/*
 * Holds one education entry of a resume and implements Serializable; JobResumeExperienceModel
 * keeps a list of these. Setters store values unchanged, and no serialVersionUID is declared.
 */
package com.jallevex.model;

import java.io.Serializable;

/**
 * 招聘B端，教育经历
 */
public class JobLearnsModel implements Serializable {
    /**
     * Start and end times are Strings, so no format or order between them is checked.
     */
    private String jLEndTimeStr;//结束时间
    private int jLId;//ID
    private String jLLearn;//专业
    private String jLSchool;//学校名称
    private String jLStartTimeStr;//开始上学时间
    public String getjLEndTimeStr() {
        return jLEndTimeStr;
    }

    public void setjLEndTimeStr(String jLEndTimeStr) {
        this.jLEndTimeStr = jLEndTimeStr;
    }

    public int getjLId() {
        return jLId;
    }

    public void setjLId(int jLId) {
        this.jLId = jLId;
    }

    public String getjLLearn() {
        return jLLearn;
    }

    public void setjLLearn(String jLLearn) {
        this.jLLearn = jLLearn;
    }

    public String getjLSchool() {
        return jLSchool;
    }

    public void setjLSchool(String jLSchool) {
        this.jLSchool = jLSchool;
    }

    public String getjLStartTimeStr() {
        return jLStartTimeStr;
    }

    public void setjLStartTimeStr(String jLStartTimeStr) {
        this.jLStartTimeStr = jLStartTimeStr;
    }
}
