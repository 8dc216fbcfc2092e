/*
 * Exposes the app's MIPUSH_RECEIVE permission name as a compile-time string constant.
 */
package com.jallevex;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.jallevex.permission.MIPUSH_RECEIVE";
    }
}
