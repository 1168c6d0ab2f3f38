package cn.hungbot.mingdegk.edu.mine2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

/** What the mine tests share. */
final class Mine2 {
    private Mine2() {
    }

    /** What a login stores for a seeded user ("token-ID" in the stand-in's users). */
    static void loginAs(long userId) {
        ApplicationProvider.getApplicationContext().getSharedPreferences("yd_setting", Context.MODE_PRIVATE).edit()
                .putString("token", "token-" + userId).putLong("userId", userId).commit();
    }

    /** Starts the screen that the app last asked for, as the app asked for it. */
    static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedActivity();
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
