/*
 * Fills the shared text screen layout with the certification title and a waiting message; the back
 * button only closes the screen, and there is no other action.
 */
package com.jallevex.cartalents;

import android.view.View;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;

/**
 * The company certification is under review.
 */
public class EntCertificationWaitActivity extends BaseFragmentActivity {

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_screen_text);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("企业认证");
        TextView text = findViewById(R.id.tv_screen_text);
        text.setText(R.string.ent_certification_wait);
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
