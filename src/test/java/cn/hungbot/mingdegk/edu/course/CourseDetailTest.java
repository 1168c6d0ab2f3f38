/*
 * Robolectric tests of the course detail screen, MeetCourseDetail2Activity, driven against a fresh
 * local server for each test. open() asks ModeController for the screen the way the app does,
 * takes the started intent from the application, builds the activity and waits for course/detail.
 * lectureMore and tapLecture log a user in, open course 101, unfold a chapter and then tap a row
 * of the refreshed list. The tests follow the flows onward into homework, exercises, the agreement
 * screen, the cashier and its result, checking both the screens and the server's stored rows. The
 * Setting singleton and CourseVideoPlayManager's static preLecture are state shared between steps.
 */
package cn.hungbot.mingdegk.edu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity;
import com.dravadex.norbedex.view.activity.mine.myHomeWork.MyHomeWorkDetailActivity;
import com.dravadex.norbedex.view.activity.home.ProtocolActivity;
import com.dravadex.norbedex.view.activity.mine.ContactUsActivity;
import com.dravadex.norbedex.view.activity.pay.PayNewActivity;
import com.dravadex.norbedex.view.activity.pay.PayResultNewActivity;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2TopicActivity;
import com.google.gson.JsonObject;
import com.norbedex.edu.data.CourseVideoPlayManager;
import com.norbedex.edu.data.ModeController;

import net.torlevo.android.player.sdk.PLVVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.PayApi;
import standin.server.StandInServer;
import standin.server.Store;

