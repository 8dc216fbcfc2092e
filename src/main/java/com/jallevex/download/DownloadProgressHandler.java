package com.jallevex.download;

import android.os.Handler;
import android.os.Looper;

/**
 * Receives the progress of a download made through ProgressHelper, on the main thread.
 */
public abstract class DownloadProgressHandler {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    protected abstract void onProgress(long bytesRead, long contentLength, boolean done);

    void post(final long bytesRead, final long contentLength, final boolean done) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onProgress(bytesRead, contentLength, done);
            }
        });
    }
}
