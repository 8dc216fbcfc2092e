package com.jallevex.base.dwlive;

import android.app.Activity;
import android.os.Bundle;

/**
 * Sets the layout of getLayoutId(), then hands over to onViewCreated() for the views.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        onViewCreated();
    }

    protected abstract int getLayoutId();

    protected abstract void onViewCreated();
}
