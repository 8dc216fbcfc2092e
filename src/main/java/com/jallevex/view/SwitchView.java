/*
 * Keeps a single on/off flag that performClick flips and onDraw renders, with the flag choosing
 * both the track color and the side the knob sits on.
 */
package com.jallevex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jallevex.util.DensityUtil;

/**
 * On/off toggle drawn as a rounded track with a round knob; a tap flips it.
 */
public class SwitchView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOpened;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Marks the view clickable so taps reach performClick.
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // The flag flips and a redraw is requested before the superclass runs the click listeners.
        mOpened = !mOpened;
        invalidate();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 50 by 30 dp, but resolveSize lets an exact or smaller limit from the parent
        // win.
        setMeasuredDimension(resolveSize(DensityUtil.dp2px(getContext(), 50), widthMeasureSpec),
                resolveSize(DensityUtil.dp2px(getContext(), 30), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        // Half the height, so the track ends are semicircles and the knob centre sits r from an
        // edge; at 30 px high the knob radius is 15 - 2 = 13.
        float r = h / 2;
        mPaint.setColor(mOpened ? Color.parseColor("#4cd964") : Color.parseColor("#e5e5e5"));
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(mOpened ? w - r : r, r, r - h / 15, mPaint);
    }
}
