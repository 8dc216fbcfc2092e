/*
 * Contract for a course home screen: four presenter calls load banners, chosen courses, all
 * courses and course types, and the view gets two of these back as Strings and two as typed beans.
 */
package com.jallevex.contracl;

import com.jallevex.base.BaseViewLodding;
import com.jallevex.model.AllCourseBean;
import com.jallevex.model.CourseTypeBean;

public interface NewCrousContract {
    interface NewCrousView extends BaseViewLodding {
        void bannerResult(String result);

        void chooseCrouseResult(String result);

        void allCourseResult(AllCourseBean bean);
        void courseTypeResult(CourseTypeBean bean);
    }

    interface NewCrousPresenter {
        void crousBannerPresenter();

        void chooseCrousePresenter(int orderBy, int userId, int isHot);

        void allCoursePresenter();
        void courseTpyePresenter();
    }
}
