package cn.hungbot.mingdegk.edu.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.hungbot.mingdegk.edu.TestApp;
import cn.hungbot.mingdegk.edu.login.LoginSteps;
import standin.server.StandInServer;

/** What the tests of the "my" lists (courses, questions, plans, homework, timetable) share. */
final class MyListSteps {
    private MyListSteps() {
    }

    /** Logs a seeded user (1001 or 1002) in, through the login's own presenter. */
    static void loginAs(StandInServer server, long userId) {
        if (userId == 1001) {
            LoginSteps.login(server, "13800000001", "abc12345");
        } else {
            LoginSteps.login(server, "13800000002", "qwe98765");
        }
    }

    /** Starts the screen that the app last asked for, as the app asked for it. */
    static <T extends Activity> T startNext(Class<T> type) {
        // ARouter may start it from its own thread
        TestApp.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first shown view under root whose text is the given one. */
    static View withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof android.widget.TextView
                && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
