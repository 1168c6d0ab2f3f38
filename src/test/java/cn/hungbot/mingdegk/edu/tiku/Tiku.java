package cn.hungbot.mingdegk.edu.tiku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    /** The shown text view of the screen with that text, or null. */
    static TextView find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
