/*
 * Drives the live-broadcast home screen through a HomeContract.View: it runs a speed test over
 * RTMP push nodes and fetches a room by id, reporting each outcome back to the view. The speed
 * test shows a loading popup and moves its result onto the main thread through mHandler. It hands
 * nodes or an error message to the view only after the popup reports that its dismissal has ended.
 * The room lookup is an asynchronous Retrofit call whose raw body string goes to initRoom, and
 * every failure path ends in error().
 */
package com.jallevex.presenter;

import android.os.Handler;
import android.os.Looper;

import com.jallevex.api.APIUtil;
import com.jallevex.base.BasePopupWindow;
import com.jallevex.contracl.HomeContract;
import com.bokecc.sdk.mobile.push.entity.SpeedRtmpNode;
import com.bokecc.sdk.mobile.push.tools.DWRtmpNodeTool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主页 - 直播 处理器
 */
public class HomePresenter implements HomeContract.Presenter {

    /**
     * Receives every result from this presenter; it is set once in the constructor and never
     * cleared here.
     */
    private HomeContract.View mHomeView;

    /**
     * Bound to the main looper, so anything posted from the speed-test listener runs on the UI
     * thread.
     */
    private Handler mHandler;

    public HomePresenter(HomeContract.View homeView) {
        mHomeView = homeView;
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void exit() {
        mHomeView.exit();
    }

    @Override
    public void testSpeed() {
        mHomeView.showLoading();
        // The listener may fire on whatever thread the tool uses, so onFinish and onError both
        // re-post their work to mHandler before touching the view.
        DWRtmpNodeTool.testSpeedForRtmpNodes(new DWRtmpNodeTool.OnTestSpeedFinishListener() {

            @Override
            public void onFinish(final ArrayList<SpeedRtmpNode> rtmpNodes) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The node list is deferred to onDismissEnd so it appears only once the
                        // loading popup has finished closing; onDismissStart does nothing.
                        mHomeView.dismissLoading(new BasePopupWindow.OnDismissStatusListener() {
                            @Override
                            public void onDismissStart() {}

                            @Override
                            public void onDismissEnd() {
                                mHomeView.showTestSpeedResult(rtmpNodes);
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(final String message) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Same order as the success path: the error text becomes a toast only
                        // after the popup's dismissal ends.
                        mHomeView.dismissLoading(new BasePopupWindow.OnDismissStatusListener() {
                            @Override
                            public void onDismissStart() {}

                            @Override
                            public void onDismissEnd() {
                                mHomeView.showToast(message);
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void getRoom(String roomId) {
        Map<String,Object> params = new HashMap<>();
        // The user id is a fixed string rather than an argument, so only roomId varies between
        // calls.
        params.put("userId", "YOUR_USER_ID");
        params.put("roomId", roomId);
        Call<ResponseBody> call = APIUtil.getApi().getRoom(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status, or a body that can't be read, goes to error().
                if(response.isSuccess()) {
                    try {
                        mHomeView.initRoom(response.body().string());
                    } catch (IOException e) {
                        mHomeView.error();
                    }
                } else {
                    mHomeView.error();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mHomeView.error();
            }
        });
    }
}
