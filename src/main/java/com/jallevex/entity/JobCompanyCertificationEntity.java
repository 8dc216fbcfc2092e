/*
 * A status code with one JobCompanyCertificationModel rather than a list, both read through
 * getters without setters.
 */
package com.jallevex.entity;

import com.jallevex.model.JobCompanyCertificationModel;

public class JobCompanyCertificationEntity {

    private int status;
    private JobCompanyCertificationModel data;

    public int getStatus() {
        return status;
    }

    public JobCompanyCertificationModel getData() {
        return data;
    }
}
