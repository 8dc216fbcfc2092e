/*
 * Hides the soft keyboard for the window that holds a given view, using the input method service
 * looked up from the context passed at construction.
 */
package com.jallevex.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardUtil {
    private Context mContext;

    public SoftKeyboardUtil(Context context) {
        mContext = context;
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
