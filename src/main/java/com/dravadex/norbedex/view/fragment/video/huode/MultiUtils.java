package com.dravadex.norbedex.view.fragment.video.huode;

import android.app.Activity;
import android.view.WindowManager;

/** Helpers of the player's screen. */
public class MultiUtils {
    static String YDHXSTRING = "示例公司";

    /** Sets the brightness of the activity's window, 0..100 of full (0 still shows a little). */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = Math.max(1, Math.min(100, brightness)) / 100f;
        activity.getWindow().setAttributes(params);
    }
}
