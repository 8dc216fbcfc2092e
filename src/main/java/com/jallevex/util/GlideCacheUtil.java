/*
 * Lazily created holder for clearing Glide's caches through the application context.
 */
package com.jallevex.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

public class GlideCacheUtil {
    private static GlideCacheUtil mInstance;

    public static GlideCacheUtil getInstance() {
        if (mInstance == null) {
            mInstance = new GlideCacheUtil();
        }
        return mInstance;
    }

    /**
     * Clears Glide's memory cache (main thread only) and, on a worker thread, its disk cache.
     */
    public void clearImageAllCache(Context context) {
        final Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Glide's memory cache is cleared only when called on the main thread; calls from
            // other threads skip it.
            Glide.get(appContext).clearMemory();
        }
        // Disk cache clearing must not run on the main thread, so it always goes to a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        }).start();
    }
}
