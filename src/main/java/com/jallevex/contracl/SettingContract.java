/*
 * Declares view and presenter contracts that add nothing beyond BaseView and BasePresenter.
 */
package com.jallevex.contracl;

import com.jallevex.base.BasePresenter;
import com.jallevex.base.BaseView;

public interface SettingContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
