package com.jallevex.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the plain content screens: sets the layout, binds the @BindView fields, then lets the
 * subclass set up its views.
 */
public abstract class BaseFragmentActivity extends SupportActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 设置Activity布局
     */
    public abstract void setLayout();

    /**
     * 初始化View
     */
    public abstract void initViews();
}
