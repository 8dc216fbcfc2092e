/*
 * Event object whose only field is an int status, assigned through setStatus.
 */
package com.jallevex.model.event;

public class CreateCrouseEvent {

    private int status;

    public void setStatus(int status) {
        this.status = status;
    }
}
