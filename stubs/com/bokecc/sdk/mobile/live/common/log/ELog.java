// Stands in for the vendor's live-class SDK: its log (to the device log).
package com.bokecc.sdk.mobile.live.common.log;

import android.util.Log;

public class ELog {

    private ELog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
