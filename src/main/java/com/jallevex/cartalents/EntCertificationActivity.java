/*
 * Tells the user their company is not yet certified and offers a button that opens
 * CarEntAuthActivity. It fills the shared text screen layout with its title, hint and button text,
 * and back just closes it.
 */
package com.jallevex.cartalents;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;

/**
 * Shown when the company has no certification yet; leads to CarEntAuthActivity.
 */
public class EntCertificationActivity extends BaseFragmentActivity {

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_screen_text);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("企业认证");
        TextView text = findViewById(R.id.tv_screen_text);
        text.setText(R.string.ent_certification_hint);
        Button go = findViewById(R.id.btn_screen_text);
        // The shared layout's button is made visible here; the waiting screen on the same layout
        // does not set it.
        go.setVisibility(View.VISIBLE);
        go.setText(R.string.ent_certification_go);
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(EntCertificationActivity.this, CarEntAuthActivity.class));
                // Finishes after starting the certification screen, so going back from there does
                // not return here.
                finish();
            }
        });
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
