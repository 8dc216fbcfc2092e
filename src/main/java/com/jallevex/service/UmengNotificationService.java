/*
 * Turns each incoming push message into a system notification. The body is parsed into a UMessage
 * for the title, text and ticker; a body that is not valid JSON is logged and dropped. The click
 * intent carries the original body unchanged, so the click handler parses the same JSON.
 */
package com.jallevex.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import org.android.agoo.common.AgooConstants;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows each push message as a notification whose click is handed to NotificationBroadcast with
 * the message JSON.
 */
public class UmengNotificationService extends UmengMessageService {

    /**
     * The same id creates the channel and builds each notification, so the two must match.
     */
    private static final String CHANNEL = "push";

    @Override
    public void onMessage(Context context, Intent intent) {
        String body = intent.getStringExtra(AgooConstants.MESSAGE_BODY);
        UMessage msg;
        try {
            msg = new UMessage(new JSONObject(body));
        } catch (JSONException e) {
            Log.e("UmengNotificationService", "bad push message", e);
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Calling this for every message does not add more
        // channels.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The current time in milliseconds, cast to int, is used as both the notification id and
        // the PendingIntent request code. Each message therefore gets its own notification and its
        // own click intent instead of replacing the last one, unless two messages arrive in the
        // same millisecond.
        int id = (int) System.currentTimeMillis();
        // An explicit intent, so the click is delivered only to NotificationBroadcast.
        Intent click = new Intent(context, NotificationBroadcast.class).putExtra(AgooConstants.MESSAGE_BODY, body);
        // Because each message has a distinct request code, FLAG_UPDATE_CURRENT only matters when
        // codes clash; in that case the newer body replaces the older extra.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, id, click, PendingIntent.FLAG_UPDATE_CURRENT));
        manager.notify(id, builder.build());
    }
}
