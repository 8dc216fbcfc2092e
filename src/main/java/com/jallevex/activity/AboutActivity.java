/*
 * Fills the shared one-text screen layout: it sets the title, makes the back view finish the
 * activity, and writes the app name with the installed version name on the line below.
 */
package com.jallevex.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;

/**
 * 关于: the app name and the installed version.
 */
public class AboutActivity extends BaseFragmentActivity {

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_screen_text);
    }

    @Override
    public void initViews() {
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText("关于");
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This stays empty when the package lookup throws NameNotFoundException, so the second
        // line then reads just "V".
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        TextView text = findViewById(R.id.tv_screen_text);
        text.setText(getString(R.string.app_name) + "\nV" + version);
    }
}
