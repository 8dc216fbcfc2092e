package com.jallevex.util;

import android.text.TextUtils;

/**
 * Input checks for phone numbers, passwords and e-mail addresses.
 */
public class CheckUtils {

    /**
     * An 11-digit mainland mobile number starting with 13-19.
     */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 6 to 16 letters or digits.
     */
    public static boolean isCheckPwd(String pwd) {
        return !TextUtils.isEmpty(pwd) && pwd.matches("^[A-Za-z0-9]{6,16}$");
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }
}
