/*
 * Binds the overlay views under root with ButterKnife, sets the title, starts with the barrage
 * switch on, and shows rtcView only when DWApplication.RTC_AUDIO is true. onClick routes by view
 * id: close finishes the activity, barrage flips its selected state, and the mask toggles the four
 * bars together. Any other id shows the player_state_live string as a toast.
 */
package com.jallevex.dwlive.manage;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevex.DWApplication;
import com.jallevex.R;
import com.jallevex.util.ToastUtil;

import butterknife.ButterKnife;

/**
 * The control layer over the live video: title, close, barrage switch, the tap that shows or hides
 * the bars, and the controls that need the live stream, which only report that there is none.
 */
public class PcLiveLandscapeViewManager {

    TextView mUserCount;
    LinearLayout mLeftLayout;
    TextView mLiveAnnounce;
    ImageView mBarrageControl;
    ImageView mLiveClose;
    ImageView mEmoji;
    EditText mInput;
    RelativeLayout mChatLayout;
    GridView mEmojiGrid;
    FrameLayout mMaskLayer;
    RelativeLayout mTopLayout;
    ImageView mChangeSource;
    ImageView ivChangeAudioVideo;
    Button idPushChatSend;
    LinearLayout idPushBottom;
    TextView mTitle;
    LinearLayout mRightLayout;
    ImageView ivAnnounceNew;
    ImageView rtcView;

    private final Activity mActivity;

    public PcLiveLandscapeViewManager(Activity activity, View root, String title) {
        mActivity = activity;
        // Binding must happen before the lines below, which dereference mTitle, mBarrageControl
        // and rtcView.
        ButterKnife.bind(this, root);
        mTitle.setText(title);
        // Selected means barrage on; each tap on the barrage control flips it.
        mBarrageControl.setSelected(true);
        rtcView.setVisibility(DWApplication.RTC_AUDIO ? View.VISIBLE : View.GONE);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_phone_live_close:
                mActivity.finish();
                break;
            case R.id.iv_phone_live_barrage:
                mBarrageControl.setSelected(!mBarrageControl.isSelected());
                break;
            case R.id.id_land_live_push_mask_layer:
                // The new state is derived from the top bar alone and applied to all four bars, so
                // they end up matching even if they differed. For example, a visible top bar makes
                // all four GONE.
                int visibility = mTopLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                mTopLayout.setVisibility(visibility);
                idPushBottom.setVisibility(visibility);
                mLeftLayout.setVisibility(visibility);
                mRightLayout.setVisibility(visibility);
                break;
            default:
                // Every id not matched above lands here, so new controls routed to this method
                // only get this toast until given their own case.
                ToastUtil.show(mActivity, mActivity.getString(R.string.player_state_live));
                break;
        }
    }
}
