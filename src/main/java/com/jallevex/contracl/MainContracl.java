/*
 * Pairs the room-list screen with its presenter: Presenter calls take a student or room id, and
 * View methods receive the results as JSON, a LookRoomModel or an error callback.
 */
package com.jallevex.contracl;

import com.jallevex.base.BaseView;
import com.jallevex.model.LookRoomModel;

public interface MainContracl {

    interface View extends BaseView {
        void error();
        void initFindRoomList(String json);
        void initFindRoomLookList(String json);
        void initLookRoom(LookRoomModel lookRoom);
    }

    interface Presenter{
        void getRoomList();
        void getRoomLookList(String stuId);
        void getLookRoom(String roomId);
    }



}
