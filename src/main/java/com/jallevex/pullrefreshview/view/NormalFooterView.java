/*
 * Builds a centred grey text row in code and changes its text whenever BaseFooterView reports a
 * change in the load state.
 */
package com.jallevex.pullrefreshview.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.jallevex.pullrefreshview.layout.BaseFooterView;
import com.jallevex.util.DensityUtil;

/**
 * Footer showing "点击加载更多", or "正在加载..." while loading.
 */
public class NormalFooterView extends BaseFooterView {
    /**
     * Created in the constructor before the first onLoadStateChanged call, which needs it.
     */
    private TextView mText;

    public NormalFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = new TextView(context);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mText.setTextColor(Color.parseColor("#999999"));
        mText.setGravity(Gravity.CENTER);
        // Converts 12dp to pixels for the current screen density; the padding is applied above and
        // below only.
        int pad = DensityUtil.dp2px(context, 12);
        mText.setPadding(0, pad, 0, pad);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Sets the idle text at once, because the base class reports no state until the first tap.
        onLoadStateChanged(false);
    }

    @Override
    protected void onLoadStateChanged(boolean loading) {
        mText.setText(loading ? "正在加载..." : "点击加载更多");
    }
}
