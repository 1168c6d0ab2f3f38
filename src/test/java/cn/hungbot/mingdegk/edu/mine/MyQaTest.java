/*
 * Checks the Q&A screen. With user 1001 logged in, it waits for the question list and the count
 * request, reads the counts in both tab titles and the question row, switches the pager to the
 * answers tab and opens a question from one of the answers. With no login, the count request is
 * refused: the tab titles keep their zeros and no question row appears.
 */
package cn.hungbot.mingdegk.edu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dravadex.norbedex.view.activity.mine.MyQaActivity;
import com.dravadex.norbedex.view.activity.qa.QaDetailActivity;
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

/** 我的问答: the user's questions and answers, counted in the tab titles, and a question's detail. */
@RunWith(RobolectricTestRunner.class)
public class MyQaTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void answersOpenTheirQuestion() {
        MyListSteps.loginAs(server, 1001);
        MyQaActivity activity = Robolectric.buildActivity(MyQaActivity.class).setup().get();
        TestApp.awaitCalls(server, "qa/queryMyQuestion", 1);
        // The titles and the question row come from two different requests, so both must have
        // answered before either is read.
        TestApp.awaitCalls(server, "qa/queryMyQuestionAnswerCount", 1);

        SlidingTabLayout tabs = activity.findViewById(R.id.slidingtablayout);
        assertEquals("我的提问(1)", tabs.getTitleView(0).getText().toString());
        // (1) and (3) are the question and answer counts of user 1001 as the count request gives
        // them.
        assertEquals("我的回答(3)", tabs.getTitleView(1).getText().toString());
        assertTrue(TestApp.texts(activity).contains("行测数量关系怎么提速？"));
        assertTrue(TestApp.texts(activity).contains("1个回答"));

        ((ViewPager) activity.findViewById(R.id.vp_content)).setCurrentItem(1);
        // The answers request is awaited after the page switch, so the tab's rows are read only
        // once it has answered.
        TestApp.awaitCalls(server, "qa/queryMyAnswer", 1);
        List<String> texts = TestApp.texts(activity);
        assertTrue(texts.toString(), texts.contains("[我的回答] 多看范文。"));
        assertTrue(texts.contains("[我的回答] 多做模拟练习。"));

        // the row around the answer
        ((View) MyListSteps.withText(activity.getWindow().getDecorView(), "[我的回答] 多看范文。").getParent().getParent()).performClick();
        // startNext waits for the detail and builds it, and the detail then loads the question and
        // its answers with its own request.
        QaDetailActivity detail = MyListSteps.startNext(QaDetailActivity.class);
        TestApp.awaitCalls(server, "qa/queryQuestionDetail", 1);
        texts = TestApp.texts(detail);
        assertTrue(texts.toString(), texts.contains("问答详情"));
        assertTrue(texts.contains("申论大作文怎么立意？"));
        assertTrue(texts.contains("[我的回答] 先读懂材料再立意。"));
    }

    @Test
    public void aRefusedCountLeavesTheTitlesAsTheyWere() {
        // nobody logged in: the count is refused
        MyQaActivity activity = Robolectric.buildActivity(MyQaActivity.class).setup().get();
        // Only the count request is awaited, because it is made even without a login.
        TestApp.awaitCalls(server, "qa/queryMyQuestionAnswerCount", 1);

        SlidingTabLayout tabs = activity.findViewById(R.id.slidingtablayout);
        // The titles keep the zero counts they are first given.
        assertEquals("我的提问(0)", tabs.getTitleView(0).getText().toString());
        assertEquals("我的回答(0)", tabs.getTitleView(1).getText().toString());
        assertFalse(TestApp.texts(activity).contains("行测数量关系怎么提速？"));
    }
}
