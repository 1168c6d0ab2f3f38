/*
 * Runs the daily-practice screen for user 1001 against a server started for each test. Opening the
 * screen waits for the day's practice and then its ranking. One test takes the practice through
 * the topic screen and checks the result when the daily screen comes back. The others check
 * ranking rows while scrolling, and a practice that has been stopped. The counts passed to
 * Tiku.await are totals for the test, so the second ranking wait means the screen asked again on
 * its return.
 */
package cn.hungbot.mingdegk.edu.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.tkTwo.YdTk2DailyPractivce;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2TopicActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** 每日一练: today's ranking, taking today's practice, then the user's place in it. */
@RunWith(RobolectricTestRunner.class)
public class TikuDailyTest {
    /**
     * String.format fills in the subject id, and the ranking and exercises paths are built on top
     * of this one.
     */
    private static final String DAILY = "question/v1/question/front/subjects/%d/daily";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        Tiku.login(server, 1001);
    }

    @After
    public void tearDown() {
        Tiku.stop(server);
    }

    /**
     * Returns the controller so a test can stop and restart the same activity.
     */
    private ActivityController<YdTk2DailyPractivce> open(long subjectId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YdTk2DailyPractivce.class);
        intent.putExtra("subject_id", subjectId);
        ActivityController<YdTk2DailyPractivce> controller = Robolectric.buildActivity(YdTk2DailyPractivce.class, intent).setup().visible();
        Tiku.await(server, String.format(DAILY, subjectId), 1);
        Tiku.await(server, String.format(DAILY, subjectId) + "/ranking", 1);
        return controller;
    }

    private static String text(YdTk2DailyPractivce a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void takesTodaysPracticeAndShowsThePlace() {
        ActivityController<YdTk2DailyPractivce> controller = open(11);
        YdTk2DailyPractivce daily = controller.get();
        assertEquals("2人已参加", text(daily, R.id.yd_tk2_text_study_people));
        assertEquals("已累计学习2天", text(daily, R.id.yd_tk2_text_study_number));
        assertNotNull(Tiku.find(daily, "王五"));
        assertEquals("开始练习", text(daily, R.id.yd_tk2_btn_begin_study));

        daily.findViewById(R.id.yd_tk2_btn_begin_study).performClick();
        Tiku.await(server, String.format(DAILY, 11) + "/exercises", 1);
        Intent topicIntent = shadowOf(daily).getNextStartedActivity();
        long recordId = topicIntent.getLongExtra("record_id", 0);
        // Stopping the daily screen while the topic screen runs lets restart().resume() bring it
        // back later, which fetches the ranking again.
        controller.pause().stop();
        YdTk2TopicActivity topic = Robolectric.buildActivity(YdTk2TopicActivity.class, topicIntent).setup().get();
        String record = "question/v1/question/front/records/" + recordId;
        Tiku.await(server, record + "/questions", 1);
        Tiku.find(topic, "A. 核算和监督").performClick();
        topic.findViewById(R.id.yd_tk2_id_next).performClick();
        Tiku.find(topic, "A. 正确").performClick();
        // There is one answer per question, two in all, before submitting.
        Tiku.await(server, record + "/answers", 2);
        topic.findViewById(R.id.yd_tk2_id_submit).performClick();
        Tiku.await(server, record + "/submit", 1);

        controller.restart().resume();
        Tiku.await(server, String.format(DAILY, 11) + "/ranking", 2);
        // The screen shows a score of 3, two of two answered, second place of three takers, and
        // the button now leads to the report.
        assertEquals("3", text(daily, R.id.yd_tk2_exam_score));
        assertEquals("2/2", text(daily, R.id.yd_tk2_exam_number));
        assertEquals("排名：2/3", text(daily, R.id.yd_tk2_exam_time_name));
        assertEquals("查看报告", text(daily, R.id.yd_tk2_btn_begin_study));
        Tiku.settle();
        // The failure message lists every text on the screen.
        assertNotNull(TestApp.texts(daily).toString(), Tiku.find(daily, "张三"));
    }

    /** Scrolled down and back, each ranking row shows either its medal or its number, never both. */
    @Test
    public void rankingRowsShowOnlyTheirOwnMedalOrNumber() {
        // Adds thirty more takers who all score 2, with times 100 to 129, so the list scrolls and
        // recycles its rows.
        for (int i = 0; i < 30; i++) {
            JsonObject result = new JsonObject();
            result.addProperty("subjectId", 11);
            result.addProperty("userId", 3000 + i);
            result.addProperty("stuName", "学员" + i);
            result.addProperty("score", 2);
            result.addProperty("costTime", 100 + i);
            server.store.add("tkDailyResults", result);
        }
        RecyclerView list = open(11).get().findViewById(R.id.swipe_target);
        // Scrolls forty steps of 40 px down and then forty back up. After each pass every visible
        // row is checked with rank = adapter position + 1: ranks 1 to 3 have empty text and a
        // background, and any other rank shows its number and has no background.
        for (int dy : new int[] {40, -40}) {
            for (int step = 0; step < 40; step++) {
                list.scrollBy(0, dy);
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView number = list.getChildAt(i).findViewById(R.id.yd_tk2_exam_pay_number);
                int rank = list.getChildAdapterPosition(list.getChildAt(i)) + 1;
                assertEquals(rank <= 3 ? "" : String.valueOf(rank), number.getText().toString());
                assertEquals(rank <= 3, number.getBackground() != null);
            }
        }
    }

    /** A stopped practice can't be started. */
    @Test
    public void aStoppedPracticeDoesNotStart() {
        // Subject 21's practice is stopped, so a tap only shows a toast.
        YdTk2DailyPractivce daily = open(21).get();
        assertEquals("测评已停止", text(daily, R.id.yd_tk2_btn_begin_study));
        daily.findViewById(R.id.yd_tk2_btn_begin_study).performClick();
        assertEquals("今日测评已停止", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(daily).getNextStartedActivity());
    }
}
