/*
 * Walks one mock paper end to end with seed user 1001, who is logged in through the app's login in
 * setUp. Each screen is built from the Intent that the previous screen started. Every step waits,
 * through Tiku.await, for the request under the records path of the new record id. tearDown uses
 * Tiku.stop, which idles the main looper before it stops the server. The second test builds the
 * question screen directly with a record id that the server refuses.
 */
package cn.hungbot.mingdegk.edu.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.tkTwo.YdTk2ExerciseResultActivity;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2PaperActivity;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2TopicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** A mock paper: its introduction, answering, the report with its card, and the analysis. */
@RunWith(RobolectricTestRunner.class)
public class TikuAnswerTest {
    /**
     * Prefix of every per-record request path; the record id and the action are appended to it.
     */
    private static final String RECORDS = "question/v1/question/front/records/";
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
     * Finds a visible TextView with exactly this text anywhere in the screen and clicks it. If
     * none is shown, it fails with the text as the message.
     */
    private static void tap(android.app.Activity screen, String text) {
        TextView view = Tiku.find(screen, text);
        assertNotNull(text, view);
        view.performClick();
    }

    @Test
    public void answersAPaperAndReadsItsReport() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YdTk2PaperActivity.class);
        intent.putExtra("subject_id", 11L);
        YdTk2PaperActivity papers = Robolectric.buildActivity(YdTk2PaperActivity.class, intent).setup().visible().get();
        Tiku.await(server, "question/v1/question/front/subjects/11/papers", 1);
        // Starting from subject 11's paper list fetches paper 801, whose introduction dialog must
        // show the question and point totals.
        tap(papers, "开始做题");
        Tiku.await(server, "question/v1/question/front/papers/801", 1);
        Dialog intro = ShadowDialog.getLatestDialog();
        assertNotNull(Tiku.find(intro.getWindow().getDecorView(), "共2道，共4分"));
        intro.findViewById(R.id.yd_tk2_id_start).performClick();
        Tiku.await(server, "question/v1/question/front/papers/801/exercises", 1);

        Intent topicIntent = shadowOf(papers).getNextStartedActivity();
        // The record id is read from the started Intent, so each later path is built from the id
        // that the server created.
        long recordId = topicIntent.getLongExtra("record_id", 0);
        YdTk2TopicActivity topic = Robolectric.buildActivity(YdTk2TopicActivity.class, topicIntent).setup().get();
        Tiku.await(server, RECORDS + recordId + "/questions", 1);
        assertEquals("1/4  单选题", ((TextView) topic.findViewById(R.id.yd_tk2_id_topic_no)).getText().toString());
        // Each tapped option sends its own answer request. Two options on the second question and
        // one on each of the others add up to the 4 answers awaited before submitting.
        tap(topic, "A. 核算和监督");
        topic.findViewById(R.id.yd_tk2_id_next).performClick();
        tap(topic, "A. 预测经济前景");
        Tiku.await(server, RECORDS + recordId + "/answers", 2);
        tap(topic, "B. 参与经济决策");
        topic.findViewById(R.id.yd_tk2_id_next).performClick();
        tap(topic, "B. 应付账款");
        Tiku.await(server, RECORDS + recordId + "/answers", 4);
        topic.findViewById(R.id.yd_tk2_id_submit).performClick();
        Tiku.await(server, RECORDS + recordId + "/submit", 1);

        Intent resultIntent = shadowOf(topic).getNextStartedActivity();
        YdTk2ExerciseResultActivity result = Robolectric.buildActivity(YdTk2ExerciseResultActivity.class, resultIntent).setup().get();
        Tiku.await(server, RECORDS + recordId + "/report", 1);
        // The score line comes from the report request; 25 matches 1 right answer out of 4
        // questions as a percentage.
        assertEquals("共4题，答对1题，得分3/7分", ((TextView) result.findViewById(R.id.yd_tk2_id_score)).getText().toString());
        assertEquals("25", ((TextView) result.findViewById(R.id.yd_tk2_id_num)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.yd_tk2_id_tv_half).getVisibility());

        // The error analysis reopens the question screen, which makes the second questions request
        // for the record. It starts at 1/3, one entry for each of the 3 questions not answered
        // fully right.
        result.findViewById(R.id.yd_tk2_id_error_analyzing).performClick();
        Intent analysisIntent = shadowOf(result).getNextStartedActivity();
        YdTk2TopicActivity analysis = Robolectric.buildActivity(YdTk2TopicActivity.class, analysisIntent).setup().get();
        Tiku.await(server, RECORDS + recordId + "/questions", 2);
        assertEquals("1/3  多选题", ((TextView) analysis.findViewById(R.id.yd_tk2_id_topic_no)).getText().toString());
        assertEquals("正确答案：ABC  你的答案：AB\n解析：登记账簿属于核算。",
                ((TextView) analysis.findViewById(R.id.yd_tk2_id_topic_analysis)).getText().toString());
        // Submitting is hidden during analysis.
        assertEquals(View.GONE, analysis.findViewById(R.id.yd_tk2_id_submit).getVisibility());
    }

    /** Someone else's or a missing record shows the server's refusal and the empty view. */
    @Test
    public void aRecordNotOfTheUserShowsTheEmptyView() {
        // Record 999 does not belong to the user, so the server's refusal is shown as a toast.
        YdTk2TopicActivity topic = Robolectric.buildActivity(YdTk2TopicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YdTk2TopicActivity.class).putExtra("record_id", 999L)).setup().get();
        Tiku.await(server, RECORDS + "999/questions", 1);
        assertEquals("练习记录不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, topic.findViewById(R.id.yd_tk2_id_null_view).getVisibility());
        // The question view is GONE while the empty view is shown in its place.
        assertEquals(View.GONE, topic.findViewById(R.id.yd_tk2_id_topic).getVisibility());
    }
}
