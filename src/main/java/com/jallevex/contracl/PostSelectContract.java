/*
 * Contract for forum post screens: listing, searching, viewing by id, liking, collecting,
 * commenting, editing, deleting and publishing posts. The Presenter takes post, comment and user
 * ids plus text, tags, and either image URLs with file names or File arrays. The View gets results
 * as lists of models, entities, a DeletePostResponse, or plain int and String values.
 */
package com.jallevex.contracl;

import com.jallevex.base.BaseViewLodding;
import com.jallevex.entity.CommentEntity;
import com.jallevex.model.CommentModel;
import com.jallevex.model.PostModel;
import com.jallevex.response.DeletePostResponse;

import java.io.File;
import java.util.List;

public interface PostSelectContract {

    interface PostView extends BaseViewLodding {

        void  PostSelect(List<PostModel> models);//帖子查介

        void PostLikeUpdateResult(String result);//帖子点赞状态（单个帖子）

        /**
         * Receives an int, whereas the like update result arrives as a String.
         */
        void   PostCollectUpdateResult(int result);//帖子收藏状态创建

        void bfUserPostUpdateByPIdANDResult(int result);//帖子编辑

        void  deletePostResult(DeletePostResponse response);//删帖

        void PostCommentLickUpdateResult(int result);//帖子评论和回复点赞

        void PostContCommentOrReplyResult(CommentEntity entity);//帖子评论回复

        /**
         * Takes the same List<CommentModel> type as WCommentSelectResult.
         */
        void  CommentSelectResult(List<CommentModel> models);//帖子内容评论回复查询

        void  WCommentSelectResult(List<CommentModel> models);

        /**
         * Returns a single PostModel, not a list.
         */
        void    bfBbsPostSelectByPIdsResult(PostModel model);//根据ID查询帖子

        void  bfBbsPostSelectByTitleResult(List<PostModel>models);//根据标题查询发帖

        void  bfBbsPostInsertThreeResult(int result);//添加发帖

        /**
         * The name ends in Result like a callback, and the Presenter also declares a request with
         * exactly this name.
         */
        void  PostReleaseInsertResult(int result);//查询个人帖子基本数据
    }

    interface PostPresenter {

        /**
         * Takes two ids, a boolean isAddMore and currTitle; the results arrive as a
         * List<PostModel> through PostSelect.
         */
        void getPostSelect(int postCId, int postSId, boolean isAddMore,int currTitle);
        /**
         * 帖子点赞状态
         */
        void PostLikeUpdate(int pId ,int uId , int state);
        /**
         * 帖子收藏
         */
        void PostCollectUpdate(int pId,int uId, int state);
        /**
         * 评论点赞状态
         */
        void PostCommentLickUpdate(int cId,int uId, int state);
        /**
         * 获取帖子相关的的评论和回复
         */
        void getCommentSelectByPId(int pId,int fCId,int FSId);
        /**
         * 评论和回复
         */
        void  sendPostContCommentOrReply(int pId, int uId, int cId, String content);
        /**
         * 根据Id查询帖子
         */
        void   bfBbsPostSelectByPIds(int pid,int uId );
        /**
         * 根据主类和主题查询发帖
         */
        void   bfBbsPostSelectByTitle(int pType,int page,String pName);
        /**
         * 帖子浏览量
         */
        void  PostPNumInsert(int pid);
        /**
         * 删帖
         */
        void  deletePost(int pid);
        /**
         * 编辑
         */
        void  bfUserPostUpdateByPIdAND(int pId, int uId , String pName, String pContent, String[] imageUrl , String[] fileName, String tags);
        /**
         * 发帖
         */
        void  bfBbsPostInsertThree(int uId , int pClass, String pName, String pContent, File[] multipartBody, String tags);
        /**
         * 发帖 查询个人详情
         */
        void PostReleaseInsertResult(int uid, int classId, String pName, String pContent,String[] imageUrl, String[] fileName, String tags);
    }
}
