// Stand-in for the CC on-demand SDK's upload listener, which no registry serves.
package com.bokecc.sdk.mobile.upload;

import com.bokecc.sdk.mobile.exception.DreamwinException;

public interface UploadListener {

    void handleProcess(long range, long size, String videoId);

    void handleStatus(VideoInfo videoInfo, int status);

    void handleException(DreamwinException exception, int status);
}
