/*
 * Formats millisecond durations as mm:ss, tests whether a gap between timestamps exceeds a number
 * of days, and compares "yyyy-MM" month strings.
 */
package com.jallevex.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    public static String getFormatTime(long oriTime) {
        long seconds = oriTime / 1000;
        // For example, 125000 ms gives "02:05". Minutes do not wrap at 60, so 3725000 gives
        // "62:05".
        return getFillZero(seconds / 60) + ":" + getFillZero(seconds % 60);
    }

    public static String getFillZero(long number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    public static boolean isCustomDaysAgo(long lastTime, long nowTime, int days) {
        // 24L makes the product long, so large day counts do not overflow int. The gap must be
        // strictly longer: with days 1, a gap of exactly 86400000 gives false, and a lastTime of 0
        // always gives false.
        return !(lastTime == 0 || nowTime - lastTime <= days * 24L * 60 * 60 * 1000);
    }
    public static boolean isCustomDaysAgo(long lastTime, long nowTime) {
        return !(lastTime == 0 || nowTime - lastTime <= 0);
    }

    public static boolean compare_date(String DATE1, String DATE2) {
        boolean result = false;
        DateFormat df = new SimpleDateFormat("yyyy-MM");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            // True only when DATE1 is an earlier month. Unparsable input prints the stack trace
            // and returns false.
            if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                result = true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }
}
