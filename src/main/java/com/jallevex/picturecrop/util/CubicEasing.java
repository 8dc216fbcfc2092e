/*
 * Static cubic easing curves that map elapsed time to a value moving from start to start plus end,
 * so end acts as the total change.
 */
package com.jallevex.picturecrop.util;

public final class CubicEasing {

    public static float easeOut(float time, float start, float end, float duration) {
        // Time 0 gives -1, so the result is start, and time equal to duration gives 0, so the
        // result is start + end. For example, start 10, end 20 at halfway gives 10 + 20*0.875 =
        // 27.5.
        float cubicValue = (time / duration) - 1;
        return end * (cubicValue * cubicValue * cubicValue + 1) + start;
    }

    public static float easeIn(float time, float start, float end, float duration) {
        float cubicValue =  time / duration;

        return end * cubicValue * cubicValue * cubicValue + start;
    }

    public static float easeInOut(float time, float start, float end,
                                  float duration) {
        // Time is rescaled to 0..2, so the first half eases in and the second eases out, and at
        // the midpoint both branches give start + end/2.
        time = time / (duration / 2f);

        if (time < 1) {
            return end / 2f * time * time * time + start;
        } else {
            return end / 2f * ((time - 2f) * (time - 2f) * (time - 2f) + 2f)
                    + start;
        }
    }
}
