/*
 * Builds a centred vertical stack of a 24 dp icon over an 11 sp title, with 4 dp padding above and
 * below; setSelected keeps the title colour in step with the selected state.
 */
package com.jallevex.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevex.util.DensityUtil;

/**
 * One tab of BottomBar: a state-list icon over its title. Selecting the tab selects the icon and
 * colours the title.
 */
public class BottomBarTab extends LinearLayout {
    /**
     * Title colours for the unselected and selected states.
     */
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#1e88e5");

    private TextView mTitle;

    public BottomBarTab(Context context, @DrawableRes int icon, @StringRes int title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = DensityUtil.dp2px(context, 4);
        setPadding(0, pad, 0, pad);

        ImageView image = new ImageView(context);
        image.setImageResource(icon);
        int size = DensityUtil.dp2px(context, 24);
        addView(image, new LayoutParams(size, size));

        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // Tabs start in the unselected colour until BottomBar calls setSelected.
        mTitle.setTextColor(COLOR_NORMAL);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setSelected(boolean selected) {
        // The ViewGroup superclass passes the selected state on to its children, which is what
        // switches the icon's state-list drawable.
        super.setSelected(selected);
        mTitle.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }
}
