package com.jallevex.dwlive.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;
import com.jallevex.dwlive.manage.PcLiveLandscapeViewManager;
import com.jallevex.model.HomeLiveModel;
import com.jallevex.model.RoomModel;

import java.io.Serializable;

/**
 * The live room entered at login: its title (from the "bean" of the "bundle" extra, a HomeLiveModel
 * or a RoomModel, if any), the room and the viewer saved in "live_login_info". No stream is shown.
 */
public class PcLivePlayActivity extends BaseFragmentActivity {

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_pc_live_play);
    }

    @Override
    public void initViews() {
        String title = "";
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Serializable bean = bundle == null ? null : bundle.getSerializable("bean");
        if (bean instanceof HomeLiveModel) {
            title = ((HomeLiveModel) bean).getCtitle();
        } else if (bean instanceof RoomModel) {
            title = ((RoomModel) bean).getRoom_name();
        }
        new PcLiveLandscapeViewManager(this, findViewById(R.id.fl_live_video), title);
        SharedPreferences preferences = getSharedPreferences("live_login_info", MODE_PRIVATE);
        TextView info = findViewById(R.id.tv_player_info);
        info.setText("房间: " + preferences.getString("roomid", "") + "\n观众: " + preferences.getString("username", ""));
    }
}
