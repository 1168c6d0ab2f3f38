package cn.hungbot.mingdegk.edu.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norbedex.edu.YunApplation;

import cn.hungbot.mingdegk.edu.login.LoginSteps;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;

/** What the order and payment tests share: a logged-in user, opening screens, finding texts. */
public final class PaySupport {
    private PaySupport() {
    }

    /** Logs seeded user 1001 in through the login screen's presenter, on a fresh event bus. */
    static void login(StandInServer server) throws ReflectiveOperationException {
        // screens of earlier tests stay subscribed to the run's one event bus: a fresh bus each test
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        LoginSteps.login(server, "13800000001", "abc12345");
    }

    /** The next screen the app started, asserted to be of this type, built and shown. */
    static <T extends Activity> ActivityController<T> next(Class<T> type) {
        // the router starts screens from its own thread, through the main thread
        cn.hungbot.mingdegk.edu.TestApp.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Lets the main thread run what is due, drawing included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Finds the shown text view with this text (anywhere in the windows' views) and taps it. */
    static void click(View root, String text) {
        TextView view = find(root, text);
        assertNotNull("no shown \"" + text + "\"", view);
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
        idle();
    }

    /** The shown text view with this text under root, once the screen is drawn; else null. */
    static TextView find(View root, String text) {
        idle();
        return search(root, text);
    }

    private static TextView search(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = search(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static JsonObject order(StandInServer server, long id) {
        return server.store.byId("orders", id);
    }

    static String text(JsonObject row, String field) {
        return Store.text(row, field);
    }

    /** Collects the events posted while it is registered. */
    public static class Events {
        final List<Object> posted = new ArrayList<>();

        Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(com.norbedex.edu.view.event.CourseStateChangeEvent e) {
            posted.add(e);
        }

        @Subscribe
        public void on(com.norbedex.edu.view.event.PayStep1FinishEvent e) {
            posted.add(e);
        }

        @Subscribe
        public void on(com.norbedex.edu.view.event.OrderDetailRefreshDataEventBus e) {
            posted.add(e);
        }

        List<String> names() {
            List<String> names = new ArrayList<>();
            for (Object e : posted) {
                names.add(e.getClass().getSimpleName());
            }
            EventBus.getDefault().unregister(this);
            return names;
        }
    }
}
