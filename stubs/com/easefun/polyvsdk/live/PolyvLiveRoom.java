// Stands in for the Polyv live SDK: entering a channel's live room or its replay. No stream is played; the room entered is kept so that it can be seen.
package com.easefun.polyvsdk.live;

import android.content.Context;
import android.widget.Toast;

public final class PolyvLiveRoom {
    /** The channel last entered, and whether as a replay. */
    public static String lastChannelId;
    public static boolean lastPlayback;

    private PolyvLiveRoom() {
    }

    public static void enter(Context context, String channelId, String viewerId, String nickName, boolean playback) {
        lastChannelId = channelId;
        lastPlayback = playback;
        Toast.makeText(context, (playback ? "回放 " : "直播 ") + channelId, Toast.LENGTH_SHORT).show();
    }
}
