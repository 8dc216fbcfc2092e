/*
 * Runs a serial upload queue over the records held in DataSet. onStartCommand looks up the
 * requested record and starts it only when nothing is uploading. The uploader's listener updates
 * that record's progress, and on finish or error it calls end. end saves the outcome, clears
 * current, broadcasts it, and starts the first record still waiting, or stops the service if none
 * remains. The shared field current marks the running upload, and the binder reports whether it is
 * null.
 */
package com.jallevex.upload;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.jallevex.model.UploadInfo;
import com.jallevex.util.DataSet;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.upload.UploadListener;
import com.bokecc.sdk.mobile.upload.Uploader;
import com.bokecc.sdk.mobile.upload.VideoInfo;

import java.util.Locale;

/**
 * Uploads the videos recorded in DataSet one at a time: the one named by the "uploadId" extra, then
 * those waiting. Each start, finish and failure is broadcast as "video.upload" with "uploadId" and
 * "status" (200 uploading, 400 finished, 300 stopped by an error, which also carries the ErrorCode
 * value as "errorCode").
 */
public class UploadService extends Service {

    private static final String USER_ID = "YOUR_CC_USER_ID";
    private static final String API_KEY = "YOUR_CC_API_KEY";

    private final UploadBinder binder = new UploadBinder();
    /**
     * The upload in progress, or null when idle; a new upload starts only while this is null.
     */
    private UploadInfo current;

    public class UploadBinder extends Binder {
        public boolean isStop() {
            return current == null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is possible when the system restarts the service; in that case nothing is
        // started.
        UploadInfo info = intent == null ? null : find(intent.getStringExtra("uploadId"));
        // A request that arrives while another upload runs does not start anything here; it is
        // picked up later by end only if its status is WAIT.
        if (info != null && current == null) {
            start(info);
        }
        return START_NOT_STICKY;
    }

    private UploadInfo find(String uploadId) {
        for (UploadInfo info : DataSet.getUploadInfos()) {
            if (info.getUploadId().equals(uploadId)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Marks the record as uploading, saves it and broadcasts it before the uploader starts.
     * Passing -1 to send means no errorCode extra is added.
     */
    private void start(final UploadInfo info) {
        current = info;
        info.setStatus(UploadInfo.UPLOAD);
        DataSet.saveDownloadData();
        send(info, -1);
        Uploader uploader = new Uploader(info.getVideoInfo(), USER_ID, API_KEY);
        uploader.setUploadListener(new UploadListener() {
            @Override
            public void handleProcess(long range, long size, String videoId) {
                // The size guard avoids dividing by zero. For example, range 524288 of size
                // 1048576 gives progress 50 and "0.50M/1.00M". These values stay in memory until
                // the next saveDownloadData.
                if (size > 0) {
                    info.setProgress((int) (range * 100 / size));
                    info.setProgressText(String.format(Locale.US, "%.2fM/%.2fM", range / 1048576.0, size / 1048576.0));
                }
            }

            @Override
            public void handleStatus(VideoInfo videoInfo, int status) {
                // Only the finish status is acted on; other status callbacks are ignored.
                if (status == UploadInfo.FINISH) {
                    info.getVideoInfo().setVideoId(videoInfo.getVideoId());
                    info.setProgress(100);
                    end(info, UploadInfo.FINISH, -1);
                }
            }

            @Override
            public void handleException(DreamwinException exception, int status) {
                // Any exception leaves the record paused and passes the SDK error code to
                // listeners.
                end(info, UploadInfo.PAUSE, exception.getErrorCode().Value());
            }
        });
        uploader.start();
    }

    /**
     * Records how the upload ended, tells the listeners, then starts the next waiting upload.
     */
    private synchronized void end(UploadInfo info, int status, int errorCode) {
        info.setStatus(status);
        DataSet.saveDownloadData();
        // current is cleared before the broadcast so that isStop already returns true for
        // receivers.
        current = null;
        send(info, errorCode);
        // Waiting records are taken in DataSet's insertion order, and only the first one found is
        // started.
        for (UploadInfo next : DataSet.getUploadInfos()) {
            if (next.getStatus() == UploadInfo.WAIT) {
                start(next);
                return;
            }
        }
        stopSelf();
    }

    private void send(UploadInfo info, int errorCode) {
        Intent intent = new Intent("video.upload");
        intent.putExtra("uploadId", info.getUploadId());
        intent.putExtra("status", info.getStatus());
        if (errorCode != -1) {
            intent.putExtra("errorCode", errorCode);
        }
        sendBroadcast(intent);
    }
}
