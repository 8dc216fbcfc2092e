/*
 * Loading popup built from popup_txt_loading. Its tip text is changed later through setTipValue on
 * the txt_loading_tip view.
 */
package com.jallevex.dwlive.popup;

import android.content.Context;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.dwlive.base.BasePopupWindow;

/**
 * Loading popup: a spinner with a tip text.
 */
public class TxtLoadingPopup extends BasePopupWindow {

    private TextView mTip;

    public TxtLoadingPopup(Context context) {
        super(context);
        mTip = (TextView) findViewById(R.id.txt_loading_tip);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_txt_loading;
    }

    public void setTipValue(String tip) {
        mTip.setText(tip);
    }
}
