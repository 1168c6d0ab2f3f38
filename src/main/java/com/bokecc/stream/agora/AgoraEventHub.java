/*
 * Owns the set of event listeners and the single engine handler that fans engine callbacks out to
 * them; callers register the handler with the engine and add or remove listeners at any time.
 */
package com.bokecc.stream.agora;

import android.content.Context;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class AgoraEventHub {
    String TAG = "MyEngineEventHandler";
    private final Context mContext;
    private final AgoraChannelConfig config;

    public AgoraEventHub(final Context ctx, final AgoraChannelConfig cfg) {
        this.mContext = ctx;
        this.config = cfg;
    }

    /**
     * Used as a concurrent set: the value 0 is a placeholder, and adding the same listener twice
     * leaves one entry.
     */
    final ConcurrentMap<AgoraEventListener, Integer> listeners = new ConcurrentHashMap<>();

    public void addListener(final AgoraEventListener listener) {
        listeners.put(listener, 0);
    }

    public void removeListener(final AgoraEventListener listener) {
        listeners.remove(listener);
    }

    final IRtcEngineEventHandler engineEventHandler = new AgoraEngineEventDispatcher(this);
}
