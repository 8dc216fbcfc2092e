/*
 * Builds a single horizontal order row in code, using ItemLayout's text factory for its label,
 * description, value and arrow, with no divider. The description takes the width left between
 * label and value, and setItemContentStatus fills all parts in one call.
 */
package com.jallevex.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevex.util.DensityUtil;

/**
 * Order row: optional icon, label, a description after it, a value at the right and an optional
 * arrow.
 */
public class OrderItemLayout extends LinearLayout {
    private ImageView mIcon;
    private TextView mLabel;
    private TextView mDesc;
    private TextView mValue;
    private TextView mArrow;

    public OrderItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = DensityUtil.dp2px(context, 15);
        setPadding(pad, 0, pad, 0);
        // Padding and minimum height match ItemLayout's content row: 15 dp on the sides and 48 dp
        // tall.
        setMinimumHeight(DensityUtil.dp2px(context, 48));

        mIcon = new ImageView(context);
        mIcon.setVisibility(GONE);
        int size = DensityUtil.dp2px(context, 20);
        LayoutParams iconParams = new LayoutParams(size, size);
        iconParams.rightMargin = DensityUtil.dp2px(context, 10);
        addView(mIcon, iconParams);

        mLabel = ItemLayout.newText(context, Color.parseColor("#333333"));
        // The label wraps its text, so the description starts right after it.
        addView(mLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mDesc = ItemLayout.newText(context, Color.parseColor("#999999"));
        // Zero width with weight 1 gives the description whatever width the label, value and arrow
        // leave, which pushes the value to the right edge.
        LayoutParams descParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        // The 10 dp margin keeps the description apart from the label.
        descParams.leftMargin = DensityUtil.dp2px(context, 10);
        addView(mDesc, descParams);

        // Unlike in ItemLayout, the value here uses the dark label colour.
        mValue = ItemLayout.newText(context, Color.parseColor("#333333"));
        addView(mValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mArrow = ItemLayout.newText(context, Color.parseColor("#999999"));
        mArrow.setText(" >");
        mArrow.setVisibility(GONE);
        addView(mArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * As ItemLayout.setItemContentStatus, with desc shown after the label and value at the right.
     */
    public void setItemContentStatus(int showArrow, int iconRes, int labelColorRes, String label,
                                     int valueColorRes, String desc, String value) {
        // Same rules as ItemLayout: only showArrow 1 shows the arrow, iconRes 0 hides the icon,
        // and colour ids of 0 keep the current colours.
        mArrow.setVisibility(showArrow == 1 ? VISIBLE : GONE);
        if (iconRes != 0) {
            mIcon.setImageResource(iconRes);
        }
        mIcon.setVisibility(iconRes != 0 ? VISIBLE : GONE);
        if (labelColorRes != 0) {
            mLabel.setTextColor(ContextCompat.getColor(getContext(), labelColorRes));
        }
        if (valueColorRes != 0) {
            mValue.setTextColor(ContextCompat.getColor(getContext(), valueColorRes));
        }
        mLabel.setText(label);
        // desc is set on every call, so passing null or an empty string clears it.
        mDesc.setText(desc);
        mValue.setText(value);
    }
}
