/*
 * Scales ViewPager pages by their offset from the centre, so neighbouring pages appear smaller
 * than the current one.
 */
package com.jallevex.util;

import android.support.v4.view.ViewPager;
import android.view.View;

public class MyGallyPageTransformer implements ViewPager.PageTransformer {

    private static final float min_scale = 0.85f; // 页面最小缩放比例

    @Override
    public void transformPage(View page, float position) {
        // Every branch applies this same value: position 0 gives 1.0, 0.1 gives 0.9, and any
        // offset of 0.15 or more is held at 0.85.
        float scale = Math.max(min_scale, 1 - Math.abs(position));
        if (position < -1) {
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else if (position < 0) {
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else if (position >= 0 && position < 1) {
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else if (position >= 1) {
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
