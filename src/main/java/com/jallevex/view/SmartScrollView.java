/*
 * Turns scroll offsets into two callback streams, both computed in onScrollChanged: edge events
 * for the top and bottom of the content, and a boolean that reports only changes in whether the
 * offset has passed the watched view's height. The second stream needs both the watched view and
 * its listener to be set.
 */
package com.jallevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports reaching its top and bottom, and whether a watched view (the flow view)
 * has been scrolled out at the top (istop true) or shows again (false).
 */
public class SmartScrollView extends ScrollView {
    private ISmartScrollChangedListener mScrollChangedListener;
    private TopLoadListener mTopLoadListener;
    private View mFlowView;
    private int mFlowViewHeight;
    private boolean mIsTop;

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener listener) {
        mScrollChangedListener = listener;
    }

    public void setOnTopLoadListener(TopLoadListener listener) {
        mTopLoadListener = listener;
    }

    public void listenerFlowViewScrollState(View flowView) {
        mFlowView = flowView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangedListener != null) {
            // Offset 0 is the top; otherwise the bottom is reached when offset plus visible height
            // covers the first child's measured height, e.g. t=1200 with height 800 against a 2000
            // px child.
            if (t == 0) {
                mScrollChangedListener.onScrolledToTop();
            } else if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
                mScrollChangedListener.onScrolledToBottom();
            }
        }
        if (mFlowView != null && mTopLoadListener != null) {
            // The last positive height is kept, so a watched view measured later at 0 still uses
            // its earlier height.
            if (mFlowView.getHeight() > 0) {
                mFlowViewHeight = mFlowView.getHeight();
            }
            // Stays false until some positive height is known; with height 300, t=299 gives false
            // and t=300 gives true.
            boolean isTop = mFlowViewHeight > 0 && t >= mFlowViewHeight;
            // mIsTop starts false, so the first callback comes when the offset first reaches the
            // height.
            if (isTop != mIsTop) {
                mIsTop = isTop;
                mTopLoadListener.onLoad(isTop);
            }
        }
    }

    public interface ISmartScrollChangedListener {
        void onScrolledToBottom();

        void onScrolledToTop();
    }

    public interface TopLoadListener {
        void onLoad(boolean istop);
    }
}
