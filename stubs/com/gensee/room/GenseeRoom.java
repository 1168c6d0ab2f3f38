// Stands in for the Gensee live SDK: joining a webcast room or its recording. No stream is played; the room joined is kept so that it can be seen.
package com.gensee.room;

import android.content.Context;
import android.widget.Toast;

public final class GenseeRoom {
    /** The room number last joined, and whether as a recording. */
    public static String lastNumber;
    public static boolean lastPlayback;

    private GenseeRoom() {
    }

    public static void join(Context context, String number, String nickName, String joinPwd, boolean playback) {
        lastNumber = number;
        lastPlayback = playback;
        Toast.makeText(context, (playback ? "回放 " : "直播 ") + number, Toast.LENGTH_SHORT).show();
    }
}
