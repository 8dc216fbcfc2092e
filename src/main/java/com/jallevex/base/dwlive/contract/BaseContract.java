package com.jallevex.base.dwlive.contract;

import android.content.Intent;
import android.os.Bundle;

/**
 * Groups the Presenter and View roles of one screen. Presenter declares nothing, so each screen's
 * contract adds its own calls.
 */
public interface BaseContract {
    interface Presenter {}

    /**
     * Calls a presenter can make on its screen: navigation, returning a result, finishing, and a
     * toast that is shown on the UI thread.
     */
    interface View {

        /**
         * 绑定Presenter
         */
        void onBindPresenter();

        /**
         * 页面跳转
         * @param cls
         */
        void go(Class<?> cls);

        /**
         * 页面跳转 可以传递bundle
         * @param cls
         * @param bundle
         */
        void go(Class<?> cls,Bundle bundle);

        /**
         * 页面跳转 携带requestCode请求码 返回结果
         * @param cls
         * @param requestCode
         */
        void goForResult(Class<?> cls,int requestCode);

        /**
         * 页面跳转 可以传递bundle 携带requestCode请求码 返回结果
         * @param cls
         * @param requestCode
         * @param bundle
         */
        void goForResult(Class<?> cls,int requestCode,Bundle bundle);

        /**
         * 返回结果并且结束页面
         */
        void finishWithData(int resultCode, Intent data);

        /**
         * 结束Activity
         */
        void finishSelf();

        /**
         * 在UI线程吐司
         * @param msg 显示的文字
         */
        void toastOnUiThread(String msg);
    }
}
