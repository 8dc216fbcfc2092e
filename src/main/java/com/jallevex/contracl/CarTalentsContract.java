/*
 * Contract for job listing and application screens: the Presenter issues lookups and updates keyed
 * by ids, and the View receives entities, a List of JobTypeModel, a PostLikeModel or plain ids.
 * Seven of the eight requests have a View callback of the same name plus a Result suffix.
 */
package com.jallevex.contracl;

import com.jallevex.base.BasePresenter;
import com.jallevex.base.BaseViewLodding;
import com.jallevex.entity.CarEntTalentEntitiy;
import com.jallevex.entity.JobIntentionEntity;
import com.jallevex.entity.JobWorkEntity;
import com.jallevex.entity.PositionEntity;
import com.jallevex.model.JobTypeModel;
import com.jallevex.model.PostLikeModel;

import java.util.List;

public interface CarTalentsContract {

    interface View extends BaseViewLodding {

        void bfJobWorkSelectListByComResult(CarEntTalentEntitiy entity);//查询企业招聘信息

        void bfJobTypeSelectListResult(List<JobTypeModel> models);//查询工作职位分类（5个职位）

        void bfJobWorkInfoSelectResult(PositionEntity entity);//查询招聘信息详情

        /**
         * Receives the same jwId and jwState pair that its request takes, rather than a response
         * object.
         */
        void bfJobWorkJWKeyUpdateResult(int jwId, int jwState);//招聘中下架

        void bfJobIntentionSelectListResult(JobIntentionEntity entity);//获取简历投递列表

        void bfJobIntentionInsertResult(PostLikeModel model);//投递简历

        void bfJobWorkSelectListResult(JobWorkEntity entity);//查询招聘信息
    }

    interface Presenter extends BasePresenter {

        void bfJobWorkSelectListByCom(int cId);//查询企业招聘信息

        void bfJobTypeSelectList();//查询工作职位分类（5个职位）

        void bfJobWorkInfoSelect(int cId, int jwId);//查询招聘信息详情

        void bfJobWorkJWKeyUpdate(int jwId, int jwState);//招聘中下架

        void bfJobIntentionSelectList(int uId);//获取简历投递列表

        void bfJobIntentionInsert(int uId,int jwId);//投递简历

        /**
         * All eight filters are ints in a fixed order, so callers pass them by position and
         * swapping two of them still compiles.
         */
        void bfJobWorkSelectList(int uId, int jwJCId, int jtId, int rId, int rDateId, int jwSId, int rStartSize, int rEndSize);//查询招聘信息


        void  bfJobWorkJTIdSelectList(int jtId,int page);
    }
}
