/*
 * Event object carrying one int status, with a getter and setter.
 */
package com.jallevex.model.event;

public class CarEntEvent {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
