/*
 * Contract for editing resume experience: the Presenter inserts, updates and deletes work and
 * study entries and uploads or removes a resume file, and the View receives the experience entity
 * or an int insert result.
 */
package com.jallevex.contracl;

import com.jallevex.base.BasePresenter;
import com.jallevex.base.BaseViewLodding;
import com.jallevex.entity.JobResumeExperienceEntity;

import java.io.File;

public interface ResumeContracl {
    interface View extends BaseViewLodding {

        void bfJobResumeExperienceSelectResult(JobResumeExperienceEntity entity);//查询工作经验

        void bfJobExperienceInsertResult(int result);//添加工作经历
    }

    interface Presenter extends BasePresenter {

        void bfJobResumeExperienceSelect(int uId);//查询工作经验

        /**
         * Insert takes one leading id, while update takes JEId and then UId, so the two calls take
         * their leading ids differently and must not be swapped.
         */
        void bfJobExperienceInsert(int id, String name, String position, String startTime, String endTime, String details);//添加工作经验

        void bfJobExperienceUpdate(int JEId,int UId ,String EName,String EPosition ,String EStartTime,String EEndTime,String EDetails);//修改工作经验

        void bfJobExperienceDelete(int jeId);//删除工作经验

        void bfJobLearnInsert(int id, String name, String position, String startTime, String endTime);//添加学习经验

        void bfJobLearnUpdate(int JLId,int UId ,String LName,String LPosition ,String LStartTime,String LEndTime);//修改学习经验

        void bfJobLearnDelete(int jlId);//删除学习经验

        void bfJobResumeJRreUrlInsert(int uid, File file);//添加简历

        void bfJobResumeJRreUrlDelete(int ID);//删除简历
    }
}
