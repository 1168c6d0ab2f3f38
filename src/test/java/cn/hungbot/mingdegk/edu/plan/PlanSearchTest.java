/*
 * Exercises the plan search screen, which is opened each time through ModeController with an empty
 * filter object and then built from the started Intent. Searches type into the toolbar box and
 * fire the IME search action, so the screen's editor-action handling runs as it would from the
 * keyboard. Results come from the server's page requests. The history is read from the adapter of
 * the history list, which is scoped by the school id in Setting and counted in the app's local
 * database. setUp fixes that school id at 1 before each test, and the history test switches it to
 * show that each school keeps its own list.
 */
package cn.hungbot.mingdegk.edu.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.database.bean.SearchPackageHistory;
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity;
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanSearchActivity;
import com.google.gson.JsonObject;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** The plan search: the search box, the results, and the search history of the school. */
@RunWith(RobolectricTestRunner.class)
public class PlanSearchTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // School 1 is the history scope that every test here starts from.
        Setting.getInstance().setSchoolId(1);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opening goes through the app's own jump, and PlanSteps.open fails unless that jump started
     * the search screen.
     */
    private static TrainingPlanSearchActivity open() {
        ModeController.jump2TrainingPlanSearch("培养计划", new JsonObject());
        return PlanSteps.open(TrainingPlanSearchActivity.class);
    }

    private static void search(TrainingPlanSearchActivity activity, String words) {
        EditText box = activity.findViewById(R.id.toolbar_search_edit_new);
        box.setText(words);
        // Fires the search action on the box itself, so the submit path runs without a keyboard.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Reads the names from the adapter's data in its order, not from drawn rows, so no layout is
     * needed.
     */
    private static List<String> history(TrainingPlanSearchActivity activity) {
        List<String> names = new ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView)
                activity.findViewById(R.id.recylerview_history)).getAdapter()).getData()) {
            names.add(((SearchPackageHistory) item).getName());
        }
        return names;
    }

    /** An empty search is refused; a search lists the plans of that name, keeps the words and opens a plan. */
    @Test
    public void searchesPlansByName() {
        TrainingPlanSearchActivity activity = open();
        // An empty query is refused with a toast before any page request is expected.
        search(activity, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        search(activity, "数据");
        TestApp.awaitCalls(server, "course/api/plan/page", 1);
        assertTrue(TestApp.texts(activity).contains("2条相关内容"));
        assertTrue(TestApp.texts(activity).contains("数据分析师成长计划"));
        // The query is saved to the history as soon as it is searched.
        assertEquals(List.of("数据"), history(activity));

        // The first result row opens plan 2.
        PlanSteps.tapRow(activity.findViewById(R.id.swipe_target), 0);
        assertEquals(2, PlanSteps.started().getLongExtra(TrainingPlanDetailActivity.KEY_ID, 0));
    }

    /** The ten latest searches of the school are kept, newest first, each once; another school has its own, and clearing it leaves the others. */
    @Test
    public void historyIsKeptPerSchoolAndCapped() {
        TrainingPlanSearchActivity activity = open();
        for (int i = 1; i <= 12; i++) {
            search(activity, "词" + i);
        }
        // Twelve distinct words followed by a repeat of 词12. The repeat stays at the front without
        // a second copy, and only the ten newest are kept, so 词1 and 词2 are dropped and 词3 is the
        // last entry.
        search(activity, "词12");
        List<String> kept = history(activity);
        assertEquals(10, kept.size());
        assertEquals("词12", kept.get(0));
        assertEquals("词3", kept.get(9));
        // The database also holds exactly 10 rows, so dropped entries are deleted rather than only
        // hidden.
        assertEquals(10, YunApplation.getYunApplation().getMDaoSession().getSearchPackageHistoryDao().count());

        Setting.getInstance().setSchoolId(2);
        // A fresh screen under school 2 starts with an empty history.
        TrainingPlanSearchActivity other = open();
        assertTrue(history(other).isEmpty());
        search(other, "管理");
        assertEquals(List.of("管理"), history(other));
        other.findViewById(R.id.search_content_history_clear).performClick();
        // After school 2's history is cleared, a newly opened screen still shows none.
        assertTrue(history(open()).isEmpty());

        Setting.getInstance().setSchoolId(1);
        // School 1's ten entries survive the clearing done under school 2.
        assertEquals(10, history(open()).size());
    }

    /** Twelve results a page: a full page lets the list page on, a short one ends it. */
    @Test
    public void pagingStopsAtAShortPage() {
        TrainingPlanSearchActivity activity = open();
        search(activity, "计划");
        TestApp.awaitCalls(server, "course/api/plan/page", 1);
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // A full page holds 12 results, while the header counts all 14 matches.
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(TestApp.texts(activity).contains("14条相关内容"));
        assertTrue(PlanSteps.loadMoreOn(activity.swipeToLoadLayout));

        // The second page brings the last 2 results. Because that page is shorter than 12,
        // load-more is turned off.
        PlanSteps.pullUp(activity.swipeToLoadLayout);
        TestApp.awaitCalls(server, "course/api/plan/page", 2);
        assertEquals(14, list.getAdapter().getItemCount());
        assertFalse(PlanSteps.loadMoreOn(activity.swipeToLoadLayout));
    }
}
