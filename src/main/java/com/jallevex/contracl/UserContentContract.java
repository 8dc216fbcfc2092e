/*
 * Contract for a user's own content screens: courses, collected courses and news, own posts and
 * collected posts. Each presenter query has a view callback, and results arrive as a model list or
 * as entity wrappers.
 */
package com.jallevex.contracl;

import com.jallevex.base.BaseViewLodding;
import com.jallevex.entity.MyCollCurrEntity;
import com.jallevex.entity.NewsSelectEntity;
import com.jallevex.entity.PostEntity;
import com.jallevex.model.MyCurrModel;

import java.util.List;

public interface UserContentContract {

    interface CollectionView extends BaseViewLodding{
        void CourseRecgSelectByUIdResult(List<MyCurrModel> models);

        void   bfCourseCollectSelectByUIdResult(MyCollCurrEntity entity);//个人收藏

        void bfNewsCollectSelectByUIdResult(NewsSelectEntity entity);//个人新闻收藏

        void UserPostSelectByUIdResult(PostEntity entity);//个人发帖

        void BbsPostSelectCollectByUIdResult(PostEntity entity);//个人帖子收藏查询
    }

    interface CollectionPresenter {

        void CourseRecgSelectByUId();

        void   getbfCourseCollectSelectByUId(String uId);//用户收藏

        void getbfNewsCollectSelectByUId(String uId);//用户新闻收藏

        void getUserPostSelectByUId(int currTitle,String UId);//查询个人发帖

        /**
         * Takes uId as an int and typeCId as a String, while the other user queries here pass the
         * user id as a String.
         */
        void getBbsPostSelectCollectByUId(int uId,String typeCId);//查询个人帖子收藏
    }
}
