/*
 * Contract for a news detail screen: loading a news item, counting views, liking, collecting, and
 * reading or posting comments. The Presenter takes news, comment and user ids, and the View gets
 * results as models, entities or Strings.
 */
package com.jallevex.contracl;

import com.jallevex.base.BaseViewLodding;
import com.jallevex.entity.NewsCommentEntity;
import com.jallevex.model.NewsSelectModel;
import com.jallevex.model.PostLikeModel;

public interface NewsSelectContract {
    interface NewsSelectContractView extends BaseViewLodding {
        void bfNewsSelectByNIdResult(NewsSelectModel model);//根据id查询新闻

        /**
         * Takes no argument, unlike the presenter method of the same name, which takes nid.
         */
        void bfNewsViewsInsert();//阅读量加1

        void NewsLikedStateResult(PostLikeModel model);//新闻点赞状态

        void NewsCollectStateResult(String result);//新闻收藏状态

        void NewsCommentSelectResult(NewsCommentEntity entity);//新闻评论查询

        void NewsCommentOrReplyResult(NewsCommentEntity entity);//评论或回复

        /**
         * Receives a String, while the news like state arrives as a PostLikeModel.
         */
        void NewsCommentLikedState(String result);//新闻评论点赞
    }

    interface NewsSelectPresenter {
        /**
         * 查询新闻通过ID
         */
        void bfNewsSelectByNId(int newsId,int userId);
        /**
         * 评论的点赞状态
         */
        void NewsCommentLikedState(int cId,int uId);
        /**
         * 新闻的浏览量
         */
        void bfNewsViewsInsert(int nid);
        /**
         * 新闻的点赞状态
         */
        void bfNewsLikedState(int newsId,int userId);
        /**
         * 文件评论区查询
         */
        void getNewsCommentSelect(int newsId,String state);
        /**
         * 新闻评论
         */
       void NewsCommentOrReply(int newsId, int pCId , String Content);
        /**
         * 新闻收藏
         */
        void bfNewsCollectState(int NId, int UId);

    }
}
