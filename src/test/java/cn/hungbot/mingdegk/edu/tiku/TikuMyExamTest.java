/*
 * Checks the my-exams list and the exam introduction for user 1001 against a server started for
 * each test. setUp opens the list and waits for its first load, so that load is list call 1 in
 * every test. Filtering goes through a dialog and reloads the list. An exam row opens its
 * introduction, and its start button leads, through the condition check, to the agreement, the
 * cashier, a face-check refusal, or a new record and the topic screen. Intents come from
 * TestApp.started(), and the screens they name are built from them by hand.
 */
package cn.hungbot.mingdegk.edu.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.home.ProtocolActivity;
import com.dravadex.norbedex.view.activity.pay.PayNewActivity;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2ExerciseResultActivity;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2TopicActivity;
import com.dravadex.norbedex.view.activity.tkTwo.myexam.YdTk2ExamIntroduceActivity;
import com.dravadex.norbedex.view.activity.tkTwo.myexam.YdTk2MyExamActivity;
import com.google.gson.JsonObject;
import com.norbedex.edu.view.event.YdTK2TopicDone;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.server.PayApi;
import standin.server.StandInServer;
import standin.server.Store;

/**
 * 我的考试: the user's exams, the filter dialog, paging with the filter kept, reload after an exam;
 * an exam's introduction and taking the exam from there.
 */
