package cn.hungbot.mingdegk.edu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity;
import com.dravadex.norbedex.view.activity.home.ProtocolActivity;
import com.dravadex.norbedex.view.activity.mine.ContactUsActivity;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2TopicActivity;
import com.norbedex.edu.data.ModeController;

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

/** The course detail: header, tabs, lectures, favourite, consulting and the foot bar's main button. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens a course the way the app does (its router path) and waits for it to load. */
    static MeetCourseDetail2Activity open(StandInServer server, long classTypeId) {
        ModeController.startCourseDetailActivity(classTypeId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MeetCourseDetail2Activity activity = Robolectric.buildActivity(MeetCourseDetail2Activity.class, intent).setup().get();
        TestApp.awaitCalls(server, "course/detail", 1);
        return activity;
    }

    static String button(MeetCourseDetail2Activity activity) {
        TextView appointment = activity.findViewById(R.id.tv_appointment);
        return appointment.getVisibility() == View.VISIBLE ? appointment.getText().toString()
                : ((TextView) activity.findViewById(R.id.tv_buy_price)).getText().toString();
    }

    @Test
    public void memberWhoBoughtStudiesOnFavouritesAndConsults() {
        CourseSteps.login(server, 1001);
        MeetCourseDetail2Activity activity = open(server, 101);
        TestApp.awaitCalls(server, "course/queryCourseVideoListNew", 1);
        assertTrue(TestApp.texts(activity).contains("￥159.20  120人已学习"));
        RecyclerView members = CourseSteps.laidOut(activity.findViewById(R.id.detail_member_list));
        assertEquals(1, members.getAdapter().getItemCount());
        assertTrue(TestApp.texts(activity).contains("￥129.35"));

        activity.selectTab(R.string.video);
        assertEquals("继续学习", button(activity));
        RecyclerView lectures = CourseSteps.laidOut(activity.findViewById(R.id.detail_video_list));
        lectures.getChildAt(0).findViewById(R.id.li_all).performClick();
        CourseSteps.laidOut(lectures).getChildAt(1).findViewById(R.id.li_all).performClick();
        TestApp.idleUntil(() -> TestApp.texts(activity).contains("正在播放：函数的概念"));
        // a lecture's "more" sheet leads to its materials
        CourseSteps.laidOut(lectures).getChildAt(2).findViewById(R.id.yd_img_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.userInfo_take_photo_btn).performClick();
        TestApp.awaitCalls(server, "course/queryLectureResources", 1);
        assertTrue(server.calls.contains("course/queryLectureResources"));

        CourseSteps.click(activity.findViewById(R.id.yd_mb_linear_collect));
        TestApp.awaitCalls(server, "course/collectionCourse", 1);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        CourseSteps.click(activity.findViewById(R.id.yd_mb_linear_collect));
        TestApp.awaitCalls(server, "course/unCollectionCourse", 1);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.rows("collections", r -> true).isEmpty());

        CourseSteps.click(activity.findViewById(R.id.yd_mb_linear_consulting));
        Dialog consulting = ShadowDialog.getLatestDialog();
        assertEquals("400-800-1234", ((TextView) consulting.findViewById(R.id.consulting_phone)).getText().toString());
    }

    /** With the school's question bank on, a lecture's after-class exercise opens on its chapter's questions. */
    @Test
    public void aLecturesAfterClassExerciseOpensItsQuestions() {
        Setting.getInstance().setUseQuestionBank(1);
        CourseSteps.login(server, 1001);
        MeetCourseDetail2Activity activity = open(server, 101);
        TestApp.awaitCalls(server, "course/queryCourseVideoListNew", 1);
        activity.selectTab(R.string.video);
        RecyclerView lectures = CourseSteps.laidOut(activity.findViewById(R.id.detail_video_list));
        lectures.getChildAt(0).findViewById(R.id.li_all).performClick();
        CourseSteps.laidOut(lectures).getChildAt(2).findViewById(R.id.yd_img_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.userInfo_chose_exam_btn).performClick();
        TestApp.awaitCalls(server, "course/afterClassPractise", 1);
        Intent topic = shadowOf(activity).getNextStartedActivity();
        YdTk2TopicActivity screen = Robolectric.buildActivity(YdTk2TopicActivity.class, topic).setup().get();
        TestApp.awaitCalls(server, "question/v1/question/front/records/" + topic.getLongExtra("record_id", 0) + "/questions", 1);
        assertEquals("1/4  单选题", ((TextView) screen.findViewById(R.id.yd_tk2_id_topic_no)).getText().toString());
    }

    /** Studying on first asks for the course's agreement; once signed, the next unfinished lecture plays. */
    @Test
    public void studyWaitsForTheSignedAgreement() {
        CourseSteps.login(server, 1001);
        MeetCourseDetail2Activity activity = open(server, 101);
        TestApp.awaitCalls(server, "course/queryCourseVideoListNew", 1);
        activity.selectTab(R.string.video);
        CourseSteps.click(activity.findViewById(R.id.tv_appointment));
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), agreement.getComponent().getClassName());
        ProtocolActivity screen = Robolectric.buildActivity(ProtocolActivity.class, agreement).setup().get();
        TestApp.awaitCalls(server, "course/protocol", 1);
        assertTrue(TestApp.texts(screen).contains("课程服务协议"));
        CourseSteps.click(screen.findViewById(R.id.protocol_agree));
        TestApp.awaitCalls(server, "course/signProtocol", 1);
        assertTrue(screen.isFinishing());
        assertTrue(TestApp.texts(activity).contains("正在播放：极限的定义"));
    }

    /** A guest sees the price; favouring or buying sends the guest to log in. */
    @Test
    public void guestIsSentToLogin() {
        MeetCourseDetail2Activity activity = open(server, 101);
        assertEquals("￥199", button(activity));
        CourseSteps.click(activity.findViewById(R.id.yd_mb_linear_collect));
        assertEquals("com.dravadex.norbedex.view.activity.login.LoginNewActivity", CourseSteps.started(activity));
        assertTrue(server.calls.stream().noneMatch("course/collectionCourse"::equals));
    }

    /** A course sold through customer service opens the contact screen with the school's channels. */
    @Test
    public void customerServiceCourseOpensContacts() {
        MeetCourseDetail2Activity activity = open(server, 105);
        TestApp.awaitCalls(server, "app/contactUs", 1);
        assertEquals("联系客服购买", button(activity));
        CourseSteps.click(activity.findViewById(R.id.tv_appointment));
        Intent contact = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), contact.getComponent().getClassName());
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class, contact).setup().get();
        assertTrue(TestApp.texts(screen).contains("电话：400-800-1234"));
        assertTrue(TestApp.texts(screen).contains("QQ：800012345"));
    }
}
