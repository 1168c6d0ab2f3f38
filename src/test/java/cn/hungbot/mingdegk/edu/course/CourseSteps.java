package cn.hungbot.mingdegk.edu.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import cn.hungbot.mingdegk.edu.login.LoginSteps;
import com.dravadex.norbedex.basemodule.base.data.Setting;

import standin.server.StandInServer;

/** What the course tests share: a logged-in user, lists laid out, started screens. */
final class CourseSteps {
    private CourseSteps() {
    }

    /** Logs a seed user in through the app's login (1001 bought course 101 and package 201, is a member). */
    static void login(StandInServer server, long userId) {
        if (userId == 1001) {
            LoginSteps.login(server, "13800000001", "abc12345");
        } else {
            LoginSteps.login(server, "13800000002", "qwe98765");
        }
    }

    /** Nobody logged in. */
    static void logout() {
        Setting.getInstance().setToken(null);
        Setting.getInstance().setUserId(-1);
    }

    /** Lays the list out at a phone's size so that its rows are made. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** Clicks the view and lets the main looper run (a bound view's click is debounced until then). */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the list's row (what the list's touch listeners see). */
    static void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /** The class name of the screen the activity (or the app) started last, or null. */
    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
