/*
 * Runs the mode-5 course screen and its filter panel against a fresh server. Each confirm of the
 * panel issues one list request, awaitCalls waits for it, and the rows that come back are checked
 * as screen text. Switching the type radio from courses to packages moves the request from the
 * course list path to the package list path. A package row then opens the package detail screen.
 */
package cn.hungbot.mingdegk.edu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.course.HomeMode5CourseOrCoursePkActivity;
import com.dravadex.norbedex.view.activity.coursePackage.CoursePackageDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/** The skin-mode-5 course screen: the filter panel picks courses or packages, the list pages them. */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {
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
     * Builds the screen for one category, with a fixed title. The math and english tests show that
     * categoryCode decides which courses the server returns.
     */
    private HomeMode5CourseOrCoursePkActivity open(String categoryCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeMode5CourseOrCoursePkActivity.class)
                .putExtra("categoryCode", categoryCode).putExtra("title", "数学");
        return Robolectric.buildActivity(HomeMode5CourseOrCoursePkActivity.class, intent).setup().get();
    }

    @Test
    public void freeCoursesThenPackagesAndATapOpensThePackage() {
        HomeMode5CourseOrCoursePkActivity activity = open("math");
        // Confirming the default filter issues the first course list request.
        CourseSteps.click(activity.findViewById(R.id.btn_course_type_confirm));
        TestApp.awaitCalls(server, "course/list", 1);
        assertTrue(TestApp.texts(activity).contains("VIP"));
        // The sort toolbar reopens the filter panel so that a different price can be picked.
        CourseSteps.click(activity.findViewById(R.id.toolbar_sort_4_5));
        CourseSteps.click(activity.findViewById(R.id.rb_price_free));
        CourseSteps.click(activity.findViewById(R.id.btn_course_type_confirm));
        // The expected count is 2 because calls add up within one test.
        TestApp.awaitCalls(server, "course/list", 2);
        // Confirming hides the panel again.
        assertEquals(View.GONE, activity.findViewById(R.id.sort_layout).getVisibility());
        assertTrue(TestApp.texts(activity).contains("线性代数入门"));
        assertTrue(TestApp.texts(activity).contains("免费"));
        // The paid course from the first load is gone, so the list was replaced rather than
        // appended.
        assertTrue(!TestApp.texts(activity).contains("高等数学精讲"));

        CourseSteps.click(activity.findViewById(R.id.toolbar_sort_4_5));
        CourseSteps.click(activity.findViewById(R.id.rb_type_package));
        CourseSteps.click(activity.findViewById(R.id.rb_price_all));
        CourseSteps.click(activity.findViewById(R.id.btn_course_type_confirm));
        // The package type sends its request to the package list path, and this is the first call
        // there.
        TestApp.awaitCalls(server, "course/classPackage/list", 1);
        RecyclerView list = CourseSteps.laidOut(activity.findViewById(R.id.course_or_pk_rv));
        assertEquals(2, list.getAdapter().getItemCount());
        // Package rows join stage count, course count and learners with bars.
        assertTrue(TestApp.texts(activity).contains("阶段 2 | 课程 3 | 345人已学习"));

        // Tapping row 0 opens the package detail activity.
        CourseSteps.tap(list, 0);
        assertEquals(CoursePackageDetailActivity.class.getName(), CourseSteps.started(activity));
    }

    /** A category with no courses says so instead of showing an empty list. */
    @Test
    public void emptyCategorySaysSo() {
        HomeMode5CourseOrCoursePkActivity activity = open("english");
        CourseSteps.click(activity.findViewById(R.id.btn_course_type_confirm));
        TestApp.awaitCalls(server, "course/list", 1);
        assertTrue(TestApp.texts(activity).contains("暂无课程."));
        // On an empty result the list container is hidden and the empty note is shown instead.
        assertEquals(View.GONE, activity.findViewById(R.id.swipe_to_load_layout).getVisibility());
    }
}
