package com.jallevex.base;

/**
 * 一个基类：页面加载BaseView，
 */

public interface BaseViewLodding {
/**
 * 显示加载界面
 */
    void showLoading();

    /**
     * 隐藏加载页
     */
    void dismissLoading();

    /**
     * 加载失败或显示异常时显示的布局
     * @param message 提示信息
     */
    void showFail(String message);
}
