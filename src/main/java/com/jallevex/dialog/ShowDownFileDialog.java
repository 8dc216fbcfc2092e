/*
 * Abstract download-progress dialog: after its layout is inflated, it grabs the progress row, the
 * progress text and the seek bar, and hands the last two to the subclass's onClickUpdate, which
 * does the download and reports progress on them. Back presses and the two update button ids work
 * from the same state, where a visible progress row means a download is running.
 */
package com.jallevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.util.ToastUtil;

public abstract class ShowDownFileDialog extends Dialog implements View.OnClickListener {
    private String mUpdateInfo;
    private boolean mForceUpdate;
    private Context mContext;

    private TextView mTvShowInfo;
    private RelativeLayout mRlProgress;
    private TextView mTvProgress;
    private SeekBar mSbProgress;

    public ShowDownFileDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public ShowDownFileDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected ShowDownFileDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_download_file_info);
        initViews();
    }

    private void initViews() {
        mRlProgress = (RelativeLayout) findViewById(R.id.rl_progress);
        mTvProgress = (TextView) findViewById(R.id.tv_progress);
        mSbProgress = (SeekBar) findViewById(R.id.sb_progress);
        mTvShowInfo = (TextView) findViewById(R.id.tv_update_info);
        mTvShowInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!TextUtils.isEmpty(mUpdateInfo)) {
            mTvShowInfo.setText(mUpdateInfo);
        }
        // Called as soon as the layout is inflated, so the subclass gets the progress views and
        // can start without any click. From then on back or a touch outside can't cancel it.
        setCancelable(false);
        onClickUpdate(mSbProgress, mTvProgress);
    }

    @Override
    public void onBackPressed() {
        // Once setCancelable(false) has run, the super call no longer cancels, so this check
        // decides: a visible progress row only shows a wait toast, and otherwise the dialog closes
        // unless mForceUpdate is set.
        super.onBackPressed();
        if (mRlProgress.getVisibility() == View.VISIBLE) {
            ToastUtil.show(mContext, "下载中，请稍后");
        } else {
            if (!mForceUpdate) {
                dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The empty btn_update block has no break, so both ids fall into the next case, which
            // shows the progress row, blocks cancelling and calls onClickUpdate again.
            case R.id.btn_update: {}
            case R.id.btn_update_normal: {
                setCancelable(false);
                mRlProgress.setVisibility(View.VISIBLE);
                onClickUpdate(mSbProgress,mTvProgress);
            }
        }
    }

    /**
     * Called from initViews and again on each update click, so an implementation can run more than
     * once per dialog and receives the same two views each time.
     */
    public abstract void onClickUpdate(SeekBar sbProgress, TextView tvProgress);
}
