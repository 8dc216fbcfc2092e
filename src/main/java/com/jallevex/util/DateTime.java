package com.jallevex.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTime {

    /**
     * A millisecond time as "yyyy-MM-dd HH:mm", the form the time selector hands back; "" for a
     * time not chosen (0 or less).
     */
    public static String toDateTime(long time) {
        if (time <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * A millisecond time as "MM-dd HH:mm" for list rows.
     */
    public static String toLongTime(long time) {
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
