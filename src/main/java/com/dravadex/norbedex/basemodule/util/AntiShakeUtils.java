package com.dravadex.norbedex.basemodule.util;

import android.view.View;

import sdkdemo.navi.baidu.com.basemodule.R;

/**
 * Drops repeated taps: a second tap within {@link #MIN_INTERVAL_MS} of the last accepted one is
 * reported as a double click.
 */
public class AntiShakeUtils {

    static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    private AntiShakeUtils() {
    }

    /** Any tap, app-wide: true when it follows the previous accepted tap too closely. */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        long diff = now - lastClickTime;
        if (diff >= 0 && diff < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** A tap on {@code view}: true when the same view was tapped too recently. */
    public static boolean check(View view) {
        if (view == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        Object last = view.getTag(R.id.util_anti_shake_time);
        if (last instanceof Long) {
            long diff = now - (Long) last;
            if (diff >= 0 && diff < MIN_INTERVAL_MS) {
                return true;
            }
        }
        view.setTag(R.id.util_anti_shake_time, now);
        return false;
    }
}
