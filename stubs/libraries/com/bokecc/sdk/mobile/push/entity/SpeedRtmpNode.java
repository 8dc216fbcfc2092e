// Stand-in for the CC push SDK's RTMP node, which no registry serves.
package com.bokecc.sdk.mobile.push.entity;

public class SpeedRtmpNode {

    private final int index;
    private final String desc;
    private final boolean recommend;

    public SpeedRtmpNode(int index, String desc, boolean recommend) {
        this.index = index;
        this.desc = desc;
        this.recommend = recommend;
    }

    public int getIndex() {
        return index;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isRecommend() {
        return recommend;
    }
}
