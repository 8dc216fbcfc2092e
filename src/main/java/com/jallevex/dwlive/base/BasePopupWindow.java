package com.jallevex.dwlive.base;

import android.content.Context;

/**
 * Popup base of the live module: the common popup with a plain dismiss() and one listener that
 * hears every dismissal.
 */
public abstract class BasePopupWindow extends com.jallevex.base.BasePopupWindow {

    private OnPopupDismissListener mOnPopupDismissListener;

    public BasePopupWindow(Context context) {
        super(context);
    }

    public void setKeyBackCancel(boolean keyBackCancel) {
        setBackPressedCancel(keyBackCancel);
    }

    public void setOnPopupDismissListener(OnPopupDismissListener listener) {
        mOnPopupDismissListener = listener;
    }

    public void dismiss() {
        dismiss(null);
    }

    @Override
    protected void onDismissed() {
        if (mOnPopupDismissListener != null) {
            mOnPopupDismissListener.onDismiss();
        }
    }

    public interface OnPopupDismissListener {
        void onDismiss();
    }
}
