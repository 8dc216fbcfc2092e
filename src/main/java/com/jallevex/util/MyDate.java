package com.jallevex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyDate {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateEN() {
        return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).format(new Date());
    }

    /**
     * Seconds from start to end, both in getDateEN's form; 0 if either cannot be read.
     */
    public static long compareTime(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, Locale.getDefault());
        try {
            return (format.parse(end).getTime() - format.parse(start).getTime()) / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A millisecond time as "yyyy.MM.dd".
     */
    public static String getTime(long time) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(time));
    }
}
