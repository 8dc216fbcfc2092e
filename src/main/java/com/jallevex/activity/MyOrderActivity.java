/*
 * Sets up the shared list-screen layout with a title, a back view that finishes the activity, and
 * a vertical RecyclerView backed by a new OrderAdapter.
 */
package com.jallevex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.adapter.OrderAdapter;
import com.jallevex.base.BaseFragmentActivity;

/**
 * 我的订单: the rows of OrderAdapter. No request serves orders, so the list stays empty.
 */
public class MyOrderActivity extends BaseFragmentActivity {

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_screen_list);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("我的订单");
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.rv_screen_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built from the context alone, and no reference to it is kept.
        list.setAdapter(new OrderAdapter(this));
    }
}
