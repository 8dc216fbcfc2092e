/*
 * Builds a vertical settings row in code. A horizontal content row holds a hidden icon, a label
 * that takes the free width, a grey value and a hidden arrow, followed by a one-pixel divider.
 * setItemContentStatus fills the row in one call, setValue changes only the value, and
 * setDivideLineMode toggles the divider.
 */
package com.jallevex.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevex.util.DensityUtil;

/**
 * Settings row: optional icon, label, value at the right, optional arrow, and a divide line
 * beneath.
 */
public class ItemLayout extends LinearLayout {
    private ImageView mIcon;
    private TextView mLabel;
    private TextView mValue;
    private TextView mArrow;
    private View mLine;

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        // One 15 dp padding is used for the row's sides and the divider's left margin, so the
        // divider starts under the content.
        int pad = DensityUtil.dp2px(context, 15);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, 0, pad, 0);
        row.setMinimumHeight(DensityUtil.dp2px(context, 48));

        mIcon = new ImageView(context);
        mIcon.setVisibility(GONE);
        int size = DensityUtil.dp2px(context, 20);
        LayoutParams iconParams = new LayoutParams(size, size);
        iconParams.rightMargin = DensityUtil.dp2px(context, 10);
        row.addView(mIcon, iconParams);

        mLabel = newText(context, Color.parseColor("#333333"));
        // Zero width with weight 1 lets the label fill the leftover space, which pushes the value
        // and arrow to the right edge.
        row.addView(mLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mValue = newText(context, Color.parseColor("#999999"));
        row.addView(mValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mArrow = newText(context, Color.parseColor("#999999"));
        mArrow.setText(" >");
        mArrow.setVisibility(GONE);
        row.addView(mArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mLine = new View(context);
        mLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
        // The divider height is a raw 1 pixel, not converted from dp.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.leftMargin = pad;
        addView(mLine, lineParams);
    }

    /**
     * Shared text factory, also used by OrderItemLayout: 15 sp, one line, with overflow cut off by
     * an ellipsis at the end.
     */
    static TextView newText(Context context, int color) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setTextColor(color);
        text.setSingleLine();
        text.setEllipsize(TextUtils.TruncateAt.END);
        return text;
    }

    /**
     * showArrow 1 shows the arrow; iconRes, labelColorRes and valueColorRes 0 keep the defaults.
     */
    public void setItemContentStatus(int showArrow, int iconRes, int labelColorRes, String label,
                                     int valueColorRes, String value) {
        // Any showArrow value other than 1 hides the arrow.
        mArrow.setVisibility(showArrow == 1 ? VISIBLE : GONE);
        if (iconRes != 0) {
            mIcon.setImageResource(iconRes);
        }
        // With iconRes 0 the icon is hidden but keeps any image set by an earlier call.
        mIcon.setVisibility(iconRes != 0 ? VISIBLE : GONE);
        // A colour id of 0 keeps the current colour, which may be one set by an earlier call
        // rather than the default.
        if (labelColorRes != 0) {
            mLabel.setTextColor(ContextCompat.getColor(getContext(), labelColorRes));
        }
        if (valueColorRes != 0) {
            mValue.setTextColor(ContextCompat.getColor(getContext(), valueColorRes));
        }
        mLabel.setText(label);
        mValue.setText(value);
    }

    public void setValue(String value) {
        mValue.setText(value);
    }

    /**
     * 0 hides the divide line under the row; any other mode shows it.
     */
    public void setDivideLineMode(int mode) {
        mLine.setVisibility(mode == 0 ? GONE : VISIBLE);
    }
}
