package cn.hungbot.mingdegk.edu.tiku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.time.Duration;

import cn.hungbot.mingdegk.edu.TestApp;
import cn.hungbot.mingdegk.edu.login.LoginSteps;
import standin.server.StandInServer;

/** What the question-bank tests share. */
final class Tiku {
    private Tiku() {
    }

    /** Logs seed user 1001 or 1002 in through the app's login. */
    static void login(StandInServer server, long userId) {
        if (userId == 1001) {
            LoginSteps.login(server, "13800000001", "abc12345");
        } else {
            LoginSteps.login(server, "13800000002", "qwe98765");
        }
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

    /** TestApp.awaitCalls, naming the calls made so far when it gives up. */
    static void await(StandInServer server, String path, int count) {
        try {
            TestApp.awaitCalls(server, path, count);
        } catch (AssertionError e) {
            throw new AssertionError(count + " x " + path + ", calls: " + server.calls, e);
        }
    }

    /**
     * Ends a test: runs what the clicks left queued (ButterKnife's debounced clicks stay off
     * until their queued re-enable runs, for every later test too), then stops the server.
     */
    static void stop(StandInServer server) {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }
}