/** The course detail: header, tabs, lectures, favourite, consulting and the foot bar's main button. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // preLecture is static, so it is cleared here; otherwise a value left by an earlier test
        // in the same process would carry over.
        CourseVideoPlayManager.preLecture = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens a course the way the app does (its router path) and waits for it to load. */
    static MeetCourseDetail2Activity open(StandInServer server, long classTypeId) {
        ModeController.startCourseDetailActivity(classTypeId);
        // The router starts the screen through the application, so the intent is taken from the
        // application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MeetCourseDetail2Activity activity = Robolectric.buildActivity(MeetCourseDetail2Activity.class, intent).setup().get();
        // The server is fresh, so one course/detail call means the first load has been answered.
        TestApp.awaitCalls(server, "course/detail", 1);
        return activity;
    }

    static String button(MeetCourseDetail2Activity activity) {
        TextView appointment = activity.findViewById(R.id.tv_appointment);
        // The foot bar's main text is the appointment label when it is shown, else the price
        // label; a guest on course 101 gets the price text.
        return appointment.getVisibility() == View.VISIBLE ? appointment.getText().toString()
                : ((TextView) activity.findViewById(R.id.tv_buy_price)).getText().toString();
    }

    @Test
    public void memberWhoBoughtStudiesOnFavouritesAndConsults() {
        CourseSteps.login(server, 1001);
        MeetCourseDetail2Activity activity = open(server, 101);
        // The lecture list loads through its own call, which is awaited separately from the
        // detail.
        TestApp.awaitCalls(server, "course/queryCourseVideoListNew", 1);
        assertTrue(TestApp.texts(activity).contains("￥159.20  120人已学习"));
        // One member price row, whose price appears in the texts checked next.
        RecyclerView members = CourseSteps.laidOut(activity.findViewById(R.id.detail_member_list));
        assertEquals(1, members.getAdapter().getItemCount());
        assertTrue(TestApp.texts(activity).contains("￥129.35"));

        activity.selectTab(R.string.video);
        assertEquals("继续学习", button(activity));
        RecyclerView lectures = CourseSteps.laidOut(activity.findViewById(R.id.detail_video_list));
        // Tapping row 0 unfolds the first chapter and adds rows, so the list is laid out again
        // before row 1, its first lecture, is tapped.
        lectures.getChildAt(0).findViewById(R.id.li_all).performClick();
        CourseSteps.laidOut(lectures).getChildAt(1).findViewById(R.id.li_all).performClick();
        TestApp.idleUntil(() -> TestApp.texts(activity).contains("正在播放：函数的概念"));
        // a lecture's "more" sheet leads to its materials
        CourseSteps.laidOut(lectures).getChildAt(2).findViewById(R.id.yd_img_more).performClick();
        // In the lecture's sheet this button leads to the lecture's materials, shown by the
        // resource call it makes.
        ShadowDialog.getLatestDialog().findViewById(R.id.userInfo_take_photo_btn).performClick();
        TestApp.awaitCalls(server, "course/queryLectureResources", 1);
        assertTrue(server.calls.contains("course/queryLectureResources"));

        CourseSteps.click(activity.findViewById(R.id.yd_mb_linear_collect));
        TestApp.awaitCalls(server, "course/collectionCourse", 1);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A second tap on the same button removes the favourite, leaving no collection rows in the
        // store.
        CourseSteps.click(activity.findViewById(R.id.yd_mb_linear_collect));
        TestApp.awaitCalls(server, "course/unCollectionCourse", 1);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.rows("collections", r -> true).isEmpty());

        CourseSteps.click(activity.findViewById(R.id.yd_mb_linear_consulting));
        Dialog consulting = ShadowDialog.getLatestDialog();
        // Consulting opens a dialog showing the school's phone number.
        assertEquals("400-800-1234", ((TextView) consulting.findViewById(R.id.consulting_phone)).getText().toString());
    }

    /** User 1001 opens course 101's lectures, unfolds a chapter and opens a lecture's "more" sheet. */
    private MeetCourseDetail2Activity lectureMore(int chapter, int row) {
        CourseSteps.login(server, 1001);
        MeetCourseDetail2Activity activity = open(server, 101);
        TestApp.awaitCalls(server, "course/queryCourseVideoListNew", 1);
        activity.selectTab(R.string.video);
        RecyclerView lectures = CourseSteps.laidOut(activity.findViewById(R.id.detail_video_list));
        // chapter is the index of the chapter row to unfold, and row is counted in the list as it
        // stands after unfolding.
        lectures.getChildAt(chapter).findViewById(R.id.li_all).performClick();
        CourseSteps.laidOut(lectures).getChildAt(row).findViewById(R.id.yd_img_more).performClick();
        return activity;
    }

    /** A lecture's homework, from its "more" sheet, opens that homework's own screen. */
    @Test
    public void aLecturesHomeworkOpensThatHomework() {
        MeetCourseDetail2Activity activity = lectureMore(1, 3);
        // The homework button of the sheet leads straight to the homework's own screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.userInfo_chose_homework_btn).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyHomeWorkDetailActivity.class.getName(), opened.getComponent().getClassName());
        MyHomeWorkDetailActivity homework = Robolectric.buildActivity(MyHomeWorkDetailActivity.class, opened).setup().get();
        TestApp.awaitCalls(server, "wapHomewrok/getHomeworkDetail", 1);
        assertTrue(TestApp.texts(homework).contains("数量关系练习一"));
    }

    /** With the school's question bank on, a lecture's after-class exercise opens on its chapter's questions. */
    @Test
    public void aLecturesAfterClassExerciseOpensItsQuestions() {
        // The question bank switch must be 1 for the exercise to open questions.
        Setting.getInstance().setUseQuestionBank(1);
        MeetCourseDetail2Activity activity = lectureMore(0, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.userInfo_chose_exam_btn).performClick();
        TestApp.awaitCalls(server, "course/afterClassPractise", 1);
        Intent topic = shadowOf(activity).getNextStartedActivity();
        YdTk2TopicActivity screen = Robolectric.buildActivity(YdTk2TopicActivity.class, topic).setup().get();
        // The questions are fetched under the record id that the topic intent carries; a missing
        // extra would give 0.
        TestApp.awaitCalls(server, "question/v1/question/front/records/" + topic.getLongExtra("record_id", 0) + "/questions", 1);
        // The first of four questions, a single-choice one.
        assertEquals("1/4  单选题", ((TextView) screen.findViewById(R.id.yd_tk2_id_topic_no)).getText().toString());
    }

    /** Studying on first asks for the course's agreement; once signed, the next unfinished lecture plays. */
    @Test
    public void studyWaitsForTheSignedAgreement() {
        CourseSteps.login(server, 1001);
        MeetCourseDetail2Activity activity = open(server, 101);
        TestApp.awaitCalls(server, "course/queryCourseVideoListNew", 1);
        activity.selectTab(R.string.video);
        // Studying before the agreement is signed opens ProtocolActivity instead of playing.
        CourseSteps.click(activity.findViewById(R.id.tv_appointment));
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), agreement.getComponent().getClassName());
        ProtocolActivity screen = Robolectric.buildActivity(ProtocolActivity.class, agreement).setup().get();
        TestApp.awaitCalls(server, "course/protocol", 1);
        assertTrue(TestApp.texts(screen).contains("课程服务协议"));
        CourseSteps.click(screen.findViewById(R.id.protocol_agree));
        TestApp.awaitCalls(server, "course/signProtocol", 1);
        // Agreeing sends signProtocol and closes the agreement screen, after which the detail
        // screen plays the next lecture.
        assertTrue(screen.isFinishing());
        assertTrue(TestApp.texts(activity).contains("正在播放：极限的定义"));
    }

    /** The user opens course 101's lectures and taps one of its first chapter (row 1 is the first). */
    private MeetCourseDetail2Activity tapLecture(long userId, int row) {
        CourseSteps.login(server, userId);
        MeetCourseDetail2Activity activity = open(server, 101);
        TestApp.awaitCalls(server, "course/queryCourseVideoListNew", 1);
        // Delegates to the static overload below, which the purchase test also calls again after
        // buying.
        tapLecture(activity, row);
        return activity;
    }

    private static void tapLecture(MeetCourseDetail2Activity activity, int row) {
        activity.selectTab(R.string.video);
        RecyclerView lectures = CourseSteps.laidOut(activity.findViewById(R.id.detail_video_list));
        lectures.getChildAt(0).findViewById(R.id.li_all).performClick();
        CourseSteps.laidOut(lectures).getChildAt(row).findViewById(R.id.li_all).performClick();
        // Idling lets the tap's result, a toast or the player, show before the caller checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A paid lecture waits for the purchase; once the order is paid, coming back shows the course bought and the lecture plays. */
    @Test
    public void aBoughtCourseReloadsAndItsLecturePlays() {
        MeetCourseDetail2Activity activity = tapLecture(1002, 2);
        // User 1002 has not bought the course, so the paid lecture only shows a toast and the
        // player stays hidden.
        assertEquals("购买后才能观看", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.video_player).getVisibility());

        CourseSteps.click(activity.findViewById(R.id.li_buy));
        // The controller is kept so the cashier can later be paused and resumed.
        ActivityController<PayNewActivity> pay = Robolectric.buildActivity(PayNewActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        TestApp.awaitCalls(server, "pay/genPayOrder", 1);
        // The order id is read from the first order row belonging to user 1002.
        String order = Store.text(server.store.first("orders", o -> Store.num(o, "userId") == 1002), "id");
        ((CheckBox) pay.get().findViewById(R.id.cb_pay_protocol)).setChecked(true);
        CourseSteps.click(pay.get().findViewById(R.id.tv_buy));
        TestApp.awaitCalls(server, "pay/appUnionPay/" + order, 1);
        // The order is marked paid on the server by its order number, looked up through the id.
        PayApi.markPaid(server, Store.text(server.store.byId("orders", Long.parseLong(order)), "orderNum"));
        // Pausing and resuming the cashier makes it ask for the pay status, which the next line
        // waits for.
        pay.pause().resume();
        TestApp.awaitCalls(server, "pay/checkPayStatus", 1);
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(PayResultNewActivity.class, result).setup().get().onBackPressed();
        // Leaving the result screen makes the detail load the lecture list a second time.
        TestApp.awaitCalls(server, "course/queryCourseVideoListNew", 2);
        activity.selectTab(R.string.video);
        assertEquals("开始学习", button(activity));

        tapLecture(activity, 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_player).getVisibility());
        // The player now holds the lecture's video id.
        assertEquals("a1b2c3d4e5f6_1102", ((PLVVideoView) activity.findViewById(R.id.video_view)).getVideoId());
    }

    /** The player's menus: speed, definition and size change what plays; another episode plays that lecture, shown as playing. */
    @Test
    public void thePlayersMenusChangeWhatPlays() {
        // User 1001 owns the course, so tapping row 1 starts the first lecture.
        MeetCourseDetail2Activity activity = tapLecture(1001, 1);
        PLVVideoView video = activity.findViewById(R.id.video_view);
        assertEquals("a1b2c3d4e5f6_1101", video.getVideoId());

        activity.findViewById(R.id.video_speed).performClick();
        ListView speeds = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // populateItems creates the list's rows, so performItemClick has an item to click.
        shadowOf(speeds).populateItems();
        // The fifth entry of the speed list sets 1.5.
        shadowOf(speeds).performItemClick(4);
        assertEquals(1.5f, video.getSpeed(), 0.001f);
        activity.findViewById(R.id.video_definition).performClick();
        ListView definitions = ShadowDialog.getLatestDialog().findViewById(R.id.lv_definition);
        shadowOf(definitions).populateItems();
        shadowOf(definitions).performItemClick(2);
        assertEquals(3, video.getDefinition());
        // Changing definition keeps the same video loaded.
        assertEquals("a1b2c3d4e5f6_1101", video.getVideoId());
        activity.findViewById(R.id.video_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_fifty_percent).performClick();
        // The fifty-percent size option sets screen scale 2.
        assertEquals(2, video.getScreenScale());

        activity.findViewById(R.id.video_episode).performClick();
        Dialog episodes = ShadowDialog.getLatestDialog();
        RecyclerView rows = CourseSteps.laidOut(episodes.findViewById(R.id.rv_list));
        // Row 5 of the episode list is a lecture in another chapter, so a new video id loads.
        rows.getChildAt(5).findViewById(R.id.li_all).performClick();
        assertEquals("a1b2c3d4e5f6_1201", video.getVideoId());
        // The speed chosen earlier carries over to the new video, and the episode dialog closes.
        assertEquals(1.5f, video.getSpeed(), 0.001f);
        assertFalse(episodes.isShowing());
        assertTrue(TestApp.texts(activity).contains("正在播放：导数的定义"));
    }

    /** A free course is joined at the cashier without paying: its ￥0 order ends on 支付成功 and the course is bought. */
    @Test
    public void aFreeCourseIsJoinedWithoutPaying() {
        CourseSteps.login(server, 1002);
        MeetCourseDetail2Activity activity = open(server, 102);
        // Course 102 is free, so the main button offers to join.
        assertEquals("加入学习", button(activity));
        CourseSteps.click(activity.findViewById(R.id.tv_appointment));
        PayNewActivity pay = Robolectric.buildActivity(PayNewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TestApp.awaitCalls(server, "pay/genPayOrder", 1);
        ((CheckBox) pay.findViewById(R.id.cb_pay_protocol)).setChecked(true);
        CourseSteps.click(pay.findViewById(R.id.tv_buy));
        JsonObject order = server.store.first("orders", o -> Store.num(o, "userId") == 1002);
        TestApp.awaitCalls(server, "pay/appUnionPay/" + Store.text(order, "id"), 1);
        // No pay-status call is awaited here; the result screen opens by itself once the union-pay
        // call is answered.
        TestApp.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayResultNewActivity result = Robolectric.buildActivity(PayResultNewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(TestApp.texts(result).contains("支付成功"));
        // The zero-amount order ends as PAY_SUCCESS in the store.
        assertEquals("PAY_SUCCESS", Store.text(order, "status"));
        result.onBackPressed();
        TestApp.awaitCalls(server, "course/queryCourseVideoListNew", 2);
        activity.selectTab(R.string.video);
        assertEquals("开始学习", button(activity));
    }

    /** A guest sees the price; favouring or buying sends the guest to log in. */
    @Test
    public void guestIsSentToLogin() {
        // No login: the guest sees the price on the main button.
        MeetCourseDetail2Activity activity = open(server, 101);
        assertEquals("￥199", button(activity));
        CourseSteps.click(activity.findViewById(R.id.yd_mb_linear_collect));
        assertEquals("com.dravadex.norbedex.view.activity.login.LoginNewActivity", CourseSteps.started(activity));
        // The guest is sent to log in, and no favourite call reaches the server.
        assertTrue(server.calls.stream().noneMatch("course/collectionCourse"::equals));
    }

    /** A course sold through customer service opens the contact screen with the school's channels. */
    @Test
    public void customerServiceCourseOpensContacts() {
        MeetCourseDetail2Activity activity = open(server, 105);
        // Course 105 also loads the school's contact details, which the contact screen shows
        // later.
        TestApp.awaitCalls(server, "app/contactUs", 1);
        assertEquals("联系客服购买", button(activity));
        CourseSteps.click(activity.findViewById(R.id.tv_appointment));
        Intent contact = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The main button opens the contact screen from the application rather than the cashier.
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class, contact).setup().get();
        assertTrue(TestApp.texts(screen).contains("电话：400-800-1234"));
        assertTrue(TestApp.texts(screen).contains("QQ：800012345"));
    }
}
