/*
 * Contract for a live room setup screen: the Presenter fetches a room by id and runs a speed test,
 * and the View receives the room id, an error signal, and an ArrayList of SpeedRtmpNode results
 * from the bokecc push SDK.
 */
package com.jallevex.contracl;

import com.jallevex.base.BasePresenter;
import com.jallevex.base.BaseView;
import com.bokecc.sdk.mobile.push.entity.SpeedRtmpNode;

import java.util.ArrayList;

public interface HomeContract {
    interface View extends BaseView{
        //初始化房间
        void initRoom(String roomId);

        void error();

        //显示测试速度结果
        void showTestSpeedResult(ArrayList<SpeedRtmpNode> speedRtmpNodes);
        //初始化testSpeedWindow
        void initSpeedWindow();


    }

    interface Presenter extends BasePresenter{
        void getRoom(String roomId);

        //测试速度
        void testSpeed();
    }
}
