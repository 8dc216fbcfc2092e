/*
 * Holds four strings, back_id, room_id, back_password and live_id, each with a plain getter and
 * setter. The names keep their underscores, so accessor names such as getBack_id follow them
 * exactly, and unset values read null.
 */
package com.jallevex.model;

public class PlayModel {
    private String back_id;

    public String getBack_id() {
        return back_id;
    }

    public void setBack_id(String back_id) {
        this.back_id = back_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getBack_password() {
        return back_password;
    }

    public void setBack_password(String back_password) {
        this.back_password = back_password;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    private String room_id;
    private String back_password;
    private String live_id;

}
