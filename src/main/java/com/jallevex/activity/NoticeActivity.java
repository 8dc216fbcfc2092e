/*
 * Sets up the shared list-screen layout titled "消息通知", with a back view that finishes the activity
 * and a vertical RecyclerView of NoticeAdapter rows.
 */
package com.jallevex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.adapter.NoticeAdapter;
import com.jallevex.base.BaseFragmentActivity;

/**
 * Notices of the "type" MessageActivity passes (0 likes, 1 follows, as NoticeViewHolder shows
 * them). No request serves notices, so the list stays empty.
 */
public class NoticeActivity extends BaseFragmentActivity {

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_screen_list);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        // The title is the same whatever the type.
        title.setText("消息通知");
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.rv_screen_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // An absent "type" extra falls back to 0, so the adapter is always given a type.
        list.setAdapter(new NoticeAdapter(this, getIntent().getIntExtra("type", 0)));
    }
}
