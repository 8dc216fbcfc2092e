/*
 * A status code with a single CompanyInfoSelectModel rather than a list, both read through getters
 * only.
 */
package com.jallevex.entity;

import com.jallevex.model.CompanyInfoSelectModel;

public class CompanyInfoSelectEntity {

    private int status;
    private CompanyInfoSelectModel data;

    public int getStatus() {
        return status;
    }

    public CompanyInfoSelectModel getData() {
        return data;
    }
}
