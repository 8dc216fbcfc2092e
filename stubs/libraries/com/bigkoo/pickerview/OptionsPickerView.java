// Stand-in for com.bigkoo.pickerview's options picker, which no registry serves: one to three wheel columns in a bottom dialog, written from this app's calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context mContext;
        private final OnOptionsSelectListener mListener;
        private String mTitle = "";
        private int mTextColorCenter = Color.BLACK;
        private int mContentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            mContext = context;
            mListener = listener;
        }

        public Builder setTitleText(String title) {
            mTitle = title;
            return this;
        }

        /** NumberPicker offers no divider colour; its theme colour is kept. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        /**
         * Below API 29 this colour never reaches the wheels in this stub (see
         * PickerDialog.addWheel), unlike the library, which colours the centred entry on every
         * version.
         */
        public Builder setTextColorCenter(int textColorCenter) {
            mTextColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            mContentTextSize = contentTextSize;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final PickerDialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private List<?> mLinked;

    private OptionsPickerView(final Builder builder) {
        mDialog = new PickerDialog(builder.mContext, builder.mTitle, builder.mTextColorCenter, builder.mContentTextSize,
                new PickerDialog.OnConfirm() {
                    @Override
                    public void onConfirm(View v) {
                        builder.mListener.onOptionsSelect(value(0), value(1), value(2), v);
                    }
                });
    }

    private int value(int column) {
        return mWheels[column] == null ? 0 : mWheels[column].getValue();
    }

    /** Two linked columns: the second shows options2.get(selected first). */
    public void setPicker(List<?> options1, List<?> options2) {
        mLinked = options2;
        fill(options1, options2 == null ? null : linkedColumn(0), null);
    }

    /** Independent columns; a null list means no such column. */
    public void setNPicker(List<?> options1, List<?> options2, List<?> options3) {
        mLinked = null;
        fill(options1, options2, options3);
    }

    private void fill(List<?>... columns) {
        mDialog.wheels.removeAllViews();
        for (int i = 0; i < 3; i++) {
            mWheels[i] = null;
            if (columns[i] == null) continue;
            mWheels[i] = mDialog.addWheel(i > 0 ? null : new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (mLinked != null) PickerDialog.setValues(mWheels[1], texts(linkedColumn(newVal)), 0);
                }
            });
            PickerDialog.setValues(mWheels[i], texts(columns[i]), 0);
        }
    }

    private List<?> linkedColumn(int index) {
        return index < mLinked.size() ? (List<?>) mLinked.get(index) : Collections.emptyList();
    }

    private static String[] texts(List<?> items) {
        if (items == null) return new String[0];
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    public void show() {
        mDialog.dialog.show();
    }
}
