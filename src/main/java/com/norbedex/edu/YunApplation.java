package com.norbedex.edu;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: sets up what the app needs at launch.
 */
public class YunApplation extends Application {
    public static Context context;
    /** Set when the splash image is tapped. */
    public static boolean isClick;
    public static String appId;
    private static YunApplation yunApplation;

    public static YunApplation getYunApplation() {
        return yunApplation;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        yunApplation = this;
        context = getApplicationContext();
    }
}