@RunWith(RobolectricTestRunner.class)
public class TikuMyExamTest {
    /**
     * Waits on this path count cumulatively: setUp's load, then one more for each filter, reload
     * or page.
     */
    private static final String LIST = "question/api/v1/front/exam/queryMyExamList";
    private static final String EXAM = "question/api/v1/front/exam/";
    private StandInServer server;
    private ActivityController<YdTk2MyExamActivity> controller;
    private YdTk2MyExamActivity screen;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        Tiku.login(server, 1001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YdTk2MyExamActivity.class);
        controller = Robolectric.buildActivity(YdTk2MyExamActivity.class, intent).setup().visible();
        screen = controller.get();
        Tiku.await(server, LIST, 1);
    }

    @After
    public void tearDown() {
        Tiku.stop(server);
    }

    private int rows() {
        return ((RecyclerView) screen.findViewById(R.id.swipe_target)).getAdapter().getItemCount();
    }

    /** Chooses a type and a state in the filter dialog and confirms. */
    private void filter(String type, String state, int calls) {
        screen.findViewById(R.id.toolbar_right).performClick();
        Tiku.await(server, "question/api/v1/front/exam/queryExamFilter", calls);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Tiku.find(dialog.getWindow().getDecorView(), type).performClick();
        Tiku.find(dialog.getWindow().getDecorView(), state).performClick();
        dialog.findViewById(R.id.yd_tk2_id_confirm).performClick();
        Tiku.await(server, LIST, calls + 1);
    }

    /** Taps the exam's row and opens the introduction that the tap asks for (the test's n-th). */
    private YdTk2ExamIntroduceActivity intro(String name, int n) {
        ((View) Tiku.find(screen, name).getParent()).performClick();
        YdTk2ExamIntroduceActivity intro = Robolectric.buildActivity(YdTk2ExamIntroduceActivity.class, TestApp.started()).setup().get();
        Tiku.await(server, EXAM + "checkExamStatus", n);
        return intro;
    }

    private static void start(YdTk2ExamIntroduceActivity intro) {
        intro.findViewById(R.id.yd_tk2_id_start).performClick();
    }

    @Test
    public void listsFiltersAndReloadsAfterAnExam() {
        // User 1001 starts with five exams, one of them scored 86.5.
        assertEquals(5, rows());
        assertNotNull(Tiku.find(screen, "得分：86.5分"));

        // Only one mock exam is in progress.
        filter("模拟考试", "进行中", 1);
        assertEquals(1, rows());
        assertNotNull(Tiku.find(screen, "会计基础模拟考试"));

        // The topic-done event followed by a pause and resume reloads the list as call 3, and the
        // filter still holds.
        EventBus.getDefault().post(new YdTK2TopicDone());
        controller.pause().resume();
        Tiku.await(server, LIST, 3);
        assertEquals(1, rows());
    }

    /** A filter that matches nothing shows the empty view instead of the list. */
    @Test
    public void aFilterWithoutExamsShowsTheEmptyView() {
        // No mock exam has ended.
        filter("模拟考试", "已结束", 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.yd_tk2_id_null_view).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.swipe_target).getVisibility());
        assertNull(Tiku.find(screen, "会计基础模拟考试"));
    }

    /** A full page of 16 lets more load; the next page keeps the chosen type and state. */
    @Test
    public void loadMoreKeepsTheFilter() {
        // Adds seventeen ended formal exams, and 18 match in all. Page one holds 16, and page two
        // brings the other 2 as list call 3 (setUp 1, filter 2). The mock exam stays out, which
        // shows the type filter was kept.
        for (int i = 0; i < 17; i++) {
            JsonObject exam = new JsonObject();
            exam.addProperty("userId", 1001);
            exam.addProperty("examName", "补考" + i);
            exam.addProperty("examType", 1);
            exam.addProperty("examState", 3);
            server.store.add("tkMyExams", exam);
        }
        filter("正式考试", "已结束", 1);
        assertEquals(16, rows());
        SmartRefreshLayout layout = screen.findViewById(R.id.yd_tk2_swipe_to_load_layout);
        layout.autoLoadMore();
        Tiku.settle();
        Tiku.await(server, LIST, 3);
        assertEquals(18, rows());
        assertNull(Tiku.find(screen, "会计基础模拟考试"));
    }

    /** The agreement is signed on the way; the answered exam ends on its result and its score shows in the list. */
    @Test
    public void anExamIsTakenFromItsIntroductionAndItsScoreShows() {
        YdTk2ExamIntroduceActivity intro = intro("会计基础模拟考试", 1);
        // The introduction lists the exam name, 2 questions worth 4 points, each question type
        // with its count and points, and the start button.
        assertEquals(Arrays.asList("会计基础模拟考试", "共2题，满分4分", "单选题", "共1道，共2分", "多选题", "共1道，共2分", "开始考试"), TestApp.texts(intro));
        start(intro);
        // The condition check sends the user to the agreement screen, and agreeing creates the
        // exam record.
        Tiku.await(server, EXAM + "checkExamCondition", 1);
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, TestApp.started()).setup().get();
        Tiku.await(server, "course/protocol", 1);
        protocol.findViewById(R.id.protocol_agree).performClick();
        Tiku.await(server, EXAM + "createExamRecord", 1);
        // Creating the record starts two screens: first the topic screen, taken here, then the
        // exam list.
        Intent topicIntent = TestApp.started();
        assertEquals(YdTk2MyExamActivity.class.getName(), TestApp.started().getComponent().getClassName());
        String records = "question/v1/question/front/records/" + topicIntent.getLongExtra("record_id", 0);
        YdTk2TopicActivity topic = Robolectric.buildActivity(YdTk2TopicActivity.class, topicIntent).setup().get();
        Tiku.await(server, records + "/questions", 1);
        Tiku.find(topic, "A. 真实性、合法性和合理性").performClick();
        Tiku.await(server, records + "/answers", 1);
        topic.findViewById(R.id.yd_tk2_id_submit).performClick();
        Tiku.await(server, records + "/submit", 1);
        // Submitting opens the result screen, and the resumed list reloads to show this exam's 2
        // points.
        assertEquals(YdTk2ExerciseResultActivity.class.getName(), TestApp.started().getComponent().getClassName());
        controller.pause().resume();
        Tiku.await(server, LIST, 2);
        assertNotNull(Tiku.find(screen, "得分：2分"));
    }

    @Test
    public void anExamNotStartedOrEndedSaysSoAndStartsNothing() {
        // Each entry is name, button text and paper line. The i-th introduction is status check i
        // + 1. Its button names the state, and tapping it starts nothing and never requests the
        // condition check.
        String[][] exams = {{"财经法规阶段测验", "考试未开始", "共2题，满分4分"}, {"2024年春季会计基础期末考试", "考试已结束", "共4题，满分7分"}};
        for (int i = 0; i < exams.length; i++) {
            YdTk2ExamIntroduceActivity intro = intro(exams[i][0], i + 1);
            assertEquals(exams[i][2], ((TextView) intro.findViewById(R.id.yd_tk2_id_paper_score)).getText().toString());
            assertEquals(exams[i][1], ((TextView) intro.findViewById(R.id.yd_tk2_id_start)).getText().toString());
            start(intro);
            assertNull(TestApp.started());
        }
        assertFalse(server.calls.contains(EXAM + "checkExamCondition"));
    }

    /** The cashier opens on the exam and leaves it unpaid; once the order is paid the exam starts. */
    @Test
    @Config(qualifiers = "h1280dp")
    public void anExamToBuyOpensTheCashierAndStartsOncePaid() {
        // For this exam the condition check opens the cashier, which creates an unpaid order and
        // starts nothing.
        YdTk2ExamIntroduceActivity intro = intro("会计基础能力测评", 1);
        start(intro);
        Tiku.await(server, EXAM + "checkExamCondition", 1);
        Robolectric.buildActivity(PayNewActivity.class, TestApp.started()).setup();
        Tiku.await(server, "pay/genPayOrder", 1);
        // nextId is the id the next order would get, so one less is the order just created.
        JsonObject order = server.store.byId("orders", server.store.nextId("orders") - 1);
        assertEquals("会计基础能力测评", Store.text(order, "commodityName"));
        assertEquals("PAY_NON", Store.text(order, "status"));
        assertNull(TestApp.started());

        // Once that order is paid, the same button creates the record and opens the topic screen.
        PayApi.markPaid(server, Store.text(order, "orderNum"));
        start(intro);
        Tiku.await(server, EXAM + "createExamRecord", 1);
        assertEquals(YdTk2TopicActivity.class.getName(), TestApp.started().getComponent().getClassName());
    }

    /** Without a passed face check nothing starts: the check's message shows and the unmet check is recorded. */
    @Test
    @Config(qualifiers = "h1280dp")
    public void anExamAskingForAFaceCheckStartsNothingAndShowsWhy() {
        // The failed face check is recorded as NO_CAPTURE and its message is toasted. No screen
        // starts and no record is created.
        start(intro("财经法规人脸验证考试", 1));
        Tiku.await(server, "question/api/v1/front/face/addRecord", 1);
        assertEquals("本场考试需先通过人脸验证", ShadowToast.getTextOfLatestToast());
        assertEquals("NO_CAPTURE", Store.text(server.store.first("tkFaceRecords", r -> true), "errorCode"));
        assertNull(TestApp.started());
        assertFalse(server.calls.contains(EXAM + "createExamRecord"));
    }
}
