/*
 * Feedback form screen with title and content inputs. On submit it only checks that both inputs
 * are non-empty, then shows a success toast, clears the inputs and closes. onResume and onPause
 * record matching page start and end events with Umeng analytics under the same page name.
 */
package com.jallevex.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallevex.R;
import com.jallevex.util.ToastUtil;
import com.jallevex.util.Utils;
import com.umeng.analytics.MobclickAgent;

import me.yokeyword.fragmentation.SupportActivity;

public class FeedbackActivity extends SupportActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title_content)
    TextView title;
    @BindView(R.id.tv_feedback_title)
    EditText tv_feedback_title;
    @BindView(R.id.tv_feedback_content)
    EditText tv_feedback_content;
    @BindView(R.id.tv_feedback_submit)
    TextView tv_feedback_submit;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setContentView(R.layout.activity_feedback);
        // Binding must come after setContentView and before the listeners below, because the view
        // fields stay null until bound.
        ButterKnife.bind(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("反馈留言");
        tv_feedback_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String feed_title = tv_feedback_title.getText().toString();
                String feed_desc = tv_feedback_content.getText().toString();
                // No trimming is done here, so an input of only spaces counts as non-empty. For
                // example, "  " passes.
                if(TextUtils.isEmpty(feed_title)){
                    ToastUtil.show(getApplicationContext(),"请输入标题");
                }else if(TextUtils.isEmpty(feed_desc)){
                    ToastUtil.show(getApplicationContext(),"请输入内容");
                }else{
                    ToastUtil.show(getApplicationContext(),"反馈成功");
                    tv_feedback_title.setText("");
                    tv_feedback_content.setText("");
                    finish();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is ended in onPause, so each visit forms a matched start/end pair.
        MobclickAgent.onPageStart("反馈留言");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("反馈留言");
        MobclickAgent.onPause(this);
    }
}
