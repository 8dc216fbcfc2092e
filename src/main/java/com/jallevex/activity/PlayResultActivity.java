/*
 * Shows the activity_playresult layout. initViews is empty, so the screen displays only what that
 * layout defines.
 */
package com.jallevex.activity;

import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;

public class PlayResultActivity extends BaseFragmentActivity {
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_playresult);
    }

    @Override
    public void initViews() {

    }
}
