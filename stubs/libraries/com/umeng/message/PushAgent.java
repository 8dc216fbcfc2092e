// Stand-in for the Umeng push SDK, which no registry serves: registers with a token made on the device and hands
// the messages given to deliver() to the push intent service the app sets; nothing is received.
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

    /** Not called once a push intent service is set: every message goes to that service. */
    public void setMessageHandler(UmengMessageHandler handler) {
    }

    /** Not called: notifications, and so their clicks, are the app's intent service's. */
    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> cls) {
        serviceClass = cls;
    }

    /**
     * Hands over a message as the push service would: as JSON in AgooConstants.MESSAGE_BODY to the intent
     * service, which shows the notification.
     */
    public void deliver(UMessage msg) {
        if (serviceClass != null) {
            context.startService(new Intent(context, serviceClass)
                    .putExtra(AgooConstants.MESSAGE_BODY, msg.getRaw().toString()));
        }
    }
}
