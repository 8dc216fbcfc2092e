// Stand-in for the CC push SDK's node speed test, which no registry serves: nothing is measured; the session's
// nodes are reported on the main thread.
package com.bokecc.sdk.mobile.push.tools;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.push.core.DWPushSession;
import com.bokecc.sdk.mobile.push.entity.SpeedRtmpNode;

import java.util.ArrayList;

public class DWRtmpNodeTool {

    public interface OnTestSpeedFinishListener {
        void onFinish(ArrayList<SpeedRtmpNode> rtmpNodes);

        void onError(String message);
    }

    public static void testSpeedForRtmpNodes(final OnTestSpeedFinishListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(new ArrayList<>(DWPushSession.getInstance().getRtmpNodes()));
            }
        });
    }
}
