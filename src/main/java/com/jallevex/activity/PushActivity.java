/*
 * Shows, as text only, the push settings handed over in the intent: room id, course id (0 when
 * absent), frame rate, bitrate, orientation and camera. The DWPushConfig extra must be present,
 * because its fields are read directly.
 */
package com.jallevex.activity;

import android.view.View;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;
import com.bokecc.sdk.mobile.push.core.DWPushConfig;

/**
 * The live push of room "roomId" (course "cId") with the settings of "cc_demo_push_config", as
 * SettingActivity passes them. Nothing is pushed.
 */
public class PushActivity extends BaseFragmentActivity {

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_player);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("直播");
        TextView state = findViewById(R.id.tv_player_state);
        state.setText(R.string.player_state_push);
        DWPushConfig config = (DWPushConfig) getIntent().getSerializableExtra("cc_demo_push_config");
        TextView info = findViewById(R.id.tv_player_info);
        // An orientation of 1 reads as portrait (竖屏) and any other value as landscape; a
        // cameraType of 1 reads as the front camera and any other value as the rear one.
        info.setText("房间: " + getIntent().getStringExtra("roomId")
                + "\n课程: " + getIntent().getIntExtra("cId", 0)
                + "\n帧率: " + config.fps + "  码率: " + config.bitrate
                + "\n" + (config.orientation == 1 ? "竖屏" : "横屏")
                + "  " + (config.cameraType == 1 ? "前置摄像头" : "后置摄像头"));
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
