/*
 * Payload read from UmPushEntity.extra, exposed through getters only. Besides push_type it holds
 * cId, videoId, title, pId, jwid, url, id and state. Any key the message leaves out stays 0 or
 * null after Gson parsing.
 */
package com.jallevex.model;

public class UmPushModel {

    private int push_type;
    private int cId;
    private String videoId;
    private String title;
    private int pId;
    private int jwid;
    private String url;
    private int id;
    private int state;

    public int getPush_type() {
        return push_type;
    }

    public int getcId() {
        return cId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public int getpId() {
        return pId;
    }

    public int getJwid() {
        return jwid;
    }

    public String getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }
}
