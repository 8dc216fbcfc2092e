package com.jallevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener whether the content has been scrolled up from the start
 * (istop true) or is back at the start (false), once per change.
 */
public class MyTopScrollView extends ScrollView {
    private TopLoadListener mListener;
    private boolean mIsTop;

    public MyTopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTopLoadListener(TopLoadListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        boolean isTop = t > 0;
        if (isTop != mIsTop) {
            mIsTop = isTop;
            if (mListener != null) {
                mListener.onLoad(isTop);
            }
        }
    }

    public interface TopLoadListener {
        void onLoad(boolean istop);
    }
}
