package com.norbedex.edu.util;

import android.content.Context;

/** The screen's size. */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /** The width in pixels of the display the context shows on. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
