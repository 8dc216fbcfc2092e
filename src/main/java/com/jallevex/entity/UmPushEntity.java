package com.jallevex.entity;

import com.jallevex.model.UmPushModel;

/**
 * Custom push message, parsed with Gson from the message body.
 */
public class UmPushEntity {

    private UmPushModel extra;

    public UmPushModel getExtra() {
        return extra;
    }
}
