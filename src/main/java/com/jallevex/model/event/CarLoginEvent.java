package com.jallevex.model.event;

/**
 * status: 0 logged in, 1 logged out.
 */
public class CarLoginEvent {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
