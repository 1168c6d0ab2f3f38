/*
 * Checks the training-plan list against a server that is started per test. The screen is built
 * directly with a category code extra. It then loads a page of plans and pages further by calling
 * the refresh layout's load-more listener through PlanSteps. Next it narrows the list through the
 * sort panel, and finally it hands the picked category on to the search screen. Each step waits
 * until the page-request count has risen by one before it reads the adapter.
 */
package cn.hungbot.mingdegk.edu.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanListActivity;
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanSearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The plan list: its categories, pages of plans, the filter panel and the way to the search. */
@RunWith(RobolectricTestRunner.class)
public class PlanListTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opened for a category that doesn't exist, the list shows all plans, ten a page, the last
     * page ends the paging; a category picked in the panel narrows it; the search box opens the
     * search within that category.
     */
    @Test
    public void pagesFiltersAndSearches() {
        // Code 9999 matches no category, and the list still loads every plan, 10 on the first
        // page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainingPlanListActivity.class)
                .putExtra(TrainingPlanListActivity.KEY_CATEGORYCODE, "9999");
        TrainingPlanListActivity activity = Robolectric.buildActivity(TrainingPlanListActivity.class, intent).setup().visible().get();
        TestApp.awaitCalls(server, "course/api/plan/page", 1);
        RecyclerView list = PlanSteps.laidOut(activity.findViewById(R.id.tp_list));
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(TestApp.texts(activity).contains("Java 全栈工程师培养计划"));

        SmartRefreshLayout refresh = activity.findViewById(R.id.tp_list_refresh);
        // A full first page of 10 leaves load-more on. The second page then adds 4 to make 14, and
        // because that page is shorter than 10, load-more is turned off.
        assertTrue(PlanSteps.loadMoreOn(refresh));
        PlanSteps.pullUp(refresh);
        TestApp.awaitCalls(server, "course/api/plan/page", 2);
        assertEquals(14, list.getAdapter().getItemCount());
        assertFalse("the last page ends the paging", PlanSteps.loadMoreOn(refresh));

        activity.findViewById(R.id.img_sort).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sort_layout).getVisibility());
        // Picking a parent category by its label and then confirming sends the third page request.
        clickText(activity.findViewById(R.id.tp_type_parents), "职场管理");
        activity.findViewById(R.id.tp_type_confirm).performClick();
        TestApp.awaitCalls(server, "course/api/plan/page", 3);
        // The list is laid out again so that the rows of the new first page are bound before their
        // texts are read.
        PlanSteps.laidOut(list);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.sort_layout).getVisibility());
        // The count drops from 14 to 4, so the filtered result replaces the loaded pages instead
        // of being appended to them.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(TestApp.texts(activity).contains("产品经理进阶计划"));

        activity.findViewById(R.id.constlayout_4).performClick();
        Intent search = PlanSteps.started();
        assertEquals(TrainingPlanSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen gets the panel's choice as JSON in key_content, and category id 2 is
        // the one behind the picked label.
        assertEquals("{\"categoryId\":2}", search.getStringExtra("key_content"));
    }

    /**
     * Looks only at direct children of the group, and every child must be a TextView. If no child
     * shows the text, an AssertionError is thrown.
     */
    private static void clickText(android.view.ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (text.equals(((android.widget.TextView) child).getText().toString())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }
}
