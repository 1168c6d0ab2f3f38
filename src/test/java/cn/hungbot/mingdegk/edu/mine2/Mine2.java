package cn.hungbot.mingdegk.edu.mine2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;

import cn.hungbot.mingdegk.edu.TestApp;

/** What the mine tests share. */
final class Mine2 {
    private Mine2() {
    }

    /** What a login stores for a seeded user ("token-ID" in the stand-in's users). */
    static void loginAs(long userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("yd_setting", Context.MODE_PRIVATE).edit()
                .putString("token", "token-" + userId).putLong("userId", userId).commit();
    }

    /**
     * ARouter keeps the application it was first started with, for the whole run: a path opened
     * without a context must open from this test's application.
     */
    static void routeFromThisApp() throws ReflectiveOperationException {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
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
