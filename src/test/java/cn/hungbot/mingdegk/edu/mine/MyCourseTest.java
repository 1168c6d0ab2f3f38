/*
 * Checks the bought-courses screen for a user with courses (1001) and one without (1002). Each
 * test creates MyCourseActivity and waits for its course query. The first test then reads the
 * rows, follows the agreement link to the ProtocolActivity intent and its extras, and taps the
 * timetable icon; the second taps the empty hint. The test object is itself an EventBus subscriber
 * and counts ToCourseListEvent posts, so the empty hint's effect can be asserted.
 */
package cn.hungbot.mingdegk.edu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dravadex.norbedex.view.activity.home.ProtocolActivity;
import com.dravadex.norbedex.view.activity.mine.MyCourseActivity;
import com.dravadex.norbedex.view.activity.mine.MyTimeTableActivity;
import com.norbedex.edu.view.event.ToCourseListEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;

/** 我的课程: the user's bought courses, and the way to the course list when there are none. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseTest {
    private StandInServer server;
    /**
     * Counts ToCourseListEvent posts; JUnit makes a new instance for each test, so it starts at 0
     * every time.
     */
    private int courseListEvents;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // EventBus.getDefault() is shared by the whole process, so the unregister in tearDown
        // keeps this instance from counting the next test's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread, so the count is
     * already updated when performClick returns.
     */
    @Subscribe
    public void onToCourseList(ToCourseListEvent event) {
        courseListEvents++;
    }

    @Test
    public void listsTheCoursesAndOpensTheTimetable() {
        MyListSteps.loginAs(server, 1001);
        MyCourseActivity activity = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        TestApp.awaitCalls(server, "user/queryMyCourse", 1);

        List<String> texts = TestApp.texts(activity);
        assertTrue(texts.toString(), texts.contains("行政职业能力测验精讲班"));
        assertTrue(texts.contains("123"));
        // the second course comes without a base count: only its 7 buyers show
        assertTrue(texts.contains("7"));
        // only the first course has an agreement
        assertEquals(1, Collections.frequency(texts, activity.getString(R.string.mine2_agreement)));

        // The agreement link starts ProtocolActivity straight from this activity, so its intent is
        // read from the activity's shadow without waiting.
        MyListSteps.withText(activity.getWindow().getDecorView(), activity.getString(R.string.mine2_agreement)).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), agreement.getComponent().getClassName());
        // The extras name protocol 11, product 301 and order 88001, those of the first course.
        assertEquals(11, agreement.getLongExtra("key_protocolId", 0));
        assertEquals(301, agreement.getIntExtra("key_productid", 0));
        assertEquals(88001L, agreement.getLongExtra("orderId", 0));

        // the timetable icon, put at the end of the title bar
        ViewGroup bar = activity.findViewById(R.id.tool_bar_double_layout);
        // The icons' container is the bar's last child, and the timetable icon is its first child.
        ViewGroup icons = (ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
        icons.getChildAt(0).performClick();
        // The timetable is looked for among the application's started activities, which startNext
        // waits on.
        MyListSteps.startNext(MyTimeTableActivity.class);
    }

    @Test
    public void withoutCoursesTheHintLeadsToTheCourseList() {
        MyListSteps.loginAs(server, 1002);
        MyCourseActivity activity = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        TestApp.awaitCalls(server, "user/queryMyCourse", 1);

        View empty = activity.findViewById(R.id.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        empty.performClick();
        // The empty hint posts exactly one event and closes the screen.
        assertEquals(1, courseListEvents);
        assertTrue(activity.isFinishing());
    }
}
