/*
 * A read-only holder for a reply's numeric status and its BindingModel data.
 */
package com.jallevex.response;

import com.jallevex.model.BindingModel;

public class BindingResponse {

    private int status;
    private BindingModel data;

    public int getStatus() {
        return status;
    }

    public BindingModel getData() {
        return data;
    }
}
