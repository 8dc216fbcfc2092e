// Stand-in for the CC push SDK's push settings, which no registry serves.
package com.bokecc.sdk.mobile.push.core;

import java.io.Serializable;

public class DWPushConfig implements Serializable {

    public final int fps;
    public final int bitrate;
    public final int orientation;
    public final int cameraType;
    public final int videoResolution;
    public final int rtmpNodeIndex;

    private DWPushConfig(DWPushConfigBuilder b) {
        fps = b.fps;
        bitrate = b.bitrate;
        orientation = b.orientation;
        cameraType = b.cameraType;
        videoResolution = b.videoResolution;
        rtmpNodeIndex = b.rtmpNodeIndex;
    }

    public static class DWPushConfigBuilder {
        private int fps, bitrate, orientation, cameraType, videoResolution, rtmpNodeIndex;

        public DWPushConfigBuilder fps(int v) {
            fps = v;
            return this;
        }

        public DWPushConfigBuilder bitrate(int v) {
            bitrate = v;
            return this;
        }

        public DWPushConfigBuilder orientation(int v) {
            orientation = v;
            return this;
        }

        public DWPushConfigBuilder cameraType(int v) {
            cameraType = v;
            return this;
        }

        public DWPushConfigBuilder videoResolution(int v) {
            videoResolution = v;
            return this;
        }

        public DWPushConfigBuilder rtmpNodeIndex(int v) {
            rtmpNodeIndex = v;
            return this;
        }

        public DWPushConfig build() {
            return new DWPushConfig(this);
        }
    }
}
