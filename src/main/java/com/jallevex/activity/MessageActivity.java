/*
 * Message-center screen. onCreate makes the status bar transparent, inflates the layout and lets
 * ButterKnife fill the annotated view fields. Each onResume sets the title and attaches this
 * activity as click listener to the back icon and four rows. Back finishes the screen, and two
 * rows open NoticeActivity with a "type" extra. The follow and reply rows reach the default branch
 * and do nothing.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallevex.R;
import com.jallevex.util.Utils;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 消息中心
 */
public class MessageActivity extends SupportActivity implements View.OnClickListener {
    /**
     * These fields are package-visible because the generated binder assigns them directly. They
     * are null until ButterKnife.bind runs.
     */
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_message_follow_layout)
    RelativeLayout rl_message_follow_layout;
    @BindView(R.id.rl_message_reply_layout)
    RelativeLayout rl_message_reply_layout;
    @BindView(R.id.rl_message_collection_layout)
    RelativeLayout rl_message_collection_layout;
    @BindView(R.id.rl_message_new_follow_layout)
    RelativeLayout rl_message_new_follow_layout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_message);
        // Must follow setContentView, because the binder searches the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the title and listeners are reapplied each time. Setting a
        // listener again replaces the previous one.
        initViews();
    }

    private void initViews() {
        tv_title_content.setText("消息中心");
        setListener();
    }

    private void setListener() {
        iv_back.setOnClickListener(this);
        rl_message_follow_layout.setOnClickListener(this);
        rl_message_reply_layout.setOnClickListener(this);
        rl_message_collection_layout.setOnClickListener(this);
        rl_message_new_follow_layout.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_message_collection_layout:
                intent = new Intent(MessageActivity.this, NoticeActivity.class);
                // The collection row sends type 1 and the new-follow row sends type 0, to the same
                // NoticeActivity.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rl_message_new_follow_layout:
                intent = new Intent(MessageActivity.this, NoticeActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;

            // Reached by the follow and reply rows, which have listeners but no action.
            default:
                break;

        }
    }
}
