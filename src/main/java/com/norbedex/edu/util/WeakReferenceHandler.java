package com.norbedex.edu.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly, so a queued message doesn't keep a closed
 * screen or a detached view alive; a message that arrives after the owner is gone is dropped.
 */
public abstract class WeakReferenceHandler<T> extends Handler {
    private final WeakReference<T> mRef;

    public WeakReferenceHandler(T owner) {
        super(Looper.getMainLooper());
        mRef = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        T owner = mRef.get();
        if (owner != null) {
            handleMessage(msg, owner);
        }
    }

    protected abstract void handleMessage(Message msg, T owner);
}
