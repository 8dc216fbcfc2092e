/*
 * Holds two separate CommentModel lists, data and wComment, each read through its own getter;
 * neither has a setter here.
 */
package com.jallevex.entity;

import com.jallevex.model.CommentModel;

import java.util.List;

public class CommentEntity {

    private List<CommentModel> data;
    private List<CommentModel> wComment;

    public List<CommentModel> getData() {
        return data;
    }

    public List<CommentModel> getwComment() {
        return wComment;
    }
}
