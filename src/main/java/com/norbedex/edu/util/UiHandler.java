package com.norbedex.edu.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its screen weakly and hands each message to it while it is
 * alive; once the screen is gone or finishing the message is dropped.
 */
public abstract class UiHandler<T> extends Handler {
    private final WeakReference<T> mRef;

    public UiHandler(T owner) {
        super(Looper.getMainLooper());
        mRef = new WeakReference<>(owner);
    }

    @Override
    public final void handleMessage(Message msg) {
        T owner = mRef.get();
        if (owner == null || (owner instanceof Activity && ((Activity) owner).isFinishing())) {
            return;
        }
        handleMessage(msg, owner);
    }

    public abstract void handleMessage(Message msg, T owner);
}
