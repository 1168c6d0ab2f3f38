package cn.hungbot.mingdegk.edu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity;
import com.dravadex.norbedex.view.activity.coursePackage.CoursePackageDetailActivity;
import com.dravadex.norbedex.view.activity.pay.PayNewActivity;
import com.dravadex.norbedex.view.widget.Home4SlidingTabLayout;
import com.dravadex.norbedex.view.activity.pay.PayResultNewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import net.torlevo.android.player.sdk.PLVVideoView;

import java.io.File;
import java.util.List;

import standin.server.PayApi;
import standin.server.StandInServer;

/** The package detail: what a buyer sees (validity, stages, group QR, exam, member prices) and what a guest sees. */
@RunWith(RobolectricTestRunner.class)
public class PackageDetailTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private CoursePackageDetailActivity open(int id) {
        return detail(id).get();
    }

    /**
     * Sets up the detail for the package id through its KEY_ID extra, then waits for the stages
     * request count to reach one. Since the count is test-wide, a later package opened in the same
     * test passes this wait at once.
     */
    private ActivityController<CoursePackageDetailActivity> detail(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursePackageDetailActivity.class)
                .putExtra(CoursePackageDetailActivity.KEY_ID, id);
        ActivityController<CoursePackageDetailActivity> controller = Robolectric.buildActivity(CoursePackageDetailActivity.class, intent).setup();
        TestApp.awaitCalls(server, "course/classPackage/stages", 1);
        return controller;
    }

    /** Re-created, as on a rotation, the detail fills the pages that it restored. */
    @Test
    public void aRecreatedDetailFillsItsRestoredPages() {
        CourseSteps.login(server, 1001);
        ActivityController<CoursePackageDetailActivity> controller = detail(201);
        // recreate takes the activity through destroy and create again, as a configuration change
        // does, so the restored pages are filled by a second stages request.
        controller.recreate();
        TestApp.awaitCalls(server, "course/classPackage/stages", 2);
        List<String> texts = TestApp.texts(controller.get());
        assertTrue(texts.toString(), texts.contains("课程包介绍") && texts.contains("课程有效天数：365"));
        // The same four stage-list rows the buyer test below expects on a first load.
        assertEquals(4, ((RecyclerView) controller.get().findViewById(R.id.pkg_stage_list)).getAdapter().getItemCount());
    }

    @Test
    public void buyerSeesPaidHeaderMemberPricesAndStages() {
        CourseSteps.login(server, 1001);
        CoursePackageDetailActivity activity = open(201);
        List<String> texts = TestApp.texts(activity);
        // A buyer's header shows the days as the server gives them, without 天; the guest test
        // below expects 365天 for the same package.
        assertTrue(texts.toString(), texts.contains("课程包有效期：365"));
        assertTrue(texts.contains("阶段 2 | 课程 3"));
        assertTrue(texts.contains("课程有效天数：365"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.package_tow_sb_qr_code).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.yd_view_exam_test).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pkg_buy).getVisibility());

        // folded: only the lowest member price; unfolded: all of them
        RecyclerView members = CourseSteps.laidOut(activity.findViewById(R.id.membership_interests_recyclerview));
        // The list is laid out first so the adapter binds. Folded, it has one member-price row;
        // the more-members control toggles it to two rows and shows the fold-up text.
        assertEquals(1, members.getAdapter().getItemCount());
        assertTrue(TestApp.texts(activity).contains("￥699"));
        CourseSteps.click(activity.findViewById(R.id.membership_interests_tv_more_member));
        assertEquals(2, members.getAdapter().getItemCount());
        assertTrue(TestApp.texts(activity).contains("收起更多"));

        // the first stage is open onto its two courses, shown with their progress
        RecyclerView stages = CourseSteps.laidOut(activity.findViewById(R.id.pkg_stage_list));
        assertEquals(4, stages.getAdapter().getItemCount());
    }

    /** The back control and both tab titles can be read; the cover fills the width. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backAndBothTabTitlesAreReadable() throws Exception {
        CoursePackageDetailActivity activity = open(201);
        Home4SlidingTabLayout tabs = activity.findViewById(R.id.pkg_tab);
        File shot = TestApp.screenshot(activity, "package_detail");
        assertTrue(TestApp.inked(shot, tabs.getTitleView(0)));
        assertTrue(TestApp.inked(shot, tabs.getTitleView(1)));
        assertTrue(TestApp.inked(shot, activity.findViewById(R.id.btn_back)));
        View cover = activity.findViewById(R.id.imageView);
        assertEquals(((View) cover.getParent()).getWidth(), cover.getWidth());
    }

    /** A guest sees price and buyers instead; buying sends the guest to log in first. */
    @Test
    public void guestSeesPriceAndBuyingAsksForLogin() {
        CoursePackageDetailActivity activity = open(201);
        List<String> texts = TestApp.texts(activity);
        assertTrue(texts.toString(), texts.contains("课程包有效期：365天"));
        assertTrue(texts.contains("345人已购买"));
        // Price and original price are read from one text, so the row is matched by its start and
        // its end.
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("￥999") && t.endsWith("原价:￥1299")));
        assertEquals(View.GONE, activity.findViewById(R.id.package_tow_sb_qr_code).getVisibility());
        CourseSteps.click(activity.findViewById(R.id.pkg_buy));
        // Buying without a login starts the login screen instead of the cashier.
        assertEquals("com.dravadex.norbedex.view.activity.login.LoginNewActivity", CourseSteps.started(activity));
    }

    /** User 1002's order, paid; coming back from the pay result, the detail reloads. */
    private void paid() {
        // Takes the first stored order of user 1002, so a purchase must have created one before
        // this runs. Marking the order paid on the server, then leaving a successful pay-result
        // screen with back, makes the detail ask for its stages again.
        JsonObject order = server.store.first("orders", o -> o.get("userId").getAsLong() == 1002);
        PayApi.markPaid(server, order.get("orderNum").getAsString());
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), PayResultNewActivity.class)
                .putExtra(PayResultNewActivity.KEY_RESULT, PayResultNewActivity.PAY_RESULT_SUCESS);
        Robolectric.buildActivity(PayResultNewActivity.class, paid).setup().get().onBackPressed();
        // Waits for the second stages request of the test, so it relies on the detail having
        // loaded once before.
        TestApp.awaitCalls(server, "course/classPackage/stages", 2);
    }

    /**
     * A user who has not bought the package buys it at the cashier, which orders the package's goods; once paid, the detail
     * reloads bought, and a course opened from its stage list is bought: its lectures play.
     */
    @Test
    public void buyingOpensTheCashierOnThePackage() {
        CourseSteps.login(server, 1002);
        CoursePackageDetailActivity activity = open(201);
        CourseSteps.click(activity.findViewById(R.id.pkg_buy));
        // The buy bar starts the cashier from the activity, so its intent is taken from the
        // activity's shadow and used to build the cashier screen.
        Intent cashier = shadowOf(activity).getNextStartedActivity();
        PayNewActivity pay = Robolectric.buildActivity(PayNewActivity.class, cashier).setup().get();
        // The order is read from the store only after the cashier's genPayOrder request has been
        // seen. By then it carries the package commodity type.
        TestApp.awaitCalls(server, "pay/genPayOrder", 1);
        assertTrue(TestApp.texts(pay).contains("考研数学全程班"));
        JsonObject order = server.store.first("orders", o -> o.get("userId").getAsLong() == 1002);
        assertEquals("COMMODITY_PACKAGE", order.get("commdityType").getAsString());

        paid();
        assertEquals(View.GONE, activity.findViewById(R.id.pkg_buy).getVisibility());
        RecyclerView stages = CourseSteps.laidOut(activity.findViewById(R.id.pkg_stage_list));
        // Row 1 holds a course's root view. The course screen is started through the application,
        // so its intent is read from the application's shadow.
        CourseSteps.click(stages.getChildAt(1).findViewById(R.id.item_course_root));
        MeetCourseDetail2Activity course = Robolectric.buildActivity(MeetCourseDetail2Activity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TestApp.awaitCalls(server, "course/queryCourseVideoListNew", 1);
        course.selectTab(R.string.video);
        RecyclerView lectures = CourseSteps.laidOut(course.findViewById(R.id.detail_video_list));
        // The lecture list is laid out again after the first row's click so that row 2 is a bound
        // child when it is clicked. The player then holds that lecture's video id.
        lectures.getChildAt(0).findViewById(R.id.li_all).performClick();
        CourseSteps.laidOut(lectures).getChildAt(2).findViewById(R.id.li_all).performClick();
        assertEquals("a1b2c3d4e5f6_1102", ((PLVVideoView) course.findViewById(R.id.video_view)).getVideoId());
    }

    /**
     * A stage bought alone is bought; the package is still for sale and its other stage is not bought. Opened from outside
     * the package (as from home) or from another package's stage list, the stage's course is bought; a course of no bought
     * package keeps its price.
     */
    @Test
    public void aPaidStageIsBoughtAlone() {
        // Adds course 101 to the stored stage with comId 6303, so one more stage holds that
        // course.
        server.store.first("packageStages", s -> s.get("comId").getAsLong() == 6303).getAsJsonArray("classTypeIds").add(101);
        CourseSteps.login(server, 1002);
        CoursePackageDetailActivity activity = open(201);
        RecyclerView stages = CourseSteps.laidOut(activity.findViewById(R.id.pkg_stage_list));
        // Row 0's pay-state control buys that single stage. The cashier is set up from the
        // activity's next started intent, and its order is awaited before paying.
        CourseSteps.click(stages.getChildAt(0).findViewById(R.id.tv_pay_state));
        Robolectric.buildActivity(PayNewActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        TestApp.awaitCalls(server, "pay/genPayOrder", 1);
        paid();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pkg_buy).getVisibility());
        CourseSteps.laidOut(stages);
        // The list is laid out again after the reload so the rows are rebound. The bought stage in
        // row 0 shows its progress, while row 3 still offers its buy control.
        assertEquals(View.VISIBLE, stages.getChildAt(0).findViewById(R.id.li_percent).getVisibility());
        assertEquals(View.VISIBLE, stages.getChildAt(3).findViewById(R.id.li_buy).getVisibility());

        assertEquals("开始学习", CourseDetailTest.button(opened(101)));
        assertEquals("￥299", CourseDetailTest.button(opened(108)));

        // Taken before package 202 opens, so the wait below is for the opened course's own detail
        // request.
        int details = (int) server.calls.stream().filter("course/detail"::equals).count();
        CoursePackageDetailActivity other = open(202);
        // The stages count stands at two before this, so the wait inside detail does not hold; the
        // third request is package 202's.
        TestApp.awaitCalls(server, "course/classPackage/stages", 3);
        RecyclerView otherStages = CourseSteps.laidOut(other.findViewById(R.id.pkg_stage_list));
        CourseSteps.click(otherStages.getChildAt(2).findViewById(R.id.item_course_root));
        MeetCourseDetail2Activity course = Robolectric.buildActivity(MeetCourseDetail2Activity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TestApp.awaitCalls(server, "course/detail", details + 1);
        course.selectTab(R.string.video);
        assertEquals("开始学习", CourseDetailTest.button(course));
    }

    private MeetCourseDetail2Activity opened(long classTypeId) {
        int details = (int) server.calls.stream().filter("course/detail"::equals).count();
        MeetCourseDetail2Activity course = CourseDetailTest.open(server, classTypeId);
        TestApp.awaitCalls(server, "course/detail", details + 1);
        course.selectTab(R.string.video);
        return course;
    }
}
