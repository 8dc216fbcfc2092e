/*
 * Reply reduced to one integer status, read through its getter.
 */
package com.jallevex.model;

public class PostLikeModel {

    private int status;

    public int getStatus() {
        return status;
    }
}
