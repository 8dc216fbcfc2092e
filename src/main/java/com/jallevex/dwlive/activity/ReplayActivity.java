/*
 * Opens the player layout titled "回放", shows the replay state string from resources, and lets the
 * back button finish the activity; nothing is played.
 */
package com.jallevex.dwlive.activity;

import android.view.View;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;

/**
 * The replay logged into with DWLiveReplay. No stream is shown.
 */
public class ReplayActivity extends BaseFragmentActivity {

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_player);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("回放");
        TextView state = findViewById(R.id.tv_player_state);
        state.setText(R.string.player_state_replay);
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
