/*
 * Event object carrying one int state, with a getter and setter.
 */
package com.jallevex.model.event;

public class LoginEvent {

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
