/*
 * Reply wrapper whose data field holds a list of PostModel rows.
 */
package com.jallevex.entity;

import com.jallevex.model.PostModel;

import java.util.List;

public class PostEntity {

    private List<PostModel> data;

    public List<PostModel> getData() {
        return data;
    }
}
