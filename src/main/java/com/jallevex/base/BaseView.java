/*
 * Contract a screen implements so shared code can drive loading indicators, toasts and exit, and
 * open another screen by its class, with optional Bundle extras or a result code.
 */
package com.jallevex.base;

import android.os.Bundle;

public interface BaseView {
    /**
     * 显示页面加载正在加载提示
     */
    void showLoading();
    /**
     * 显示弹出页面加载正在加载提示
     */
    void showDialogLoading();
    /**
     * 关闭弹出页面加载提示
     */
    void dismissDialogLoading();

    /**
     * 关闭页面加载提示
     */
    void dismissLoading(BasePopupWindow.OnDismissStatusListener dismissStatusListener);

    /**
     * 退出
     */
    void exit();

    /**
     * 显示Toast
     * @param msg 内容
     */
    void showToast(String msg);

    void go(Class<?> clz, Bundle bundle);

    void go(Class<?> clz);

    void goForResult(Class<?> clz, int result);

    void goForResult(Class<?> clz, int result, Bundle bundle);

}
