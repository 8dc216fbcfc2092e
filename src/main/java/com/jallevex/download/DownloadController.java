package com.jallevex.download;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The video downloads of this run: those not finished yet and those finished, and whether they go
 * on in the background once the app is left.
 */
public class DownloadController {

    public static final List<DownloaderWrapper> downloadingList = new ArrayList<>();
    public static final List<DownloaderWrapper> downloadedList = new ArrayList<>();
    private static boolean backDownload;

    /**
     * Moves the downloads that have finished into downloadedList.
     */
    public static synchronized void init() {
        Iterator<DownloaderWrapper> iterator = downloadingList.iterator();
        while (iterator.hasNext()) {
            DownloaderWrapper wrapper = iterator.next();
            if (wrapper.getStatus() == DownloaderWrapper.FINISH) {
                iterator.remove();
                downloadedList.add(wrapper);
            }
        }
    }

    public static void setBackDownload(boolean isBackDownload) {
        backDownload = isBackDownload;
    }

    public static boolean isBackDownload() {
        return backDownload;
    }
}
