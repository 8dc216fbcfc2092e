// Stand-in for the CC push SDK's session, which no registry serves: one default RTMP node and a fixed bitrate cap;
// the session never changes, so observers are never called.
package com.bokecc.sdk.mobile.push.core;

import android.content.Context;

import com.bokecc.sdk.mobile.push.entity.SpeedRtmpNode;

import java.util.Collections;
import java.util.List;

public class DWPushSession {

    private static final DWPushSession INSTANCE = new DWPushSession();
    private final List<SpeedRtmpNode> rtmpNodes = Collections.singletonList(new SpeedRtmpNode(0, "默认节点", true));

    public static DWPushSession getInstance() {
        return INSTANCE;
    }

    public int getRecommendIndex() {
        return 0;
    }

    public List<SpeedRtmpNode> getRtmpNodes() {
        return rtmpNodes;
    }

    /** kbps */
    public int getMaxBitrate() {
        return 1000;
    }

    public void register(Observer observer) {
    }

    public void unregister(Context context, Observer observer) {
    }
}
