/*
 * Player screen helpers. One tests orientation through the application context. The other scales
 * an image view so that an ad of a given pixel size fits into part of the display and keeps its
 * aspect ratio.
 */
package com.jallevex.play.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jallevex.DWApplication;

public class PlayerUtil {
    /**
     * Any orientation other than landscape, including undefined, counts as portrait.
     */
    public static boolean isPortrait() {
        return DWApplication.getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void resizeAdView(final Activity a,WindowManager wm, final ImageView dwLogo,   int adWidth,  int adHeight) {
        // adjust ad view size
        if(adWidth==0||adHeight==0) return;
        int maxWidth = wm.getDefaultDisplay().getWidth(), maxHeight = wm.getDefaultDisplay().getHeight();


        // Portrait allows the full width and two fifths of the height, and landscape allows six
        // tenths of each.
        if (isPortrait()) {
            maxWidth = wm.getDefaultDisplay().getWidth();
            maxHeight =2*wm.getDefaultDisplay().getHeight()/5;
        } else {
            maxWidth = 6*wm.getDefaultDisplay().getWidth()/10;
            maxHeight = 6*wm.getDefaultDisplay().getHeight()/10;
        }

        float dx = (float)maxWidth / adWidth;
        float dy = (float)maxHeight / adHeight;
        int newX, newY;
        // The smaller factor wins, so both sides fit. For example, a 640x480 ad in a 1080x768 box
        // gives dx 1.69 and dy 1.6, so the view becomes 1024x768.
        if (dx > dy) {
            newX = (int) (adWidth * dy);
            newY = maxHeight;
        } else {
            newX = maxWidth;
            newY = (int) (adHeight * dx);
        }

        final RelativeLayout.LayoutParams ivAdLayoutParams = new RelativeLayout.LayoutParams(newX,newY);
        ivAdLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Layout params are built on the calling thread but applied on the UI thread, so the
        // caller need not be on the main thread.
        a.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dwLogo.setLayoutParams(ivAdLayoutParams);
            }
        });
    }
}
