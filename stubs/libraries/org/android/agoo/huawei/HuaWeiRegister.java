// Stand-in for the Umeng Huawei push channel, which no registry serves: registers nothing.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {

    public static void register(Context context) {
    }
}
