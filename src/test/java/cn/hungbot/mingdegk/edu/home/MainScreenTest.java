package cn.hungbot.mingdegk.edu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.activity.home.ShowActivity;
import com.dravadex.norbedex.view.fragment.mine.UserModeOneFragment;
import com.dravadex.norbedex.view.fragment.trainingplan.TrainingPlanListFragment;
import com.norbedex.edu.view.event.CourseGoneMainActivityBottomBarEvent;
import com.norbedex.edu.view.event.CourseVisibleMainActivityBottomBarEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;

/** The main screen: its tabs as the school's stored bottom menu orders them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabsFollowStoredMenuAndBarHides() {
        Activity splash = Robolectric.buildActivity(ShowActivity.class).setup().get();
        TestApp.awaitCalls(server, "app/startConfig", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The menu's page 10 has no screen here, so it gets no tab.
        ViewGroup bar = main.findViewById(R.id.main_bottom_bar);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("培养计划", "会员专区", "我的"), titles);
        assertTrue(shown(main, TrainingPlanListFragment.class));

        bar.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main, UserModeOneFragment.class));
        assertFalse(shown(main, TrainingPlanListFragment.class));

        EventBus.getDefault().post(new CourseGoneMainActivityBottomBarEvent(View.GONE));
        assertEquals(View.GONE, bar.getVisibility());
        EventBus.getDefault().post(new CourseVisibleMainActivityBottomBarEvent(View.VISIBLE));
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    /** The tab of that screen is on show. */
    private static boolean shown(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.isAdded() && !fragment.isHidden();
            }
        }
        return false;
    }
}
