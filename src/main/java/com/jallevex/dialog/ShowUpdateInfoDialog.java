/*
 * Abstract app-update prompt: it shows scrollable update notes with close and update buttons and
 * leaves the actual work to the subclass through onClickClose and onClickUpdate. A forced update,
 * set only by the four-argument constructor, hides the close and normal update buttons and makes
 * the dialog non-cancelable. Clicking update also blocks cancelling, after which back presses fall
 * through to this class's own check.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.util.ToastUtil;

public abstract class ShowUpdateInfoDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private String mUpdateInfo;
    private boolean mForceUpdate;

    private TextView mTvShowInfo;
    private Button mBtnClose;
    private Button mBtnDownloadNormal;
    private Button mBtnDownload;
    private RelativeLayout mRlProgress;
    private TextView mTvProgress;
    private SeekBar mSbProgress;

    public ShowUpdateInfoDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public ShowUpdateInfoDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * This is the only constructor that sets the notes and the force flag; the others leave them
     * null and false, so the notes view keeps its layout text and every button stays as the layout
     * defines it.
     */
    public ShowUpdateInfoDialog(@NonNull Context context, @StyleRes int themeResId, String updateInfo, boolean forceUpdate) {
        super(context, themeResId);
        mContext = context;
        mUpdateInfo = updateInfo;
        mForceUpdate = forceUpdate;
    }

    protected ShowUpdateInfoDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_show_update_info);
        initViews();
    }

    private void initViews() {
        mRlProgress = (RelativeLayout) findViewById(R.id.rl_progress);
        mTvProgress = (TextView) findViewById(R.id.tv_progress);
        mSbProgress = (SeekBar) findViewById(R.id.sb_progress);

        mBtnClose = (Button)findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(this);
        mBtnDownloadNormal = (Button)findViewById(R.id.btn_update_normal);
        mBtnDownloadNormal.setOnClickListener(this);
        mBtnDownload = (Button)findViewById(R.id.btn_update);
        mBtnDownload.setOnClickListener(this);

        // With forceUpdate, btn_update is the only button left, so the user cannot close the
        // dialog from the buttons, by back or by touching outside.
        if (mForceUpdate) {
            setCancelable(false);
            mBtnClose.setVisibility(View.GONE);
            mBtnDownloadNormal.setVisibility(View.GONE);
            mBtnDownload.setVisibility(View.VISIBLE);
        }

        mTvShowInfo = (TextView) findViewById(R.id.tv_update_info);
        mTvShowInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!TextUtils.isEmpty(mUpdateInfo)) {
            mTvShowInfo.setText(mUpdateInfo);
        }
    }

    @Override
    public void onBackPressed() {
        // While the dialog is still cancelable, the super call cancels it; after an update click
        // it does nothing, and this method only toasts or dismisses. This class never changes the
        // visibility of rl_progress, so the toast depends on the layout's initial state.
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
            case R.id.btn_close: {
                // Closing is allowed only while btn_update is hidden, and the dialog is dismissed
                // before onClickClose runs.
                if (mBtnDownload.getVisibility() == View.GONE) {
                    dismiss();
                    onClickClose();
                } else {
                    ToastUtil.show(mContext,"下载中，请稍后");
                }
                break;
            }
            // btn_update falls through to btn_update_normal, so both stop cancelling and pass the
            // progress views to onClickUpdate; the dialog stays open for the subclass to show
            // progress.
            case R.id.btn_update: {}
            case R.id.btn_update_normal: {
                setCancelable(false);
                onClickUpdate(mSbProgress, mTvProgress);
                break;
            }
        }
    }

    public abstract void onClickClose();
    public abstract void onClickUpdate(SeekBar sbProgress, TextView tvProgress);
}
