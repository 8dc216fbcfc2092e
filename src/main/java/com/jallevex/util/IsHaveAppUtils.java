/*
 * Checks whether a package is installed and launches its start screen.
 */
package com.jallevex.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class IsHaveAppUtils {

    public static boolean isApplicationAvilible(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which gives
            // false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the installed app's launcher screen, handing it type as the int extra "type".
     */
    public static void postitentApp(Context context, String packageName, int type) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // The launch intent is null when the package has no launcher activity, and then nothing
        // happens.
        if (intent != null) {
            intent.putExtra("type", type);
            // NEW_TASK allows the start from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
