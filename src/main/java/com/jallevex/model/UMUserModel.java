/*
 * Serializable holder of openid, name and profile_image_url. Each field has a getter and setter,
 * so the object can be filled field by field and then placed in an Intent or Bundle as one object.
 */
package com.jallevex.model;

import java.io.Serializable;

/**
 * Profile of a third-party (QQ/WeChat/Weibo) login.
 */
public class UMUserModel implements Serializable {

    private String openid;
    private String name;
    private String profile_image_url;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }
}
