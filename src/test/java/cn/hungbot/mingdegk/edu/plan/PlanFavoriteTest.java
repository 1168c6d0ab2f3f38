/*
 * Drives the favourite-plan screens in Robolectric against a local server that setUp starts and
 * tearDown stops around each test. Each test logs a seed user in by writing the stored login, lets
 * the app's own navigation start a screen, and opens the Intent that was started. It then waits
 * until the server has counted the expected calls before it checks views, toasts or the server's
 * stored rows. These counts tie each check to the request it depends on, and the counts are
 * cumulative within a test.
 */
package cn.hungbot.mingdegk.edu.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.view.activity.mine.FavoriteActivity;
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity;
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanListActivity;
import com.norbedex.edu.data.ModeController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** The favourite plans: those still on sale, opened or removed; none left, the way to the plans. */
@RunWith(RobolectricTestRunner.class)
public class PlanFavoriteTest {
    /**
     * The server of the current test, which is started in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A plan's detail adds it to the favourites, which list it, and removes it again. */
    @Test
    public void aPlanIsAddedAndRemovedOnItsDetail() {
        // Only the token and user id are written to preferences, so no login request reaches the
        // server.
        PlanSteps.login(1001);
        // The detail screen is started by the app's navigation for plan 1, and PlanSteps.open
        // fails unless it was the last screen started.
        ModeController.startTrainingPlanDetailActivity(1);
        TrainingPlanDetailActivity detail = PlanSteps.open(TrainingPlanDetailActivity.class);
        // Waits for the detail request, so that the toggle's label reflects the loaded plan before
        // it is read.
        TestApp.awaitCalls(server, "course/api/plan/detail", 1);
        TextView toggle = detail.findViewById(R.id.tp_detail_collect);
        assertEquals("收藏", toggle.getText().toString());
        toggle.performClick();
        // The click sends one add request, and the toast and the label 已收藏 are checked only after
        // the server has counted it.
        TestApp.awaitCalls(server, "coursePackage/collClassPackage", 1);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", toggle.getText().toString());

        // The favourites list opens through the router path, and its request must already list the
        // plan just added.
        ARouterUtils.toNavigationByPath(FavoriteActivity.PATH);
        FavoriteActivity favourites = PlanSteps.open(FavoriteActivity.class);
        TestApp.awaitCalls(server, "course/api/plan/collect/plan", 1);
        assertTrue(TestApp.texts(favourites).contains("Java 全栈工程师培养计划"));

        // The detail activity is still alive, so a second click on its toggle removes the
        // favourite again.
        toggle.performClick();
        TestApp.awaitCalls(server, "coursePackage/delCollClassPackage", 1);
        assertEquals("收藏", toggle.getText().toString());
        // The filter is on plan id 1 alone, so no user may keep a collection row for that plan.
        assertTrue(server.store.rows("planCollections", c -> c.get("planId").getAsLong() == 1).isEmpty());
    }

    @Test
    public void removingFavouritesLeavesTheWayToThePlans() throws Exception {
        PlanSteps.login(1001);
        ARouterUtils.toNavigationByPath(FavoriteActivity.PATH);
        FavoriteActivity activity = PlanSteps.open(FavoriteActivity.class);
        TestApp.awaitCalls(server, "course/api/plan/collect/plan", 1);
        // The list must be measured and laid out before its rows exist to be read or tapped.
        RecyclerView list = PlanSteps.laidOut(activity.findViewById(R.id.swipe_target));
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(TestApp.texts(activity).containsAll(java.util.List.of("数据分析师成长计划", "产品经理进阶计划", "编辑")));

        // Row 0 holds plan 2, which is shown by the id the tap passes to the detail screen.
        PlanSteps.tapRow(list, 0);
        assertEquals(2, PlanSteps.started().getLongExtra(TrainingPlanDetailActivity.KEY_ID, 0));

        PlanSteps.row(list, 0).findViewById(R.id.li_shoucang).performClick();
        TestApp.awaitCalls(server, "coursePackage/delCollClassPackage", 1);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        Thread.sleep(600);
        PlanSteps.row(list, 0).findViewById(R.id.li_shoucang).performClick();
        // The call count is cumulative, so 2 means the second removal has arrived.
        TestApp.awaitCalls(server, "coursePackage/delCollClassPackage", 2);
        assertEquals(0, list.getAdapter().getItemCount());
        // One row of user 1001 stays in the store although the list is now empty, so the list
        // showed fewer plans than the user had collected.
        assertEquals(1, server.store.rows("planCollections", c -> c.get("userId").getAsLong() == 1001).size());

        View empty = activity.findViewById(R.id.my_favorite_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("您还没有收藏培养计划，不如去培养计划看看吧.",
                ((TextView) empty.findViewById(R.id.empty_hint_text)).getText().toString());
        // The option bar is hidden as INVISIBLE, not GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.favorite_option).getVisibility());
        // A click on the empty view starts the plan list screen.
        empty.performClick();
        assertEquals(TrainingPlanListActivity.class.getName(), PlanSteps.started().getComponent().getClassName());
    }
}
