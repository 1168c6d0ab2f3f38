/*
 * Covers course and package rows outside mode 5: the CourseActivity screen for modes 1 to 4, the
 * package search screen, and three adapters that show mounts directly in a bare RecyclerView. One
 * server serves each test, so its call counts add up across a test's steps. The mode loop relies
 * on this by awaiting a count equal to mode, and the search by awaiting 2. Rows are checked by
 * their text, their colour or the detail activity a click starts.
 */
package cn.hungbot.mingdegk.edu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.course.CourseActivity;
import com.dravadex.norbedex.view.activity.course.CoursePkSearchActivity;
import com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity;
import com.dravadex.norbedex.view.activity.coursePackage.CoursePackageDetailActivity;
import com.dravadex.norbedex.view.adapter.CoursePackageAdapter;
import com.dravadex.norbedex.view.adapter.CoursePackageStageAdapter;
import com.dravadex.norbedex.view.adapter.MeetDetailVideoSpeedDialogAdapter;
import com.dravadex.norbedex.view.bean.MeetVideoSettingBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.CoursePackageBean;
import com.norbedex.edu.util.CommonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/** Course and package rows of the other skin modes, the package search, and the rows shown by public call. */
@RunWith(RobolectricTestRunner.class)
public class CourseRowsTest {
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
    public void eachModeDrawsItsPackageCardsAndRowsOpenDetails() {
        // Package card text for modes 1 to 4, indexed by mode minus one, since each mode's card
        // shows different fields.
        String[] cards = {"阶段 2 • 课程 3 • 345人已学习", "已有345人购买", "24次课", "345人已学习"};
        for (int mode = 1; mode <= 4; mode++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)
                    .putExtra(CourseActivity.KEY_CATEGORYCODE, "math").putExtra(CourseActivity.KEY_MODE, mode);
            CourseActivity activity = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
            // Every iteration opens a new screen on the same server, so the expected course list
            // count equals mode.
            TestApp.awaitCalls(server, "course/list", mode);
            // Only mode 2 also checks a course row and its click.
            if (mode == 2) {
                assertTrue(TestApp.texts(activity).contains("已有120人购买"));
                CourseSteps.laidOut(activity.findViewById(R.id.course_list)).getChildAt(0).performClick();
                assertEquals(MeetCourseDetail2Activity.class.getName(), CourseSteps.started(activity));
            }
            // The package tab loads packages, again with one more request per mode.
            activity.findViewById(R.id.course_tab_package).performClick();
            TestApp.awaitCalls(server, "course/classPackage/list", mode);
            RecyclerView list = CourseSteps.laidOut(activity.findViewById(R.id.course_list));
            // The failure message holds the mode and every text on screen, so it shows which mode
            // failed.
            assertTrue(mode + " " + TestApp.texts(activity), TestApp.texts(activity).contains(cards[mode - 1]));
            list.getChildAt(0).performClick();
            assertEquals(CoursePackageDetailActivity.class.getName(), CourseSteps.started(activity));
        }
    }

    /** The package search finds by name; a name nothing has shows the empty note. */
    @Test
    public void packageSearch() {
        // The search screen is reached through ModeController, and the intent it starts is used to
        // build the activity.
        ModeController.jump2CoursePkSearch("课程包");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CoursePkSearchActivity activity = Robolectric.buildActivity(CoursePkSearchActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.course_pk_search_edit)).setText("数学");
        TestApp.awaitCalls(server, "course/classPackage/list", 1);
        assertTrue(TestApp.texts(activity).contains("考研数学全程班"));
        ((EditText) activity.findViewById(R.id.course_pk_search_edit)).setText("英语");
        TestApp.awaitCalls(server, "course/classPackage/list", 2);
        // A name with no match shows the empty note.
        assertTrue(TestApp.texts(activity).contains("暂无搜索结果"));
    }

    /**
     * Mounts an adapter in a vertical list as the content of a fresh Activity and lays it out, so
     * rows can be read by position.
     */
    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        return CourseSteps.laidOut(list);
    }

    /** Stage rows: progress once paid, learners and price before; an expired course warns but still opens. */
    @Test
    public void rowsShownByPublicCall() {
        // One course priced 49, with learner counts 100 and 20, progress 35.5 and validityFlag 2
        // with a validityDate, so it counts as expired.
        List<CourseBean> courses = new Gson().fromJson("[{\"classTypeId\":106,\"name\":\"已结课的课程\",\"typeName\":\"录播\","
                + "\"realPrice\":49,\"baseNums\":100,\"buyNums\":20,\"ctLearnCount\":\"35.5\",\"validityFlag\":2,\"validityDate\":1600000000000}]",
                new TypeToken<List<CourseBean>>() {
                }.getType());
        // The boolean argument marks the stage as paid, and true puts the progress into the price
        // field.
        CoursePackageStageAdapter paid = new CoursePackageStageAdapter(R.layout.item_coursepackage_detail_mode2_stage_child, true);
        paid.setNewData(courses);
        RecyclerView list = show(paid);
        // When paid, the progress string is shown as a percentage in the price field.
        assertEquals("已学35.5%", ((TextView) list.getChildAt(0).findViewById(R.id.price)).getText().toString());
        CoursePackageStageAdapter unpaid = new CoursePackageStageAdapter(R.layout.item_coursepackage_detail_mode2_stage_child, false);
        unpaid.setNewData(courses);
        list = show(unpaid);
        // When unpaid, learners read 100 + 20 = 120 and the price shows 49 with the yuan sign.
        assertEquals("120人学习", ((TextView) list.getChildAt(0).findViewById(R.id.amount)).getText().toString());
        assertEquals("￥49", ((TextView) list.getChildAt(0).findViewById(R.id.price)).getText().toString());
        // Clicking the expired course warns with a toast and still starts the course detail
        // screen.
        list.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("课程已过期", ShadowToast.getTextOfLatestToast());
        // The list's context is the host Activity that show made, and that activity's started
        // intent is checked.
        assertEquals(MeetCourseDetail2Activity.class.getName(), CourseSteps.started((Activity) list.getContext()));

        // A free package: realPrice 0 shows the free label, and the count line joins stageCount 1
        // and classTypeCount 2 but leaves totalCount out.
        CoursePackageAdapter packages = new CoursePackageAdapter();
        packages.setNewData(Arrays.asList(new Gson().fromJson("{\"name\":\"英语包\",\"realPrice\":0,\"stageCount\":1,\"classTypeCount\":2,\"totalCount\":12}",
                CoursePackageBean.class)));
        list = show(packages);
        assertEquals("免费", ((TextView) list.getChildAt(0).findViewById(R.id.item_course_free)).getText().toString());
        assertEquals("阶段 1 | 课程 2", ((TextView) list.getChildAt(0).findViewById(R.id.item_course_count)).getText().toString());

        // In the speed rows, the entry flagged true is the current speed.
        list = show(new MeetDetailVideoSpeedDialogAdapter(Arrays.asList(new MeetVideoSettingBean("1.0X", false),
                new MeetVideoSettingBean("1.5X", true))));
        // The selected row's text is blue and the other row's text is black.
        assertEquals(CommonUtil.getColor(R.color.blue), ((TextView) list.getChildAt(1).findViewById(R.id.video_speed_item_tv)).getCurrentTextColor());
        assertEquals(CommonUtil.getColor(bokecc.livesdk.R.color.black), ((TextView) list.getChildAt(0).findViewById(R.id.video_speed_item_tv)).getCurrentTextColor());
    }
}
