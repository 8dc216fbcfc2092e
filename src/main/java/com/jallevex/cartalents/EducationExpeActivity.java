/*
 * Screen that only sets the activity_educationexpe layout; initViews is empty, so it has no other
 * behavior.
 */
package com.jallevex.cartalents;

import com.jallevex.R;
import com.jallevex.base.BaseFragmentActivity;

/**
 * 教育经历
 */
public class EducationExpeActivity extends BaseFragmentActivity{
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_educationexpe);
    }

    @Override
    public void initViews() {

    }
}
