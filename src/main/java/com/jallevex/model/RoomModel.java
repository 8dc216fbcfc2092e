/*
 * Serializable room record of five strings. room_mb and order have setters but no getters, so
 * values written to them can't be read back through this class. room_id, room_name and room_zt
 * have both a getter and a setter.
 */
package com.jallevex.model;

import java.io.Serializable;

public class RoomModel implements Serializable {

    private String room_id;
    private String room_name;
    private String room_mb;
    private String room_zt;
    private String order;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setRoom_mb(String room_mb) {
        this.room_mb = room_mb;
    }

    public String getRoom_zt() {
        return room_zt;
    }

    public void setRoom_zt(String room_zt) {
        this.room_zt = room_zt;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
