// Stand-in for the CC push SDK's engine, which no registry serves: there is nothing to set up.
package com.bokecc.sdk.mobile.push;

import android.content.Context;

public class DWPushEngine {

    public static void init(Context context, boolean isDebug, boolean isLog) {
    }
}
