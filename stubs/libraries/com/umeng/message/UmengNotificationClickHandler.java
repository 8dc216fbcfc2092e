// Stand-in for the Umeng push SDK's notification-click handler, which no registry serves: never called, since
// the app's push service builds the notifications and their clicks.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
