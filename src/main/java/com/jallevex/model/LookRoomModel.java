/*
 * Holds two strings, room_password and back_password, through plain getters and setters; both stay
 * null until set and are stored exactly as given.
 */
package com.jallevex.model;

public class LookRoomModel {
    private String room_password;
    private String back_password;

    public String getRoom_password() {
        return room_password;
    }

    public void setRoom_password(String room_password) {
        this.room_password = room_password;
    }

    public String getBack_password() {
        return back_password;
    }

    public void setBack_password(String back_password) {
        this.back_password = back_password;
    }

}
