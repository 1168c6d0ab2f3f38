package cn.hungbot.mingdegk.edu.plan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the plan tests share: a logged-in user, the screen the app opened, lists laid out. */
final class PlanSteps {
    private PlanSteps() {
    }

    /** What a login stores for a seed user (1001 bought plan 1; 1002 bought it long ago). */
    static void login(long userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("yd_setting", Context.MODE_PRIVATE).edit()
                .putString("token", "token-" + userId).putLong("userId", userId).commit();
    }

    /** The screen the app asked to open last, or null. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen the app asked to open last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Class<T> screen) {
        Intent intent = started();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("the app did not open " + screen.getSimpleName() + ": " + intent);
        }
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** Lays the list out at a phone's size so that its rows are made. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** Whether pulling the list up asks for another page. */
    static boolean loadMoreOn(SmartRefreshLayout refresh) {
        try {
            java.lang.reflect.Field field = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
            field.setAccessible(true);
            return field.getBoolean(refresh);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls the list up: the next page is asked for, when the list still pages. */
    static void pullUp(SmartRefreshLayout refresh) {
        try {
            java.lang.reflect.Field field = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            field.setAccessible(true);
            ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) field.get(refresh)).onLoadMore(refresh);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The row of the list, laid out. */
    static View row(RecyclerView list, int row) {
        return laidOut(list).findViewHolderForAdapterPosition(row).itemView;
    }

    static void tapRow(RecyclerView list, int row) {
        row(list, row).performClick();
    }
}
