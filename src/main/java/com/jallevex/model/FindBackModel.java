/*
 * Record of four strings, back_id, live_id, start and end, each with a getter and setter. start
 * and end are kept as plain text with no parsing or checks, so whatever format arrives passes
 * through unchanged.
 */
package com.jallevex.model;

public class FindBackModel {

    private String back_id;
    private String live_id;
    private String start;
    private String end;

    public String getBack_id() {
        return back_id;
    }

    public void setBack_id(String back_id) {
        this.back_id = back_id;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
