/*
 * Pairs a presenter that adds a video from a parameter map and fetches the video list with a view
 * that receives raw responses or a failure message.
 */
package com.jallevex.contracl;

import com.jallevex.base.BasePresenter;
import com.jallevex.base.BaseView;

import java.util.Map;

public interface VideoContract {

    interface VideoContractView extends BaseView {

        void showFail(String msg);

        void addVideoResult(String response);

        void getfindVideoList(String response);
    }

    interface VideoPresenter extends BasePresenter {
        void addVideo(Map<String, Object> params);

        void findVideo();
    }
}
