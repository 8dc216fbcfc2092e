package com.jallevex.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Load-more footer: a tap starts loading and calls the listener once; stopLoad ends it, after
 * which the footer can load again.
 */
public abstract class BaseFooterView extends FrameLayout {
    private OnLoadListener mOnLoadListener;
    private boolean mLoading;

    public BaseFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoad();
            }
        });
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    private void startLoad() {
        if (!mLoading && mOnLoadListener != null) {
            mLoading = true;
            onLoadStateChanged(true);
            mOnLoadListener.onLoad(this);
        }
    }

    public void stopLoad() {
        mLoading = false;
        onLoadStateChanged(false);
    }

    /**
     * Shows whether loading is under way.
     */
    protected abstract void onLoadStateChanged(boolean loading);

    public interface OnLoadListener {
        void onLoad(BaseFooterView view);
    }
}
