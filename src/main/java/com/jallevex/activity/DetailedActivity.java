/*
 * Sets up the shared list-screen layout with a title, a back view that finishes the activity, and
 * a vertical RecyclerView whose DetailedAdapter is built from the context alone.
 */
package com.jallevex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.adapter.DetailedAdapter;
import com.jallevex.base.BaseFragmentActivity;

/**
 * 明细: the statement rows of DetailedAdapter. No request serves statement rows, so the list stays empty.
 */
public class DetailedActivity extends BaseFragmentActivity {

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_screen_list);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("明细");
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.rv_screen_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // No reference to the adapter is kept, so nothing in this activity can add rows to it
        // later.
        list.setAdapter(new DetailedAdapter(this));
    }
}
