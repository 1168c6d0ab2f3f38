package cn.hungbot.mingdegk.edu.tiku;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the question-bank tests share. */
final class Tiku {
    private Tiku() {
    }

    /** Stores what a login stores: the user's id and token (seed users 1001 and 1002). */
    static void login(long userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("yd_setting", Context.MODE_PRIVATE).edit()
                .putLong("userId", userId).putString("token", "token-" + userId).commit();
    }

    /** Lets the refresh layouts' animations run to their listeners. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
