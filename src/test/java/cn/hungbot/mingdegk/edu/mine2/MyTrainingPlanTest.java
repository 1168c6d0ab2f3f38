package cn.hungbot.mingdegk.edu.mine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
        Mine2.loginAs(server, 1001);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTabsCountThePlansAndListThoseOfTheirState() {
        MyTrainingPlanActivity activity = Robolectric.buildActivity(MyTrainingPlanActivity.class).setup().get();
        TestApp.awaitCalls(server, "course/api/plan/myPlan", 1);

        SlidingTabLayout tabs = activity.findViewById(R.id.slidingtablayout);
        assertEquals("学习中(2)", tabs.getTitleView(0).getText().toString());
        assertEquals("已过期(1)", tabs.getTitleView(1).getText().toString());
        assertEquals("已下架(1)", tabs.getTitleView(2).getText().toString());
        List<String> texts = TestApp.texts(activity);
        assertTrue(texts.toString(), texts.contains("已学习35%"));
        // a plan not started yet comes without progress
        assertTrue(texts.contains("已学习0%"));
        assertFalse(texts.contains("去年省考计划"));

        ((ViewPager) activity.findViewById(R.id.vp_content)).setCurrentItem(1);
        TestApp.awaitCalls(server, "course/api/plan/myPlan", 2);
        assertTrue(TestApp.texts(activity).contains("去年省考计划"));
    }

    @Test
    public void aPlanOpensItsDetail() {
        MyTrainingPlanActivity activity = Robolectric.buildActivity(MyTrainingPlanActivity.class).setup().get();
        TestApp.awaitCalls(server, "course/api/plan/myPlan", 1);
        View row = Mine2.withText(activity.getWindow().getDecorView(), "Java 全栈工程师培养计划");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        TrainingPlanDetailActivity detail = Mine2.startNext(TrainingPlanDetailActivity.class);
        assertEquals(1, detail.getIntent().getLongExtra(TrainingPlanDetailActivity.KEY_ID, 0));
        TestApp.awaitCalls(server, "course/api/plan/detail", 1);
        assertTrue(TestApp.texts(detail).contains("Java 全栈工程师培养计划"));
    }
}
