/*
 * Drives the timetable activity under Robolectric against a local test server while logged in as
 * user 1001, covering the week view, cancelling a booking, the month template and posting watch
 * time. setUp starts the server and registers this instance on the default EventBus, so onStudied
 * adds each StudyLengthPercentEvent's lesson id to studied. tearDown unregisters before stopping
 * the server. The tests wait on per-endpoint call counts through TestApp.awaitCalls, and those
 * counts keep rising within a test, so each wait names the running total it expects.
 */
package cn.hungbot.mingdegk.edu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.database.bean.MenuBarBean;
import com.dravadex.norbedex.database.bean.TemplateStyle;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.mine.MyTimeTableActivity;
import com.dravadex.norbedex.view.fragment.timeTable.TimeTableTwoFragment;
import com.google.gson.JsonObject;
import com.necer.calendar.WeekCalendar;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.view.event.StudyLengthPercentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;

/** 我的课表: the week or month of classes, cancelling a booking, and posting the watch time. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class TimeTableTest {
    private StandInServer server;
    /**
     * JUnit 4 builds a fresh instance for each test method, so this list starts empty every time
     * and counts only the events from the current test.
     */
    private final List<String> studied = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        MyListSteps.loginAs(server, 1001);
        // Registering in setUp, before any activity starts, means events posted while the screen
        // loads still reach onStudied.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps the default bus, which outlives each test, from delivering later
        // events to this finished instance.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onStudied(StudyLengthPercentEvent event) {
        studied.add(event.getLessonId());
    }

    private static DaoSession dao() {
        // Rows inserted through this session before the activity starts are the ones the timetable
        // sees. The tests below always insert first and then start the activity.
        return YunApplation.getYunApplation().getMDaoSession();
    }

    @Test
    public void theWeekShowsTodaysClassesAndABookingCanBeCancelled() {
        // the bottom menu names the timetable; an entry of another menu with the same code is not it
        dao().getMenuBarBeanDao().insert(new MenuBarBean(null, "上课安排", "appFoot", 10, 3));
        // This row shares code 10 with the row above but sits under appTop, and the assertions
        // below expect only the appFoot name to appear on screen.
        dao().getMenuBarBeanDao().insert(new MenuBarBean(null, "顶部课表", "appTop", 10, 9));
        ARouterUtils.toNavigationByPath("/yd/MyTimeTableActivity");
        // toNavigationByPath starts the activity through the router, and startNext picks up the
        // activity that was started, so no intent is built here.
        MyTimeTableActivity activity = MyListSteps.startNext(MyTimeTableActivity.class);
        // The first schedule query runs on start. Counts 2 and 3 below come from the date jump and
        // the reload after the cancel.
        TestApp.awaitCalls(server, "course/schedule/queryMySchedule", 1);

        List<String> texts = TestApp.texts(activity);
        assertTrue(texts.toString(), texts.contains("上课安排"));
        assertFalse(texts.contains("顶部课表"));
        assertTrue(texts.contains("行测专项直播"));
        assertTrue(texts.contains("直播中"));
        assertTrue(texts.contains(activity.getString(R.string.mine2_no_class)));

        // tomorrow's one-to-one booking may still be cancelled
        WeekCalendar calendar = activity.findViewById(R.id.weekCalendar);
        // LocalDate.toString gives an ISO year-month-day string, which jumpDate takes. Picking
        // tomorrow causes the second schedule query.
        calendar.jumpDate(LocalDate.now().plusDays(1).toString());
        TestApp.awaitCalls(server, "course/schedule/queryMySchedule", 2);
        // rowWith finds the row only if it is laid out, so the jump's query must have finished
        // first.
        View row = rowWith(activity, "面试模拟一对一");
        // Tapping the state button opens a confirmation dialog. The positive button sends the
        // cancel.
        row.findViewById(R.id.sb_state).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.awaitCalls(server, "course/schedule/queryMySchedule", 3);
        // Schedule 502 is gone from the server's table, so the cancel reached the server and did
        // not just hide the row on screen.
        assertNull(server.store.byId("schedules", 502));
        assertFalse(TestApp.texts(activity).contains("面试模拟一对一"));
    }

    @Test
    public void theSecondTemplateShowsAMonthThatTurns() {
        // Inserting the orangeTwo template before the activity is built makes the screen use
        // TimeTableTwoFragment, as the fragment assertion below checks.
        dao().getTemplateStyleDao().insert(new TemplateStyle(null, "orangeTwo"));
        MyTimeTableActivity activity = Robolectric.buildActivity(MyTimeTableActivity.class).setup().get();
        TestApp.awaitCalls(server, "course/schedule/queryMySchedule", 1);

        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TimeTableTwoFragment));
        assertTrue(TestApp.texts(activity).contains("我的课表"));
        assertTrue(TestApp.texts(activity).contains("直播中"));
        TextView month = activity.findViewById(R.id.tv_date);
        LocalDate next = LocalDate.now().plusMonths(1);
        activity.findViewById(R.id.img_calendar_next).performClick();
        // The expected header is the year, 年, the unpadded month and 月, so month 3 reads "3月".
        // plusMonths rolls December over into January of the next year. idleUntil keeps running
        // the looper until the text matches.
        TestApp.idleUntil(() -> month.getText().toString().equals(next.getYear() + "年" + next.getMonthValue() + "月"));
    }

    @Test
    public void watchTimeFromAPlayerIsPostedInSeconds() {
        MyTimeTableActivity activity = Robolectric.buildActivity(MyTimeTableActivity.class).setup().get();
        // a recorded lesson hands back seconds, a live class milliseconds
        result(activity, 1001, 1002, new Intent().putExtra("videoCurrentTime", "300").putExtra("lessonId", "L1"));
        // The second pair of codes sends milliseconds. 125900 divided by 1000 gives 125, and the
        // 900 is dropped, as the assertion on L2 expects.
        result(activity, 10, 11, new Intent().putExtra("videoCurrentTime", "125900").putExtra("lessonId", "L2"));
        // a player closed another way, or without its data, posts nothing
        result(activity, 1001, Activity.RESULT_OK, new Intent().putExtra("videoCurrentTime", "9").putExtra("lessonId", "L3"));
        result(activity, 1001, 1002, null);
        // Waiting for exactly two saves also shows that the two ignored results added none.
        TestApp.awaitCalls(server, "course/save/study/length", 2);

        assertEquals(2, server.store.table("studyLengths").size());
        JsonObject vod = server.store.first("studyLengths", r -> r.get("lessonId").getAsString().equals("L1"));
        JsonObject live = server.store.first("studyLengths", r -> r.get("lessonId").getAsString().equals("L2"));
        // studyLength is read as a JsonElement, so it prints without quotes. lessonType is "1" for
        // the first pair of codes.
        assertEquals("L1 300 1", vod.get("lessonId").getAsString() + " " + vod.get("studyLength") + " " + vod.get("lessonType").getAsString());
        assertEquals("L2 125", live.get("lessonId").getAsString() + " " + live.get("studyLength"));
        // Each saved length also posts one StudyLengthPercentEvent, so two saves give two ids.
        assertEquals(2, studied.size());
    }

    /**
     * Simulates a player returning. It starts a plain Activity intent for a result with the given
     * request code, then Robolectric's receiveResult hands the result code and data back to the
     * activity as if that player had finished.
     */
    private static void result(Activity activity, int request, int result, Intent data) {
        Intent player = new Intent(activity, Activity.class).putExtra("request", request);
        activity.startActivityForResult(player, request);
        shadowOf(activity).receiveResult(player, result, data);
    }

    private static View rowWith(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Only the RecyclerView's attached children are searched. The tall w400dp-h2000dp
        // configuration gives room for the rows to be laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (MyListSteps.withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        // assertNotNull on null always fails with "no row" plus the text, so the return after it
        // is reached only in form.
        assertNotNull("no row " + text, null);
        return null;
    }
}
