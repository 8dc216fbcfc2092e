// Stand-in for com.bigkoo.pickerview's time picker, which no registry serves: date/time wheels limited to a range in a bottom dialog, written from this app's calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public static class Builder {
        private final Context mContext;
        private final OnTimeSelectListener mListener;
        private boolean[] mType = {true, true, true, true, true, true};
        private String[] mLabels = {"", "", "", "", "", ""};
        private boolean mCenterLabel = true;
        private int mContentSize = 18;
        private Calendar mDate = Calendar.getInstance();
        private Calendar mStart;
        private Calendar mEnd;

        public Builder(Context context, OnTimeSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            mType = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            mLabels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** true: each label once beside its wheel; false: on every entry. */
        public Builder isCenterLabel(boolean centerLabel) {
            mCenterLabel = centerLabel;
            return this;
        }

        /** NumberPicker offers no divider colour; its theme colour is kept. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        /**
         * Below API 29 this size never reaches the wheels in this stub (see
         * PickerDialog.addWheel), unlike the library, which applies it on every version.
         */
        public Builder setContentSize(int contentSize) {
            mContentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            mDate = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            mStart = startDate;
            mEnd = endDate;
            return this;
        }

        /** The picker is always a dialog over the current window, so any decor view does. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder mBuilder;
    private final PickerDialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final int[] mLow = new int[6];
    private final Calendar mCur = Calendar.getInstance();
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();

    private TimePickerView(final Builder builder) {
        mBuilder = builder;
        mDialog = new PickerDialog(builder.mContext, "", Color.BLACK, builder.mContentSize, new PickerDialog.OnConfirm() {
            @Override
            public void onConfirm(View v) {
                builder.mListener.onTimeSelect(mCur.getTime(), v);
            }
        });
        mStart.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        mEnd.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        if (builder.mStart != null) mStart.setTimeInMillis(builder.mStart.getTimeInMillis());
        if (builder.mEnd != null) mEnd.setTimeInMillis(builder.mEnd.getTimeInMillis());
        mCur.setTimeInMillis(builder.mDate.getTimeInMillis());
        for (int i = 0; i < 6; i++) {
            if (!builder.mType[i]) continue;
            final int column = i;
            mWheels[i] = mDialog.addWheel(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setField(column, mLow[column] + newVal);
                }
            });
            if (builder.mCenterLabel && builder.mLabels[i].length() > 0) {
                TextView label = new TextView(builder.mContext);
                label.setText(builder.mLabels[i]);
                mDialog.wheels.addView(label);
            }
        }
        refresh(0);
    }

    private void setField(int column, int value) {
        int day = mCur.get(Calendar.DAY_OF_MONTH);
        if (FIELDS[column] != Calendar.DAY_OF_MONTH) mCur.set(Calendar.DAY_OF_MONTH, 1);
        mCur.set(FIELDS[column], value);
        if (FIELDS[column] != Calendar.DAY_OF_MONTH) {
            mCur.set(Calendar.DAY_OF_MONTH, Math.min(day, mCur.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh(column + 1);
    }

    /** Keeps the date in range and gives the wheels from column on the values allowed by the columns above. */
    private void refresh(int fromColumn) {
        if (mCur.before(mStart)) mCur.setTimeInMillis(mStart.getTimeInMillis());
        if (mCur.after(mEnd)) mCur.setTimeInMillis(mEnd.getTimeInMillis());
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i], value = mCur.get(field);
            int low = atStart ? mStart.get(field) : mCur.getActualMinimum(field);
            int high = atEnd ? mEnd.get(field) : mCur.getActualMaximum(field);
            atStart &= value == mStart.get(field);
            atEnd &= value == mEnd.get(field);
            mLow[i] = low;
            if (mWheels[i] == null || i < fromColumn) continue;
            String[] texts = new String[high - low + 1];
            for (int k = 0; k < texts.length; k++) {
                int shown = field == Calendar.MONTH ? low + k + 1 : low + k;
                texts[k] = (field == Calendar.YEAR ? String.valueOf(shown) : String.format(Locale.US, "%02d", shown))
                        + (mBuilder.mCenterLabel ? "" : mBuilder.mLabels[i]);
            }
            PickerDialog.setValues(mWheels[i], texts, value - low);
        }
    }

    public void show() {
        mDialog.dialog.show();
    }
}
