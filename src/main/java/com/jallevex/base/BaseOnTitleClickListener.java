/*
 * No-op title click listener, so subclasses override only the left or right handler.
 */
package com.jallevex.base;

import com.jallevex.base.activity.TitleActivity;

public class BaseOnTitleClickListener implements TitleActivity.OnTitleClickListener {
    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {

    }
}
