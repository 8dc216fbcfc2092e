/*
 * Lazily created helper that reports whether the active network is connected and whether it is
 * Wi-Fi.
 */
package com.jallevex.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Asks ConnectivityManager about the active network.
 */
public class NetUtils {
    private static NetUtils mInstance;

    public static NetUtils getNetUtilsIntance() {
        if (mInstance == null) {
            mInstance = new NetUtils();
        }
        return mInstance;
    }

    public boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // With no active network the result is false.
        return info != null && info.isConnected();
    }

    public boolean isWifi(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Only a connected Wi-Fi network counts; mobile and other types give false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
