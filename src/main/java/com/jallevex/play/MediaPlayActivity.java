/*
 * Screen that fills three text views from its launch Intent and closes when the back control is
 * tapped. initViews must run after setLayout, since its findViewById lookups need the content view
 * already set.
 */
package com.jallevex.play;

import android.view.View;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;

/**
 * The on-demand video given by the "videoId" and "title" extras. No stream is shown.
 */
public class MediaPlayActivity extends BaseFragmentActivity {

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_player);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        // getStringExtra returns null for a missing extra; setText shows that as empty text, while
        // the concatenation below prints the word null.
        title.setText(getIntent().getStringExtra("title"));
        TextView state = findViewById(R.id.tv_player_state);
        state.setText(R.string.player_state_vod);
        TextView info = findViewById(R.id.tv_player_info);
        info.setText("视频ID: " + getIntent().getStringExtra("videoId"));
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
