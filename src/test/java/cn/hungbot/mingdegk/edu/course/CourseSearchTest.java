package cn.hungbot.mingdegk.edu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.course.CourseDetailSearchActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.server.StandInServer;

/** Searching inside a bought course: live and face-to-face lessons, lectures, materials. */
@RunWith(RobolectricTestRunner.class)
public class CourseSearchTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        CourseSteps.login(server, 1001);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The buyFlag extra tells the screen whether the course is bought: 1 lets it search, 0 makes
     * it close at once.
     */
    private static Intent search(int buyFlag) {
        return new Intent(RuntimeEnvironment.getApplication(), CourseDetailSearchActivity.class)
                .putExtra("classTypeId", 101L).putExtra("buyFlag", buyFlag);
    }

    @Test
    public void wordsFindLessonsLecturesAndMaterials() {
        CourseDetailSearchActivity activity = Robolectric.buildActivity(CourseDetailSearchActivity.class, search(1)).setup().get();
        ((EditText) activity.findViewById(R.id.search_editText)).setText("极限");
        TestApp.awaitCalls(server, "course/liveAndFace/list", 1);
        assertTrue(TestApp.texts(activity).contains("第2次直播：极限"));

        // Pages 1 and 2 each load through their own request, so every move of the pager is
        // followed by a wait for that request before the rows are read.
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        TestApp.awaitCalls(server, "course/queryCourseVideoListNew", 1);
        assertTrue(TestApp.texts(activity).contains("极限的定义"));
        assertTrue(TestApp.texts(activity).contains("已学习45%"));

        pager.setCurrentItem(2);
        TestApp.awaitCalls(server, "course/queryLectureResources", 1);
        assertTrue(TestApp.texts(activity).contains("极限讲义.pdf"));

        // The keyboard's search key searches again on the tab on show.
        long searches = server.calls.stream().filter("course/queryLectureResources"::equals).count();
        ((EditText) activity.findViewById(R.id.search_editText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.awaitCalls(server, "course/queryLectureResources", (int) searches + 1);
    }

    /** Every tab title (直播, 录播, 资料) can be read. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyTabTitleIsReadable() throws Exception {
        CourseDetailSearchActivity activity = Robolectric.buildActivity(CourseDetailSearchActivity.class, search(1)).setup().get();
        SlidingTabLayout tabs = activity.findViewById(R.id.slidingTab);
        File shot = TestApp.screenshot(activity, "course_search");
        // Indexes 0 to 2 cover the three titles, and each title's own text is the failure message.
        for (int i = 0; i < 3; i++) {
            assertTrue(tabs.getTitleView(i).getText().toString(), TestApp.inked(shot, tabs.getTitleView(i)));
        }
    }

    /** Only a course that is bought can be searched; otherwise the screen says so and closes. */
    @Test
    public void notBoughtClosesAtOnce() {
        CourseDetailSearchActivity activity = Robolectric.buildActivity(CourseDetailSearchActivity.class, search(0)).setup().get();
        // The check runs during setup, so the screen is already finishing and the toast already
        // shown when setup returns.
        assertTrue(activity.isFinishing());
        assertEquals("购买后才能查看！", ShadowToast.getTextOfLatestToast());
    }
}
