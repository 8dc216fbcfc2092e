package com.jallevex.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Full-screen popup over a dimmed background. The subclass layout is placed by its own
 * layout_gravity; a tap on the dimmed area counts as an outside tap.
 */
public abstract class BasePopupWindow {

    protected Context mContext;
    private PopupWindow mPopupWindow;
    private boolean mOutsideCancel;
    private boolean mBackPressedCancel;
    /** Set while this class itself dismisses the window, so only the back key is subject to mBackPressedCancel. */
    private boolean mDismissByCode;
    private OnDismissStatusListener mDismissStatusListener;

    public BasePopupWindow(Context context) {
        mContext = context;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x80000000);
        View content = LayoutInflater.from(context).inflate(getLayoutId(), root, false);
        // Taps on the content must not reach the dimmed root.
        content.setClickable(true);
        root.addView(content);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOutsideCancel) {
                    dismiss(null);
                }
            }
        });
        mPopupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                // Besides dismiss(listener) and release(), only the back key closes the window.
                if (mDismissByCode || mBackPressedCancel) {
                    super.dismiss();
                }
            }
        };
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mDismissByCode = false;
                OnDismissStatusListener listener = mDismissStatusListener;
                mDismissStatusListener = null;
                if (listener != null) {
                    listener.onDismissEnd();
                }
                onDismissed();
            }
        });
    }

    /**
     * @return the layout of the popup content
     */
    protected abstract int getLayoutId();

    /**
     * Called after every dismissal, whatever closed the popup.
     */
    protected void onDismissed() {
    }

    protected View findViewById(int id) {
        return mPopupWindow.getContentView().findViewById(id);
    }

    public void setOutsideCancel(boolean outsideCancel) {
        mOutsideCancel = outsideCancel;
    }

    public void setBackPressedCancel(boolean backPressedCancel) {
        mBackPressedCancel = backPressedCancel;
    }

    public void show(View anchor) {
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * onDismissStart runs at once, onDismissEnd once the window is gone (at once as well when it
     * was not showing).
     */
    public void dismiss(OnDismissStatusListener listener) {
        if (listener != null) {
            listener.onDismissStart();
        }
        if (!mPopupWindow.isShowing()) {
            if (listener != null) {
                listener.onDismissEnd();
            }
            return;
        }
        mDismissStatusListener = listener;
        mDismissByCode = true;
        mPopupWindow.dismiss();
    }

    /**
     * Closes the window without calling back any pending listener; used when the owner goes away.
     */
    public void release() {
        mDismissStatusListener = null;
        if (mPopupWindow.isShowing()) {
            mDismissByCode = true;
            mPopupWindow.dismiss();
        }
    }

    public interface OnDismissStatusListener {
        void onDismissStart();

        void onDismissEnd();
    }
}
