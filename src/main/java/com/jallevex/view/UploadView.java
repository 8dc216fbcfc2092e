/*
 * Builds the whole row in code in the constructor: a fixed-size thumbnail on the left and a
 * weighted vertical column on the right holding the title, a horizontal progress bar and a bottom
 * line with status and progress text. Only the bar and the progress text are kept as fields, so
 * after construction they are the only parts that change, through setProgress and setProgressText.
 * The id is stored so the owner can match the row to an upload.
 */
package com.jallevex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallevex.util.DensityUtil;

/**
 * Row of the upload list: thumbnail, title, progress bar, status and progress text.
 */
public class UploadView extends LinearLayout {
    /**
     * Returned as given by getUploadId; the row itself never reads it.
     */
    private String mUploadId;
    private ProgressBar mProgressBar;
    private TextView mProgressText;

    public UploadView(Context context, String uploadId, Bitmap thumb, String title, String statusInfo,
                      String progressText, int progress) {
        super(context);
        mUploadId = uploadId;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 10 dp converted to px, reused as the padding on all sides and as the gap right of the
        // thumbnail.
        int pad = DensityUtil.dp2px(context, 10);
        setPadding(pad, pad, pad, pad);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageBitmap(thumb);
        LayoutParams imageParams = new LayoutParams(DensityUtil.dp2px(context, 80), DensityUtil.dp2px(context, 60));
        imageParams.rightMargin = pad;
        addView(image, imageParams);

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(VERTICAL);
        // Width 0 with weight 1 makes the column take whatever width is left after the 80 dp
        // thumbnail, its margin and the padding.
        addView(right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine();
        titleView.setText(title);
        right.addView(titleView);

        // The horizontal style attribute gives a bar that shows a value, and max 100 makes
        // progress a 0 to 100 percentage, the scale setProgress expects.
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setProgress(progress);
        right.addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(HORIZONTAL);
        right.addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView statusView = new TextView(context);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        statusView.setText(statusInfo);
        // Weight 1 gives the status all free width, pushing the progress text to the right end.
        bottom.addView(statusView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mProgressText = new TextView(context);
        mProgressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mProgressText.setText(progressText);
        bottom.addView(mProgressText);
    }

    public String getUploadId() {
        return mUploadId;
    }

    /**
     * Changes only the bar; callers update the progress text separately.
     */
    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    public void setProgressText(String progressText) {
        mProgressText.setText(progressText);
    }
}
