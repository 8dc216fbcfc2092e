/*
 * Declares how a view receives its title bar configuration options.
 */
package com.jallevex.base.dwlive.contract;

import com.jallevex.base.dwlive.TitleOptions;

public interface TitleContract {

    interface View{

        /**
         * 设置标题栏配置选项
         */
        void setTitleOptions(TitleOptions options);
    }
}
