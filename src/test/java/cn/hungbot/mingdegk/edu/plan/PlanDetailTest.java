/*
 * Robolectric tests for the training plan detail screen against a server started by TestApp, with
 * a user logged in per test through PlanSteps.login or left as a guest. A plan is opened with
 * open, which counts the stage calls already made so it can wait for exactly one more. Lists are
 * then read through tab, which lays out a pager page's stage list so its rows can be inspected.
 * Seeded plans 1 to 4 cover the list, locked-stage and map styles. Purchases end at the cashier,
 * whose newest order is read back from the store by cashier.
 */
package cn.hungbot.mingdegk.edu.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity;
import com.dravadex.norbedex.view.activity.login.LoginNewActivity;
import com.dravadex.norbedex.view.activity.mine.MyTrainingPlanActivity;
import com.dravadex.norbedex.view.activity.pay.PayNewActivity;
import com.dravadex.norbedex.view.activity.pay.PayResultNewActivity;
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity;
import com.dravadex.norbedex.view.adapter.BasePagerAdapter;
import com.google.gson.JsonObject;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.view.dialog.TrainingPlanStageMode3CourseDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.PayApi;
import standin.server.StandInServer;

/** A training plan's detail: the header, the stage tabs in the plan's style, and opening courses. */
@RunWith(RobolectricTestRunner.class)
public class PlanDetailTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private TrainingPlanDetailActivity open(long planId) {
        // Counting the earlier stage calls makes the wait relative. A test that opens several
        // plans waits for one more call each time; for example, a third open after two waits for
        // 3.
        int before = (int) server.calls.stream().filter("course/api/plan/stages"::equals).count();
        ModeController.startTrainingPlanDetailActivity(planId);
        // PlanSteps.open picks up the screen the call started. Its stages load after it is built,
        // hence the wait that follows.
        TrainingPlanDetailActivity activity = PlanSteps.open(TrainingPlanDetailActivity.class);
        TestApp.awaitCalls(server, "course/api/plan/stages", before + 1);
        return activity;
    }

    /** The list of the tab (0: all the stages). */
    private static RecyclerView tab(TrainingPlanDetailActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.tp_detail_pager);
        // getItem on the pager adapter gives the page fragment at this position. requireView
        // throws IllegalStateException if that page has no view yet.
        Fragment page = ((BasePagerAdapter) pager.getAdapter()).getItem(position);
        return PlanSteps.laidOut(page.requireView().findViewById(R.id.tp_stage_list));
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A stage shows two of its courses; "更多" lists them all, and the one past its date says so. */
    @Test
    public void stageCoursesAndAnExpiredOne() {
        // User 1001 has bought plan 1, as the header test shows, so the stage list appears in its
        // bought form.
        PlanSteps.login(1001);
        TrainingPlanDetailActivity activity = open(1);
        assertTrue(TestApp.texts(activity).containsAll(java.util.List.of("全部阶段", "基础阶段", "进阶阶段", "实战阶段", "其他课程")));
        View stage = PlanSteps.row(tab(activity, 0), 0);
        // The stage holds 4 courses, but its row's inner list shows only 2. The more button opens
        // a dialog listing all 4, and the last one is past its date.
        assertEquals("共4门课程", text(stage, R.id.tv_course_num));
        assertEquals(2, ((RecyclerView) stage.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        stage.findViewById(R.id.more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView all = PlanSteps.laidOut(dialog.findViewById(R.id.tp_dialog_list));
        assertEquals(4, all.getAdapter().getItemCount());
        View expired = PlanSteps.row(all, 3);
        assertTrue(text(expired, R.id.title).endsWith("微服务架构（旧版）"));
        assertEquals("已学完", text(expired, R.id.price));
        // Tapping the expired course shows the toast and still starts the course detail screen.
        expired.performClick();
        assertEquals("课程已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(MeetCourseDetail2Activity.class.getName(), PlanSteps.started().getComponent().getClassName());
    }

    /**
     * Bought: the validity and the counts. Not bought: the price, the original price, the buyers
     * and the study group. A purchase that has run out counts as not bought.
     */
    @Test
    public void headerForBoughtUnboughtAndRunOut() {
        // As a guest, plan 2 shows its price followed by the original price, the validity length,
        // the buyer count and the study-group code view.
        TrainingPlanDetailActivity unbought = open(2);
        assertTrue(text(unbought, R.id.price).startsWith("￥1999"));
        assertTrue(text(unbought, R.id.price).endsWith("原价:￥2999"));
        assertEquals("有效期：365天", text(unbought, R.id.timeSpan));
        assertEquals("128人已购买", text(unbought, R.id.buy));
        assertEquals(View.VISIBLE, unbought.findViewById(R.id.package_tow_sb_qr_code).getVisibility());

        // User 1001 has bought plan 1. The price line becomes the validity end and the buy line
        // becomes stage and course counts, while the validity length and the group code are
        // hidden.
        PlanSteps.login(1001);
        TrainingPlanDetailActivity bought = open(1);
        assertTrue(text(bought, R.id.price).startsWith("有效期：至2035-12-"));
        assertEquals("阶段 3 | 课程 7", text(bought, R.id.buy));
        assertEquals(View.GONE, bought.findViewById(R.id.timeSpan).getVisibility());
        assertEquals(View.GONE, bought.findViewById(R.id.package_tow_sb_qr_code).getVisibility());

        // User 1002's purchase of plan 1 has run out, so the header falls back to the not-bought
        // form with plan 1's own price, validity and buyers.
        PlanSteps.login(1002);
        TrainingPlanDetailActivity runOut = open(1);
        assertTrue(text(runOut, R.id.price).startsWith("￥2999"));
        assertEquals("有效期：3650天", text(runOut, R.id.timeSpan));
        assertEquals("56人已购买", text(runOut, R.id.buy));
    }

    /** A stage is locked until the ones before it are learnt: its courses only hint so. */
    @Test
    public void lockedCourseOnlyHints() {
        TrainingPlanDetailActivity activity = open(2);
        RecyclerView stages = tab(activity, 0);
        // Tapping row 1 opens the second stage, so its first course sits at row 2. For a guest
        // that stage is locked, so the tap only toasts and starts nothing.
        PlanSteps.tapRow(stages, 1);
        View locked = PlanSteps.row(stages, 2);
        assertEquals("机器学习入门", text(locked, R.id.tp_course_name));
        locked.findViewById(R.id.li_course_all).performClick();
        assertEquals("请先完成前面的课程再学习", ShadowToast.getTextOfLatestToast());
        assertNull(PlanSteps.started());

        // After tapping row 0 the first stage's course sits at row 1, and that one opens the
        // course detail.
        PlanSteps.tapRow(stages, 0);
        PlanSteps.row(stages, 1).findViewById(R.id.li_course_all).performClick();
        assertEquals(MeetCourseDetail2Activity.class.getName(), PlanSteps.started().getComponent().getClassName());
    }

    /** The cashier's order for what a button bought: its good, price and state. */
    private JsonObject cashier(String name, String price) {
        PayNewActivity pay = PlanSteps.open(PayNewActivity.class);
        // Waits for the first order call only, so each test reaches the cashier through this
        // helper at most once.
        TestApp.awaitCalls(server, "pay/genPayOrder", 1);
        assertTrue(TestApp.texts(pay).contains(name));
        assertEquals("实付款:￥" + price, text(pay, R.id.tv_actual_payment));
        // nextId minus one is the id of the newest order, the one this cashier just created.
        JsonObject order = server.store.byId("orders", server.store.nextId("orders") - 1);
        assertEquals("PAY_NON", order.get("status").getAsString());
        return order;
    }

    /** A plan's course is bought at the cashier as the course, at its price. */
    @Test
    public void aPlanCourseIsBoughtAtTheCashier() {
        PlanSteps.login(1001);
        RecyclerView stages = tab(open(2), 0);
        PlanSteps.tapRow(stages, 0);
        PlanSteps.row(stages, 1).findViewById(R.id.li_course_all).performClick();
        MeetCourseDetail2Activity course = PlanSteps.open(MeetCourseDetail2Activity.class);
        TestApp.awaitCalls(server, "course/detail", 1);
        course.findViewById(R.id.li_buy).performClick();
        // A course reached from a plan is ordered as a class good at the course's own price, not
        // as the package.
        assertEquals("COMMODITY_CLASS", cashier("Python 数据分析", "199").get("commdityType").getAsString());
    }

    /**
     * A guest buying a plan logs in first. A user buys it at the cashier as a package order; once
     * paid, the open detail reloads bought, with its stages' progress, and the plan is among hers.
     */
    @Test
    public void aPlanIsBoughtAsAPackageOrder() {
        // As a guest the buy button starts the login screen instead of the cashier.
        open(2).findViewById(R.id.tp_detail_buy).performClick();
        assertEquals(LoginNewActivity.class.getName(), PlanSteps.started().getComponent().getClassName());

        PlanSteps.login(1001);
        TrainingPlanDetailActivity detail = open(2);
        assertEquals("立即购买 ￥1999", text(detail, R.id.tp_detail_buy));
        detail.findViewById(R.id.tp_detail_buy).performClick();
        JsonObject order = cashier("数据分析师成长计划", "1999");
        assertEquals("COMMODITY_PACKAGE", order.get("commdityType").getAsString());

        // The order is paid on the server, then a success result screen is backed out of. That
        // reaches the open detail, which reloads as bought.
        PayApi.markPaid(server, order.get("orderNum").getAsString());
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), PayResultNewActivity.class)
                .putExtra(PayResultNewActivity.KEY_RESULT, PayResultNewActivity.PAY_RESULT_SUCESS);
        Robolectric.buildActivity(PayResultNewActivity.class, paid).setup().get().onBackPressed();
        TestApp.idleUntil(() -> detail.findViewById(R.id.tp_detail_buy).getVisibility() == View.GONE);
        // Two opens plus one reload of each open detail give the 4 stage calls.
        TestApp.awaitCalls(server, "course/api/plan/stages", 4); // the guest's detail reloads too
        // Bought plan 2 shows 2 stages with 3 courses, and its first stage is 0% learnt.
        assertEquals("阶段 2 | 课程 3", text(detail, R.id.buy));
        assertEquals("共2门课程•已学0%", text(PlanSteps.row(tab(detail, 0), 0), R.id.tp_stage_count));
        MyTrainingPlanActivity mine = Robolectric.buildActivity(MyTrainingPlanActivity.class).setup().get();
        TestApp.awaitCalls(server, "course/api/plan/myPlan", 1);
        // The plan now appears among the user's plans in the learning tab, whose count reads 3.
        assertTrue(TestApp.texts(mine).containsAll(java.util.List.of("学习中(3)", "数据分析师成长计划")));
    }

    /** The map styles: stages on a path (a locked one doesn't open), or a stage's courses on a path. */
    @Test
    public void mapStyles() {
        // Plan 3 lays its stages along a path in alternating sides, so stage 1 is read from the
        // left tag and stage 2 from the right one.
        TrainingPlanDetailActivity map = open(3);
        RecyclerView stages = tab(map, 0);
        assertEquals("第一阶段", text(PlanSteps.row(stages, 0), R.id.tv_left_tag_name));
        assertEquals("第二阶段", text(PlanSteps.row(stages, 1), R.id.tv_right_tag_name));
        // Stage 2 is locked, so tapping it opens no stage-course dialog; the latest dialog is
        // checked not to be of that type.
        PlanSteps.row(stages, 1).findViewById(R.id.ac_right_content).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof TrainingPlanStageMode3CourseDialog);
        PlanSteps.row(stages, 0).findViewById(R.id.ac_left_content).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("第一阶段 需求阶段", text(dialog.getWindow().getDecorView(), R.id.tp_dialog_title));
        RecyclerView courses = PlanSteps.laidOut(dialog.findViewById(R.id.tp_dialog_list));
        assertEquals("需求分析", text(PlanSteps.row(courses, 0), R.id.tp_course_name));

        // Plan 4 shows courses along a path. Its all-stages tab is empty, and a stage's courses
        // are in that stage's own tab at position 1.
        TrainingPlanDetailActivity path = open(4);
        assertEquals(0, tab(path, 0).getAdapter().getItemCount());
        RecyclerView stage = tab(path, 1);
        assertEquals("JavaScript 基础", text(PlanSteps.row(stage, 1), R.id.tp_course_name));
    }
}
