/*
 * Maps the caller's range onto a SeekBar that starts at 0. It subtracts mMin on the way in, adds
 * it back on the way out, and mirrors the chosen value in a text view. The back button finishes
 * without setting a result, so only the confirm button reports a value.
 */
package com.jallevex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;

/**
 * Picks a value between "cc_demo_seek_bar_min" and "cc_demo_seek_bar_max". Confirming returns it
 * as "cc_demo_current_value" under the result code the caller passed in "cc_demo_seek_bar_result_code".
 */
public class SeekBarActivity extends BaseFragmentActivity {

    private int mMin;
    private int mResultCode;
    private SeekBar mSeekBar;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_seek_bar);
    }

    @Override
    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        mMin = bundle.getInt("cc_demo_seek_bar_min");
        mResultCode = bundle.getInt("cc_demo_seek_bar_result_code");
        TextView title = findViewById(R.id.tv_screen_title);
        title.setText(bundle.getString("cc_demo_seek_bar_title"));
        final TextView value = findViewById(R.id.tv_seek_bar_value);
        mSeekBar = findViewById(R.id.sb_seek_bar);
        // Example: a min of 10 and a max of 30 give a bar from 0 to 20. This has to come before
        // setProgress, which clamps to the maximum in force at that moment.
        mSeekBar.setMax(bundle.getInt("cc_demo_seek_bar_max") - mMin);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                value.setText(String.valueOf(progress + mMin));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // A starting value of 25 becomes progress 15; a value outside the range is clamped to an
        // end of the bar.
        mSeekBar.setProgress(bundle.getInt("cc_demo_seek_bar_value") - mMin);
        // Needed because the listener fires only when progress changes: a starting value equal to
        // mMin leaves progress at 0, and the text would stay unset.
        value.setText(String.valueOf(mSeekBar.getProgress() + mMin));
        findViewById(R.id.tv_screen_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView ok = findViewById(R.id.tv_screen_action);
        ok.setVisibility(View.VISIBLE);
        ok.setText(R.string.screen_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                data.putExtra("cc_demo_current_value", mSeekBar.getProgress() + mMin);
                setResult(mResultCode, data);
                finish();
            }
        });
    }
}
