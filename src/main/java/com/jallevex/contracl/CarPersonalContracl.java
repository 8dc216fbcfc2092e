/*
 * Contract for a job seeker's resume screens: the Presenter reads by user id, writes through an
 * okhttp3 RequestBody the caller has already built, and deletes by resume id, while the View
 * receives entities or an int result.
 */
package com.jallevex.contracl;

import com.jallevex.base.BasePresenter;
import com.jallevex.base.BaseViewLodding;
import com.jallevex.entity.JobResumeEntity;
import com.jallevex.entity.JobWorkEntity;

import okhttp3.RequestBody;

public interface CarPersonalContracl {

    interface View extends BaseViewLodding {

        void bfJobResumeSelectResult(JobResumeEntity entity);//查询个人简历信息表

        void bfJobResumeInsertResult(int result);//添加简历添加

        void bfJobIntentionSelectUIdResult(JobWorkEntity entity);//查询求职意向表信息（投递记录）
    }

    interface Presenter extends BasePresenter {

        void bfJobResumeSelect(int uId);//查询个人简历信息表

        /**
         * Takes a ready RequestBody, so the caller assembles the request payload itself before
         * calling.
         */
        void bfJobResumeInsert(RequestBody body);//添加简历添加

        void bfJobResumeInfoUpdate(RequestBody body); //修改求职简历（简历编辑）

        void bfJobResumeDelete(int jrId);//删除简历信息

        void bfJobIntentionSelectUId(int uId,int page);//查询求职意向表信息（投递记录）

    }
}
