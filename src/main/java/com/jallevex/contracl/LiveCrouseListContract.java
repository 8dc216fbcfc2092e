/*
 * Pairs a view that receives a LiveCrouseBean list result and a String deletion result with a
 * presenter that loads or deletes entries by user or live id plus leaveId.
 */
package com.jallevex.contracl;

import com.jallevex.base.BaseViewLodding;
import com.jallevex.model.LiveCrouseBean;

public interface LiveCrouseListContract {

    interface LiveCrouseListView extends BaseViewLodding {
        void delCrouseResult(String result);

        void liveCrouseListResult(LiveCrouseBean bean);
    }

    interface LiveCrouseListPresenter {

        void sendLiveCrouseData(int userId, int leaveId);

        void delCrouse(int liveId, int leaveId);
    }

}
