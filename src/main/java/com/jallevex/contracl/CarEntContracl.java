/*
 * Contract for company certification, company details and job posting screens. The Presenter takes
 * ids, text fields and files, and the View gets results back as an int, a String, or entity and
 * model objects. Both sides extend the shared base interfaces, so an implementation also carries
 * their members.
 */
package com.jallevex.contracl;

import com.jallevex.base.BasePresenter;
import com.jallevex.base.BaseViewLodding;
import com.jallevex.entity.CompanyInfoSelectEntity;
import com.jallevex.entity.JobCompanyCertificationEntity;
import com.jallevex.entity.bfJobCompanySelectStateEntity;
import com.jallevex.model.PostLikeModel;

import java.io.File;

public interface CarEntContracl {

    interface View extends BaseViewLodding {

        void bfCompanyCertificationResult(int result);

        void bfCompanyInfoSelectResult(CompanyInfoSelectEntity entity);

        void bfJobCompanyCertificationSelectResult(JobCompanyCertificationEntity entity);

        void bfJobCompanyInfoUpdateResult(PostLikeModel model);

        void bfJobCompanySelectStateResult(bfJobCompanySelectStateEntity entity);

        void bfJobWorkInsertResult(PostLikeModel model);

        void bfRegionalSelectListResult(String result);//地区选择
    }

    interface Presenter extends BasePresenter {

        /**
         * Takes the certificate images as a File array, so one call can carry several files along
         * with companyName and stateType.
         */
        void bfCompanyCertification(String companyName, int stateType, File[] files, int UId);

        void bfCompanyInfoSelect(int CId);

        void bfJobCompanyCertificationSelect(int UId);

        /**
         * Carries the logo as a single File rather than an array, next to the ids and text fields
         * of the company record.
         */
        void bfJobCompanyInfoUpdate(int CId, int CSId, int UId, int CSize, String CName, String NatureName, File CLogo);

        void bfJobCompanySelectState(int UId);

        void bfJobWorkInfoUpdate(int JTId, int CId, int JWId, String JWName, int RId, int RDateID, int JWSalary, int JWNum, String JWDetails);

        void bfJobWorkInsert(int CId, int UId, String JWName, int JTId, int RId, int RDateId, int JWSalary, String JWDetails);

        void bfRegionalSelectList();
    }
}
