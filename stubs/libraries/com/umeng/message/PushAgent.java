// Stand-in for the Umeng push SDK, which no registry serves: registers with a token made on the device and hands
// the messages given to deliver() to the app's handlers and push intent service; nothing is received.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import org.android.agoo.common.AgooConstants;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;
    private final Context context;
    private Class<? extends UmengMessageService> serviceClass;
    private UmengMessageHandler messageHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    private PushAgent(Context context) {
        this.context = context;
    }

    /** Answers on the main thread with this device's token, made once and kept. */
    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String saved = prefs.getString("device_token", null);
        if (saved == null) {
            saved = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", saved).apply();
        }
        final String token = saved;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token);
            }
        });
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    /** Kept for nothing: notifications, and so their clicks, are the app's intent service's. */
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> cls) {
        serviceClass = cls;
    }

    /**
     * Hands over a message as the push service would: a custom message to the message handler, a notification
     * as JSON in AgooConstants.MESSAGE_BODY to the intent service, which shows it.
     */
    public void deliver(UMessage msg) {
        if ("custom".equals(msg.display_type) && messageHandler != null) {
            messageHandler.dealWithCustomMessage(context, msg);
        } else if (serviceClass != null) {
            context.startService(new Intent(context, serviceClass)
                    .putExtra(AgooConstants.MESSAGE_BODY, msg.getRaw().toString()));
        }
    }
}
