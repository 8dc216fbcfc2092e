/*
 * A read-only holder for a reply whose data is a PostModel.
 */
package com.jallevex.response;

import com.jallevex.model.PostModel;

public class PostResponse {

    private PostModel data;

    public PostModel getData() {
        return data;
    }
}
