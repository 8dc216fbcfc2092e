package com.jallevex.contracl;

import com.jallevex.base.BaseViewLodding;

import java.io.File;

/**
 * Its presenter does not extend BasePresenter, unlike most contracts here.
 */
public interface CreateLiveCourseContract {

    interface CreateLiveCourseView extends BaseViewLodding {
        /**
         * Both results come back as raw Strings for the View to parse.
         */
        void CreateLiveCourseResult(String result);

        void editorLiveCrouseResult(String result);
    }

    /**
     * Start and end times are passed as Strings, so the format is left to the caller and the
     * implementation.
     */
    interface CreateLiveCoursePresenter {
        /**
         * 创建直播课
         * @param uid
         * @param title
         * @param teacher
         * @param startTime
         * @param endTime
         * @param file
         */
        void sendDate(int uid, String title, String teacher, String startTime, String endTime, File file);

        /**
         * 编辑直播课
         * @param liveId
         * @param title
         * @param teacher
         * @param startTime
         * @param endTime
         * @param file
         */
        void editorData(int liveId, String title, String teacher, String startTime, String endTime, File file, int status,int roomId);
    }

}
