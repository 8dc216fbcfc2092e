/*
 * Balance screen whose views are looked up and wired in onResume rather than onCreate, so
 * findViewById and listener setup repeat each time the screen comes back to the foreground. The
 * activity itself is the click listener and dispatches by view id: back finishes the screen and
 * the detail link opens DetailedActivity.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.util.Utils;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 余额
 */
public class BalanceActivity extends SupportActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_detailed;
    private TextView tv_balance_submit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_balance);

    }

    @Override
    protected void onResume() {
        super.onResume();
        initViews();
    }

    /**
     * Needs the layout to be set already, which holds because onResume always follows onCreate's
     * setContentView.
     */
    private void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_detailed = findViewById(R.id.tv_detailed);
        tv_balance_submit = findViewById(R.id.tv_balance_submit);
        // The detail link is made visible here whatever its default in the layout.
        tv_detailed.setVisibility(View.VISIBLE);
        setListener();
    }

    private void setListener() {
        iv_back.setOnClickListener(this);
        tv_balance_submit.setOnClickListener(this);
        tv_detailed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            case R.id.tv_detailed:
                //明细
                startActivity(new Intent(BalanceActivity.this, DetailedActivity.class));
                break;
            case R.id.tv_balance_submit:
                break;
            default:
                break;
        }
    }
}
