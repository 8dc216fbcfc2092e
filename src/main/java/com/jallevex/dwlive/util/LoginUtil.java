package com.jallevex.dwlive.util;

import android.content.Context;

import com.jallevex.util.ToastUtil;

/**
 * Messages of the live and replay logins.
 */
public class LoginUtil {

    public static void toast(Context context, String msg) {
        ToastUtil.show(context, msg);
    }
}
