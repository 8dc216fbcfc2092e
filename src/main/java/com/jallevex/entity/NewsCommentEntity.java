/*
 * A status code plus two NewsCommentModel lists, data and wData, each returned by its own getter;
 * nothing in this class sets them.
 */
package com.jallevex.entity;

import com.jallevex.model.NewsCommentModel;

import java.util.List;

public class NewsCommentEntity {

    private int status;
    private List<NewsCommentModel> data;
    private List<NewsCommentModel> wData;

    public int getStatus() {
        return status;
    }

    public List<NewsCommentModel> getData() {
        return data;
    }

    public List<NewsCommentModel> getwData() {
        return wData;
    }
}
