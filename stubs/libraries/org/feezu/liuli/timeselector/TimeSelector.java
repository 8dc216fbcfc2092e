// Stand-in for org.feezu.liuli.timeselector, which no registry serves: a date then a time dialog limited to a range, answering "yyyy-MM-dd HH:mm", written from this app's calls.
package org.feezu.liuli.timeselector;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context mContext;
    private final ResultHandler mHandler;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final int mStartMinute;
    private final int mEndMinute;

    /** Dates read leniently (the numbers in order: year, month, day, hour, minute); hours as "H:mm". */
    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate,
                        String startHour, String endHour) {
        mContext = context;
        mHandler = resultHandler;
        mStart = parse(startDate);
        mEnd = parse(endDate);
        mStartMinute = minuteOfDay(startHour, 0);
        mEndMinute = minuteOfDay(endHour, 24 * 60 - 1);
    }

    private static int[] numbers(String text) {
        String[] parts = text == null ? new String[0] : text.trim().split("\\D+");
        int[] numbers = new int[5];
        for (int i = 0, n = 0; i < parts.length && n < 5; i++) {
            if (parts[i].length() > 0) numbers[n++] = Integer.parseInt(parts[i]);
        }
        return numbers;
    }

    private static Calendar parse(String date) {
        int[] n = numbers(date);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(n[0], n[1] - 1, n[2], n[3], n[4]);
        return calendar;
    }

    private static int minuteOfDay(String hour, int fallback) {
        if (hour == null || hour.trim().isEmpty()) return fallback;
        int[] n = numbers(hour);
        return n[0] * 60 + n[1];
    }

    /**
     * The library shows one dialog of scrolling wheels for date and time, but this stub chains the
     * system date dialog and a 24-hour time dialog. It also clamps a time outside the hour window
     * or the range rather than keeping it from being chosen.
     */
    public void show() {
        final Calendar chosen = (Calendar) mStart.clone();
        DatePickerDialog dateDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                chosen.set(year, month, dayOfMonth);
                new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        int minuteOfDay = Math.max(mStartMinute, Math.min(mEndMinute, hourOfDay * 60 + minute));
                        chosen.set(Calendar.HOUR_OF_DAY, minuteOfDay / 60);
                        chosen.set(Calendar.MINUTE, minuteOfDay % 60);
                        if (chosen.before(mStart)) chosen.setTimeInMillis(mStart.getTimeInMillis());
                        if (chosen.after(mEnd)) chosen.setTimeInMillis(mEnd.getTimeInMillis());
                        mHandler.handle(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(chosen.getTime()));
                    }
                }, chosen.get(Calendar.HOUR_OF_DAY), chosen.get(Calendar.MINUTE), true).show();
            }
        }, chosen.get(Calendar.YEAR), chosen.get(Calendar.MONTH), chosen.get(Calendar.DAY_OF_MONTH));
        dateDialog.getDatePicker().setMinDate(mStart.getTimeInMillis());
        dateDialog.getDatePicker().setMaxDate(mEnd.getTimeInMillis());
        dateDialog.show();
    }
}
