/*
 * Extends the library's simple pager title so that selection state also drives the view's scale.
 * Each title starts shrunk, onSelected restores full scale and onDeselected shrinks it again, each
 * after the superclass handling has run.
 */
package com.jallevex.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Tab title that shows the selected title at full size and the others slightly smaller.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    /**
     * Unselected scale on both axes, so a title 100 px wide draws 85 px wide.
     */
    private static final float MIN_SCALE = 0.85f;

    /**
     * Every title starts unselected, so it starts at the reduced scale until the indicator calls
     * onSelected.
     */
    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setScaleX(1f);
        setScaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setScaleX(MIN_SCALE);
        setScaleY(MIN_SCALE);
    }
}
