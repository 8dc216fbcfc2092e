/*
 * Abstract activity base that makes the status bar transparent, then runs its subclass hooks in a
 * fixed order.
 */
package com.jallevex.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.jallevex.util.Utils;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseBlueActivity extends SupportActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarTransparent(this);
        setLayout();
        // Binding must come after setLayout, because ButterKnife finds views in the content view;
        // initViews and the later hooks can then use the bound fields.
        ButterKnife.bind(this);
        initViews();
        initData();
        setListener();
    }

    /**
     * 设置Activity布局
     */
    public abstract void setLayout();

    /**
     * 初始化View
     */
    public abstract void initViews();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化点击监听
     */
    public abstract void setListener();
}
