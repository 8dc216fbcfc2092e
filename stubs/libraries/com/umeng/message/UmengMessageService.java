// Stand-in for the Umeng push SDK's message service, which no registry serves: PushAgent starts the app's
// subclass with each message's JSON in the extra AgooConstants.MESSAGE_BODY.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengMessageService extends IntentService {

    public UmengMessageService() {
        super("UmengMessageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onMessage(this, intent);
    }

    public abstract void onMessage(Context context, Intent intent);
}
