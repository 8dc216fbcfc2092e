/*
 * Pairs a view that receives a version-check String with a presenter whose single call takes no
 * arguments.
 */
package com.jallevex.contracl;

import com.jallevex.base.BaseViewLodding;

public interface NewMainContracl {

    interface view extends BaseViewLodding {

        void bfAppVersionCheckResult(String result);

        @Override
        void  showFail(String result);
    }

    interface Presenter {
       void bfAppVersionCheck();
    }
}
