package com.jallevex.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the downloads alive while the app is open, and after it when background download is on.
 * When the service is stopped without it, the unfinished downloads are paused.
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (!DownloadController.isBackDownload()) {
            synchronized (DownloadController.class) {
                for (DownloaderWrapper wrapper : DownloadController.downloadingList) {
                    if (wrapper.getStatus() == DownloaderWrapper.WAIT || wrapper.getStatus() == DownloaderWrapper.DOWNLOAD) {
                        wrapper.setStatus(DownloaderWrapper.PAUSE);
                    }
                }
            }
        }
        super.onDestroy();
    }
}
