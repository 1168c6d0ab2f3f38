package com.dravadex.norbedex.basemodule.util;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread: at once when already there, else posted to the main looper. */
public class YdMainLooper {

    private static final YdMainLooper INSTANCE = new YdMainLooper();

    private YdMainLooper() {
    }

    public static YdMainLooper getInstance() {
        return INSTANCE;
    }

    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
