/*
 * Holds app constants; the private constructor prevents creating instances.
 */
package com.jallevex.base;

public class Config {
    /**
     * 启动图停留时间
     */
    public static final long SPLASH_STAY_TIME = 1000;
    private Config() {
    }
}
