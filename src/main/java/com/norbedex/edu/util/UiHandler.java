package com.norbedex.edu.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler for an activity, held weakly: messages reach {@link #handleMessage(Message,
 * Activity)} only while the activity is alive and not finishing.
 */
public abstract class UiHandler<T extends Activity> extends Handler {

    private final WeakReference<T> reference;

    public UiHandler(T activity) {
        super(Looper.getMainLooper());
        reference = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        T activity = reference.get();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            handleMessage(msg, activity);
        }
    }

    public abstract void handleMessage(Message msg, T activity);
}
