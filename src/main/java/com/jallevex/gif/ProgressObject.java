/*
 * Holds one int duration, 0 until set; setDuration returns this, so calls can chain.
 */
package com.jallevex.gif;

/**
 * 间隔时间
 *
 */

public class ProgressObject {
    int duration;

    public int getDuration() {
        return duration;
    }

    public ProgressObject setDuration(int duration) {
        this.duration = duration;
        return this;
    }
}
