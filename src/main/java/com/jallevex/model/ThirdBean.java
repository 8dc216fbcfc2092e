package com.jallevex.model;

/**
 * Lesson (third catalogue level); cMinId is the cTId of its section.
 */
public class ThirdBean {

    private int cMinId;
    private int cId;
    private String cTitle;
    private int cKey;
    private String roomId;

    public int getcMinId() {
        return cMinId;
    }

    public int getcId() {
        return cId;
    }

    public String getcTitle() {
        return cTitle;
    }

    public int getcKey() {
        return cKey;
    }

    public String getRoomId() {
        return roomId;
    }
}
