/*
 * Drives the label from an Android CountDownTimer. Each tick rewrites the text, and both finishing
 * and detachment run reset, which restores the saved label.
 */
package com.jallevex.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button for sending an SMS code: startCountDown disables it for 60 seconds, showing the seconds
 * left, then restores its text.
 */
public class CountDownTimerButton extends Button {
    private static final long TOTAL = 60 * 1000;
    private CharSequence mNormalText;
    private CountDownTimer mTimer;

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown() {
        if (mTimer != null) {
            // A second call while the timer runs is ignored, so the saved label is not overwritten
            // by countdown text.
            return;
        }
        mNormalText = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up, so 59,001 ms shows 60 and 1 ms shows 1.
                setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    private void reset() {
        // The null check turns a second reset into a no-op, since both onFinish and detachment
        // call it.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mNormalText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the timer from ticking for a view that has left the window.
        reset();
        super.onDetachedFromWindow();
    }
}
