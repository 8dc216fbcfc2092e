/*
 * Contract for the home page, which pulls banners, series courses, live and playback courses, job
 * listings, news, posts, experts and a guide through separate Presenter calls. The View gets each
 * part back on its own callback, some as entity wrappers and some as plain lists of models, with
 * showGuiFail and findHomeguideResult taking Strings. The Presenter extends no base interface,
 * while the View extends BaseViewLodding.
 */
package com.jallevex.contracl;

import com.jallevex.base.BaseViewLodding;
import com.jallevex.entity.HomeBannerEntity;
import com.jallevex.entity.HomeCourseDataEntity;
import com.jallevex.entity.HomeExpertEntity;
import com.jallevex.entity.HomePageSeriesCoursesEntity;
import com.jallevex.entity.JobWorkEntity;
import com.jallevex.entity.NewsSelectEntity;
import com.jallevex.entity.PostEntity;
import com.jallevex.model.HomeLiveModel;
import com.jallevex.model.HomePageSeriesCoursesModel;
import com.jallevex.model.HomePageSixBannerModel;
import com.jallevex.model.NewsSelectModel;
import com.jallevex.model.PostModel;

import java.util.List;

public interface NewHomeContract {
    interface View extends BaseViewLodding {
        //查询轮播图
        void bfHomePageBannerTwo(HomeBannerEntity entity);
        //查询系列课程
        void bfHomePageSeriesCoursesResult(HomePageSeriesCoursesEntity entity);

        void bfHomePageBannerLive(HomeCourseDataEntity entity);

        void bfJobWorkSelectListResult(JobWorkEntity entity);
        //查询回放视频
        void bfCoursePlayBackListResult(HomeCourseDataEntity entity);

        void bfHomePageSixBannerTwo(List<HomePageSixBannerModel> models);
        //查询四个专题的课程
        void bfHomePageFourClassResult(List<HomePageSeriesCoursesModel> models);
        //查询专家头像
        void bfHomePageBannerExpertResult(HomeExpertEntity entity);
        void bfHomePageBannerPostTwoResult(PostEntity entity);
        void showGuiFail(String result);
        /**
         * Delivers news as a plain List of NewsSelectModel, while NewsSelectResult delivers a
         * NewsSelectEntity wrapper.
         */
        void  HomeNewsResult(List<NewsSelectModel> models);
        void NewsSelectResult(NewsSelectEntity entity);
        void findHomeguideResult(String result);
        void  HomePostResult(List<PostModel> models);

        void isLivebroadcastResule(HomeLiveModel model);

    }

    interface Presenter {
        /**
         * Its result arrives through the View method of the same name, which takes a
         * HomeBannerEntity.
         */
        void bfHomePageBannerTwo();

        void bfHomePageSeriesCourses(int cNum);

        void bfHomePageBannerPostTwo();

        void getNewsSelect(int newsId,int userId);

        void bfHomePageBannerLive();

        /**
         * Takes eight int values in a fixed order, ending with pageSize and pageCount; swapping
         * two of them still compiles.
         */
        void bfJobWorkSelectList(int uId, int cId, int jtId, int rId, int rDate, int jwId, int pageSize, int pageCount);

        void bfCoursePlayBackList(int pageSize);

        void bfHomePageSixBannerTwo();

        void bfHomePageFourClass();

        void bfHomePageBannerExpert();

        void findHomeNews();

        void getfindHomeguide();
        void findHomePost();
        void  bfCourseUpdateCNumAdd(int csId);

        //发起直播
        void isLivebroadcast(int id);
    }
}
