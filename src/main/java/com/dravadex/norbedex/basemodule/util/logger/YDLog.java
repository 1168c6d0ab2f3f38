package com.dravadex.norbedex.basemodule.util.logger;

import android.util.Log;

/** The app's log lines. */
public class YDLog {

    static final String TAG_MOBILE = "YDLog-mobile";

    private YDLog() {
    }

    /** Logs the device and app details (as shown at launch). */
    public static void mobileInfo(String info) {
        Log.i(TAG_MOBILE, info == null ? "" : info);
    }
}
