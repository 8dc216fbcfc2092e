/*
 * Declares the two sides of an account binding screen: a View of three callbacks that receive a
 * BindingResponse or a HomeLiveModel, and a Presenter whose three requests take either no argument
 * or a single int.
 */
package com.jallevex.contracl;

import com.jallevex.base.BasePresenter;
import com.jallevex.base.BaseViewLodding;
import com.jallevex.model.HomeLiveModel;
import com.jallevex.response.BindingResponse;

public interface BindingContract {

    interface View extends BaseViewLodding {

        void bfThirdPartBindSelectByUIdResult(BindingResponse response);

        void bfThirdPartBindDeleteByBState(BindingResponse response);

        void isLivebroadcastResule(HomeLiveModel model);
    }

    interface Presenter extends BasePresenter {

        void bfThirdPartBindSelectByUId();

        void bfThirdPartBindDeleteByBState(int bState);

        void  isLivebroadcast(int uId);
    }
}
