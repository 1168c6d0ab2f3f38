package cn.hungbot.mingdegk.edu.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity;
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity;
import com.dravadex.norbedex.view.adapter.BasePagerAdapter;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.view.dialog.TrainingPlanStageMode3CourseDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        int before = (int) server.calls.stream().filter("course/api/plan/stages"::equals).count();
        ModeController.startTrainingPlanDetailActivity(planId);
        TrainingPlanDetailActivity activity = PlanSteps.open(TrainingPlanDetailActivity.class);
        TestApp.awaitCalls(server, "course/api/plan/stages", before + 1);
        return activity;
    }

    /** The list of the tab (0: all the stages). */
    private static RecyclerView tab(TrainingPlanDetailActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.tp_detail_pager);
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
        PlanSteps.login(1001);
        TrainingPlanDetailActivity activity = open(1);
        assertTrue(TestApp.texts(activity).containsAll(java.util.List.of("全部阶段", "基础阶段", "进阶阶段", "实战阶段", "其他课程")));
        View stage = PlanSteps.row(tab(activity, 0), 0);
        assertEquals("共4门课程", text(stage, R.id.tv_course_num));
        assertEquals(2, ((RecyclerView) stage.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        stage.findViewById(R.id.more).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView all = PlanSteps.laidOut(dialog.findViewById(R.id.tp_dialog_list));
        assertEquals(4, all.getAdapter().getItemCount());
        View expired = PlanSteps.row(all, 3);
        assertTrue(text(expired, R.id.title).endsWith("微服务架构（旧版）"));
        assertEquals("已学完", text(expired, R.id.price));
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
        TrainingPlanDetailActivity unbought = open(2);
        assertTrue(text(unbought, R.id.price).startsWith("￥1999"));
        assertTrue(text(unbought, R.id.price).endsWith("原价:￥2999"));
        assertEquals("有效期：365天", text(unbought, R.id.timeSpan));
        assertEquals("128人已购买", text(unbought, R.id.buy));
        assertEquals(View.VISIBLE, unbought.findViewById(R.id.package_tow_sb_qr_code).getVisibility());

        PlanSteps.login(1001);
        TrainingPlanDetailActivity bought = open(1);
        assertTrue(text(bought, R.id.price).startsWith("有效期：至2035-12-"));
        assertEquals("阶段 3 | 课程 7", text(bought, R.id.buy));
        assertEquals(View.GONE, bought.findViewById(R.id.timeSpan).getVisibility());
        assertEquals(View.GONE, bought.findViewById(R.id.package_tow_sb_qr_code).getVisibility());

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
        PlanSteps.tapRow(stages, 1);
        View locked = PlanSteps.row(stages, 2);
        assertEquals("机器学习入门", text(locked, R.id.tp_course_name));
        locked.findViewById(R.id.li_course_all).performClick();
        assertEquals("请先完成前面的课程再学习", ShadowToast.getTextOfLatestToast());
        assertNull(PlanSteps.started());

        PlanSteps.tapRow(stages, 0);
        PlanSteps.row(stages, 1).findViewById(R.id.li_course_all).performClick();
        assertEquals(MeetCourseDetail2Activity.class.getName(), PlanSteps.started().getComponent().getClassName());
    }

    /** The map styles: stages on a path (a locked one doesn't open), or a stage's courses on a path. */
    @Test
    public void mapStyles() {
        TrainingPlanDetailActivity map = open(3);
        RecyclerView stages = tab(map, 0);
        assertEquals("第一阶段", text(PlanSteps.row(stages, 0), R.id.tv_left_tag_name));
        assertEquals("第二阶段", text(PlanSteps.row(stages, 1), R.id.tv_right_tag_name));
        PlanSteps.row(stages, 1).findViewById(R.id.ac_right_content).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof TrainingPlanStageMode3CourseDialog);
        PlanSteps.row(stages, 0).findViewById(R.id.ac_left_content).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("第一阶段 需求阶段", text(dialog.getWindow().getDecorView(), R.id.tp_dialog_title));
        RecyclerView courses = PlanSteps.laidOut(dialog.findViewById(R.id.tp_dialog_list));
        assertEquals("需求分析", text(PlanSteps.row(courses, 0), R.id.tp_course_name));

        TrainingPlanDetailActivity path = open(4);
        assertEquals(0, tab(path, 0).getAdapter().getItemCount());
        RecyclerView stage = tab(path, 1);
        assertEquals("JavaScript 基础", text(PlanSteps.row(stage, 1), R.id.tp_course_name));
    }
}
