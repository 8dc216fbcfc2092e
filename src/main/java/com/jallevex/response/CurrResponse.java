/*
 * A read-only holder for a reply whose data is a CourseFirstModel.
 */
package com.jallevex.response;

import com.jallevex.model.CourseFirstModel;

public class CurrResponse {

    private CourseFirstModel data;

    public CourseFirstModel getData() {
        return data;
    }
}
