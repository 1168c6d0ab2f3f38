package cn.hungbot.mingdegk.edu.meet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.database.bean.TeacherHourBean;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.norbedex.edu.YunApplation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import cn.hungbot.mingdegk.edu.TestApp;
import cn.hungbot.mingdegk.edu.login.LoginSteps;
import standin.server.StandInServer;

/** The way into the booking: the app's start, a login, reading and tapping the screen. */
final class MeetSteps {
    /** The seed's one-to-one course. */
    static final long COURSE = 301;

    private MeetSteps() {
    }

    /** Starts the app from its launcher to the screen it opens, and logs user 1001 in. */
    static BaseActivity startAndLogin(StandInServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        TestApp.awaitCalls(server, "app/startConfig", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        BaseActivity main = (BaseActivity) Robolectric.buildActivity(screen, next).setup().get();
        LoginSteps.login(server, "13800000001", "abc12345");
        return main;
    }

    /** Epoch millis of the day, days from today, as the calendar hands it on. */
    static long day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A booking as the cart stores it. */
    static TeacherHourBean booking(long slotId, long teacherId, String name, int fromToday, String begin, String end) {
        TeacherHourBean bean = new TeacherHourBean(slotId, teacherId, name, "", day(fromToday), begin, end, 60, 0);
        YunApplation.getYunApplation().getMDaoSession().getTeacherHourBeanDao().insert(bean);
        return bean;
    }

    static long bookings() {
        return YunApplation.getYunApplation().getMDaoSession().getTeacherHourBeanDao().count();
    }

    /** The shown text view whose text starts with the prefix, or null. */
    static TextView text(View root, String prefix) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView text(Activity activity, String prefix) {
        return text(activity.getWindow().getDecorView(), prefix);
    }

    /** The row of a shown list whose name view shows the name, or null. */
    static View row(Activity activity, String name) {
        return row(activity.getWindow().getDecorView(), name);
    }

    static View row(View root, String name) {
        if (root.getVisibility() != View.VISIBLE || !(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = root instanceof RecyclerView ? (text(child, name) != null ? child : null) : row(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets a fly-to-cart or drawer animation run to its end. */
    static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }
}
