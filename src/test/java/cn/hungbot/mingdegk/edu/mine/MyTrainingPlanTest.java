/*
 * Checks the training-plan screen for user 1001, who is logged in during setUp. The first myPlan
 * request fills the counts in all three tab titles and the list of the learning tab. A second
 * request follows the pager's switch to the expired tab. The second test opens each learning
 * plan's detail and checks that it names the plan and states the same validity the list row shows,
 * reworded as the detail words it.
 */
package cn.hungbot.mingdegk.edu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dravadex.norbedex.view.activity.mine.MyTrainingPlanActivity;
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanDetailActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;

/** 我的培养计划: three tabs of the user's plans, with their counts in the titles. */
@RunWith(RobolectricTestRunner.class)
public class MyTrainingPlanTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        MyListSteps.loginAs(server, 1001);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTabsCountThePlansAndListThoseOfTheirState() {
        MyTrainingPlanActivity activity = Robolectric.buildActivity(MyTrainingPlanActivity.class).setup().get();
        // One answered request is enough for all three counts and the first tab's rows.
        TestApp.awaitCalls(server, "course/api/plan/myPlan", 1);

        SlidingTabLayout tabs = activity.findViewById(R.id.slidingtablayout);
        assertEquals("学习中(2)", tabs.getTitleView(0).getText().toString());
        assertEquals("已过期(1)", tabs.getTitleView(1).getText().toString());
        assertEquals("已下架(1)", tabs.getTitleView(2).getText().toString());
        List<String> texts = TestApp.texts(activity);
        // the progress is the average of the plan's courses (4 of 7 learnt, one 40%)
        assertTrue(texts.toString(), texts.contains("已学习62%"));
        // For the 62% above, (4 × 100 + 40) / 7 = 62.86, which is cut to 62 rather than rounded to
        // 63. A plan with nothing learnt shows 0%.
        assertTrue(texts.contains("已学习0%"));
        // The expired plan belongs to the second tab and is absent from the first.
        assertFalse(texts.contains("运维工程培养计划"));

        ((ViewPager) activity.findViewById(R.id.vp_content)).setCurrentItem(1);
        // Switching tabs asks again, giving the second myPlan call, before the expired plan's row
        // and validity appear.
        TestApp.awaitCalls(server, "course/api/plan/myPlan", 2);
        assertTrue(TestApp.texts(activity).containsAll(List.of("运维工程培养计划", "有效期至2020-01-31")));
    }

    /** Each learning plan opens its own detail, which gives the validity the list gives. */
    @Test
    public void eachPlanOpensItsDetailWithTheListsValidity() {
        MyTrainingPlanActivity activity = Robolectric.buildActivity(MyTrainingPlanActivity.class).setup().get();
        TestApp.awaitCalls(server, "course/api/plan/myPlan", 1);
        // The first validity is checked only up to a prefix, the second in full.
        String[] names = {"Java 全栈工程师培养计划", "测试开发培养计划"};
        String[] validities = {"有效期：至2035-12-", "有效期：无限期"};
        for (int i = 0; i < names.length; i++) {
            View row = MyListSteps.withText(activity.getWindow().getDecorView(), names[i]);
            // Climbs from the name text up to the row that takes the click.
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            // the list's 有效期至… (none for a plan without end) as the detail words it
            TextView listed = row.findViewById(R.id.tv_validity);
            // substring(3) drops 有效期 and keeps 至…, so 有效期至X becomes 有效期：至X. A hidden validity
            // means the plan has no end and is worded 有效期：无限期.
            String validity = listed.getVisibility() == View.VISIBLE ? "有效期：" + listed.getText().toString().substring(3) : "有效期：无限期";
            assertTrue(validity, validity.startsWith(validities[i]));
            row.performClick();
            TrainingPlanDetailActivity detail = MyListSteps.startNext(TrainingPlanDetailActivity.class);
            // The detail's id extra is 1 for the first plan and 5 for the second.
            assertEquals(i == 0 ? 1 : 5, detail.getIntent().getLongExtra(TrainingPlanDetailActivity.KEY_ID, 0));
            // Detail requests add up across the loop, so the detail opened on pass i waits for
            // call i + 1.
            TestApp.awaitCalls(server, "course/api/plan/detail", i + 1);
            assertTrue(TestApp.texts(detail).containsAll(List.of(names[i], validity)));
        }
    }
}
