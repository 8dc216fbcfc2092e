package com.jallevex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jallevex.util.SharedPreferencesUtils;

import org.android.agoo.common.AgooConstants;

/**
 * Receives the click on a push notification. The push JSON goes to the listener set by the open
 * main screen; without one it is kept as "UMENG" for the main screen and the app is opened.
 */
public class NotificationBroadcast extends BroadcastReceiver {

    private static OnNotificationClickListener mListener;

    public static void setOnClickListener(OnNotificationClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(AgooConstants.MESSAGE_BODY);
        if (mListener != null) {
            mListener.onNotificationClick(message);
        } else {
            SharedPreferencesUtils.getInstance().putString("UMENG", message);
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    public interface OnNotificationClickListener {
        void onNotificationClick(String message);
    }
}
