/*
 * Contract for course screens: listing, catalogue, collection, series, comments and a check-in
 * call. The Presenter takes paging values and ids such as csId and uId, and the View gets most
 * results as raw Strings, with some as entity or model objects. Both sides extend the shared base
 * interfaces.
 */
package com.jallevex.contracl;

import com.jallevex.base.BasePresenter;
import com.jallevex.base.BaseViewLodding;
import com.jallevex.entity.CourseDirectorEntity;
import com.jallevex.entity.CourseEntity;
import com.jallevex.entity.CurrEavlEntity;
import com.jallevex.model.CourseFirstModel;
import com.jallevex.model.CurrDetailsModel;

public interface CourseContract {

    interface View extends BaseViewLodding {
        //专业课程
        void showCourseList(CourseEntity courseEntity);
        //课程目录
        void bfCourseDirectorySelect(CourseDirectorEntity entity);
        //课程查询收藏用户
        void bfCourseSelectRoomIdByCSIdResult(String result);
        //课程添加，解散收藏
        void courseCollectionResult(String result);
        //查询课程专题的名字
        void bfCourseSeriesSelectByCSIdResult(CourseFirstModel dataBean);
        //系列课程列表
        void seriesDataResult(CurrDetailsModel model);
        //没有课程获取QQ群的
        void courseNameResult(String result);
        //查询收藏
        void bfCourseCollectSelectListResult(String result);

        /**
         * Receives the raw String result of bfCourseClassOne, which takes no arguments.
         */
        void bfCourseClassOneResult(String result);

        //发表评论或回复
        void commentOrReplyResult(CurrEavlEntity entity);
    }

    interface Presenter extends BasePresenter {
        //专业课程数据
        void getCourseList(int page,int size,int cId);
        //课程目录数据
        void bfCourseDirectorySelect(int csId);
        //课程查询收藏用户
        void bfCourseSelectRoomIdByCSId(int csId);
        //课程收藏
        void courseCollection(int type,int csId,int uId);
        /**
         * Its result arrives as a CourseFirstModel through bfCourseSeriesSelectByCSIdResult.
         */
        void bfCourseSeriesSelectByCSId(int csId);
        //获得专题的名字
        void  getBackCourse();
        /**
         * Pages with only page and csId, with no size argument, unlike getCourseList, which takes
         * page, size and cId.
         */
        void  getSeriesData(int page,int csId);
        //课程没有订阅的QQ群
        void courseName(int size,int csId,int status,int uId);
        //查询用户收藏
        void bfCourseCollectSelectList(int page,int uId);
        //主页签到
        void bfCourseClassOne();
        //发表评论或回复
        void CommentOrReply(int uId,int csId,String content);
    }
}
