// Stands in for the vendor's live-class SDK: the live-watching stream session; no stream server is reached, its login succeeds at once.
package com.bokecc.sdk.mobile.live.stream;

import com.bokecc.sdk.mobile.live.BaseCallback;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

public class StreamHelper {

    private final boolean voice;
    private StreamListener listener;

    private StreamHelper(boolean voice) {
        this.voice = voice;
    }

    /** voice: the multi-voice (co-host audio) session instead of plain watching. */
    public static StreamHelper create(boolean voice) {
        return new StreamHelper(voice);
    }

    public void setListener(StreamListener listener) {
        this.listener = listener;
    }

    public void login(String voiceSessionId, Viewer viewer, String userId, String roomId, int delayTime,
                      BaseCallback<Object> callback) {
        callback.onSuccess(roomId);
    }

    public void release() {
        listener = null;
    }

    /** Stream events for the room manager. */
    public interface StreamListener {
    }
}
