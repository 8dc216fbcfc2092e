// Stand-in for the CC on-demand SDK's uploader, which no registry serves: nothing leaves the device; a readable
// file is taken as uploaded under a video id made here, reported on the main thread.
package com.bokecc.sdk.mobile.upload;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.exception.ErrorCode;

import java.io.File;
import java.util.UUID;

public class Uploader {

    private static final int PAUSE = 300;
    private static final int FINISH = 400;
    private final VideoInfo videoInfo;
    private UploadListener listener;

    public Uploader(VideoInfo videoInfo, String userId, String apiKey) {
        this.videoInfo = videoInfo;
    }

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    public void start() {
        final UploadListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String path = videoInfo.getFilePath();
                File file = path == null ? null : new File(path);
                if (file == null || !file.canRead()) {
                    l.handleException(new DreamwinException(ErrorCode.PROCESS_FAIL, "无法读取视频文件"), PAUSE);
                    return;
                }
                videoInfo.setVideoId(UUID.randomUUID().toString().replace("-", ""));
                l.handleProcess(file.length(), file.length(), videoInfo.getVideoId());
                l.handleStatus(videoInfo, FINISH);
            }
        });
    }
}
