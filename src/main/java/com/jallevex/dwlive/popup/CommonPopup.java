/*
 * Confirm popup whose layout is popup_common. The constructor looks up the tip view and wires the
 * two buttons. setTip changes the message, and setOKClickListener chooses what OK does.
 */
package com.jallevex.dwlive.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.dwlive.base.BasePopupWindow;

/**
 * Confirm popup: a tip with cancel and OK. Cancel closes it; OK goes to the listener, which
 * decides whether to close it.
 */
public class CommonPopup extends BasePopupWindow {

    private TextView mTip;
    private OnOKClickListener mOKClickListener;

    public CommonPopup(Context context) {
        super(context);
        mTip = (TextView) findViewById(R.id.common_popup_tip);
        findViewById(R.id.common_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the live base class's dismiss(), which calls dismiss(null).
                dismiss();
            }
        });
        findViewById(R.id.common_popup_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, OK does nothing and the popup stays open.
                if (mOKClickListener != null) {
                    mOKClickListener.onClick();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_common;
    }

    public void setTip(String tip) {
        mTip.setText(tip);
    }

    public void setOKClickListener(OnOKClickListener listener) {
        mOKClickListener = listener;
    }

    public interface OnOKClickListener {
        void onClick();
    }
}
