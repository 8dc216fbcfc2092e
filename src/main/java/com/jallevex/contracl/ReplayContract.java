/*
 * Pairs a replay view that receives a String list, a PlayModel and an error signal with a
 * presenter that fetches by uid or roomid, both passed as Strings.
 */
package com.jallevex.contracl;

import com.jallevex.base.BasePresenter;
import com.jallevex.base.BaseView;
import com.jallevex.model.PlayModel;

public interface ReplayContract {

    interface ReplayView extends BaseView {

        void FindBackList(String text);

        void playBack(PlayModel playModel);

        void error();

    }

    interface ReplayPresenter extends BasePresenter {

        void getFindBack(String uid);

        void getPlayBack(String roomid);

    }

}
