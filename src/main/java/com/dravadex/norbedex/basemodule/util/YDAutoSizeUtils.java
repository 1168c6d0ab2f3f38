/*
 * Converts with TypedValue and rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5,
 * which rounds to 28 px. sp values also follow the user's font scale.
 */
package com.dravadex.norbedex.basemodule.util;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.dravadex.norbedex.basemodule.BaseModuleApplication;

/** dp and sp to pixels with the app's current display metrics. */
public class YDAutoSizeUtils {

    private YDAutoSizeUtils() {
    }

    public static int dp2px(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()));
    }

    public static int sp2px(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()));
    }

    private static DisplayMetrics metrics() {
        Application app = BaseModuleApplication.getInstance().getApplication();
        // Without the module's application this falls back to the system's display metrics, not
        // those of the app's own resources.
        return app != null ? app.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }
}
