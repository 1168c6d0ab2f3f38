package cn.hungbot.mingdegk.edu.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

/** What the course tests share: a logged-in user, lists laid out, started screens. */
final class CourseSteps {
    private CourseSteps() {
    }

    /** What a login stores for a seed user (1001 bought course 101 and package 201, is a member). */
    static void login(long userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("yd_setting", Context.MODE_PRIVATE).edit()
                .putString("token", "token-" + userId).putLong("userId", userId).commit();
    }

    /** Nobody logged in. */
    static void logout() {
        RuntimeEnvironment.getApplication().getSharedPreferences("yd_setting", Context.MODE_PRIVATE).edit()
                .remove("token").remove("userId").commit();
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
