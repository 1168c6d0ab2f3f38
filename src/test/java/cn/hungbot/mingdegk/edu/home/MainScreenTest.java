package cn.hungbot.mingdegk.edu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.view.activity.course.CourseActivity;
import com.dravadex.norbedex.view.activity.course.CoursePkSearchActivity;
import com.dravadex.norbedex.view.activity.course.HomeMode5CourseOrCoursePkActivity;
import com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity;
import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.activity.home.SchoolScanLoginActivity;
import com.dravadex.norbedex.view.activity.home.ShowActivity;
import com.dravadex.norbedex.view.activity.teacher.FamousTeacherDetailActivity;
import com.dravadex.norbedex.view.activity.teacher.FamousTeacherListActivity;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherMode2View;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherMode5View;
import com.dravadex.norbedex.view.adapter.HomeCourseMode2Adapter;
import com.dravadex.norbedex.view.adapter.HomeCourseMode5Adapter;
import com.dravadex.norbedex.view.adapter.HomeCoursePkgMode5Adapter;
import com.dravadex.norbedex.view.adapter.HomeMode2CoursePkgAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5QaAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5QuestionLibAdapter;
import com.dravadex.norbedex.view.fragment.home.HomeFragment;
import com.dravadex.norbedex.view.fragment.mine.UserModeOneFragment;
import com.norbedex.edu.view.event.CourseGoneMainActivityBottomBarEvent;
import com.norbedex.edu.view.event.CourseVisibleMainActivityBottomBarEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;

/** The main screen: its tabs as the school's stored bottom menu orders them; the home tab's sections. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Start → main screen of the default school, its home page loaded. */
    private MainActivity startMain() {
        Activity splash = Robolectric.buildActivity(ShowActivity.class).setup().get();
        TestApp.awaitCalls(server, "app/startConfig", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestApp.awaitCalls(server, "app/mainPage", 1);
        return main;
    }

    @Test
    public void tabsFollowStoredMenuAndBarHides() {
        MainActivity main = startMain();

        // The menu's page 10 has no screen here, so it gets no tab.
        ViewGroup bar = main.findViewById(R.id.main_bottom_bar);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("首页", "培养计划", "会员专区", "我的"), titles);
        assertTrue(shown(main, HomeFragment.class));

        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main, UserModeOneFragment.class));
        assertFalse(shown(main, HomeFragment.class));

        EventBus.getDefault().post(new CourseGoneMainActivityBottomBarEvent(View.GONE));
        assertEquals(View.GONE, bar.getVisibility());
        EventBus.getDefault().post(new CourseVisibleMainActivityBottomBarEvent(View.VISIBLE));
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    /** The tab of that screen is on show. */
    private static boolean shown(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.isAdded() && !fragment.isHidden();
            }
        }
        return false;
    }

    /** Each section's adapter class, or the view's class. */
    private static List<Class<?>> sections(ViewGroup sections) {
        List<Class<?>> out = new ArrayList<>();
        for (int i = 0; i < sections.getChildCount(); i++) {
            View child = sections.getChildAt(i);
            out.add(child instanceof RecyclerView ? ((RecyclerView) child).getAdapter().getClass() : child.getClass());
        }
        return out;
    }

    /** The home tab of the default school (home layout 5): its sections, a row's detail, "more" and search. */
    @Test
    public void homeLayoutFiveRowsOpenTheirScreensAndMoreOpensTheCategoryWithItsSearch() {
        ViewGroup home = startMain().findViewById(R.id.home_sections);
        assertEquals(List.of(HomeCourseMode5Adapter.class, HomeCoursePkgMode5Adapter.class, HomeMode5QaAdapter.class,
                HomeMode5QuestionLibAdapter.class, HomeTeacherMode5View.class), sections(home));
        List<String> texts = Rows.texts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("考研数学", "高等数学精讲", "考研数学全程班",
                "行测数量关系怎么提速？", "会计基础", "名师", "王老师")));

        RecyclerView courses = (RecyclerView) home.getChildAt(0);
        courses.getChildAt(1).performClick();
        Intent detail = TestApp.started();
        assertEquals(MeetCourseDetail2Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101L, detail.getLongExtra("COURSE_ID", 0));

        courses.getChildAt(0).performClick();
        Intent more = TestApp.started();
        assertEquals(HomeMode5CourseOrCoursePkActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("math", more.getStringExtra("categoryCode"));
        HomeMode5CourseOrCoursePkActivity list = Robolectric.buildActivity(HomeMode5CourseOrCoursePkActivity.class, more).setup().get();
        list.findViewById(R.id.toolbar_search_edit4_5).performClick();
        Intent search = TestApp.started();
        assertEquals(CoursePkSearchActivity.class.getName(), search.getComponent().getClassName());
        CoursePkSearchActivity searching = Robolectric.buildActivity(CoursePkSearchActivity.class, search).setup().get();
        ((EditText) searching.findViewById(R.id.course_pk_search_edit)).setText("全程");
        TestApp.awaitCalls(server, "course/classPackage/list", 1);
        assertTrue(TestApp.texts(searching).contains("考研数学全程班"));

        HomeTeacherMode5View teachers = (HomeTeacherMode5View) home.getChildAt(4);
        ((RecyclerView) teachers.findViewById(R.id.rv_foot)).getChildAt(0).performClick();
        Intent teacher = TestApp.started();
        assertEquals(FamousTeacherDetailActivity.class.getName(), teacher.getComponent().getClassName());
        assertEquals(11, teacher.getLongExtra("teacherId", 0));
        teachers.findViewById(R.id.item_home_title_more).performClick();
        assertEquals(FamousTeacherListActivity.class.getName(), TestApp.started().getComponent().getClassName());
    }

    /** The school chosen anew (layout 2) replaces the sections with its own; "more" opens CourseActivity. */
    @Test
    public void switchingSchoolReloadsTheHomeSectionsInItsLayout() {
        ViewGroup home = startMain().findViewById(R.id.home_sections);
        SchoolScanLoginActivity choice = Robolectric.buildActivity(SchoolScanLoginActivity.class).setup().get();
        ListView all = choice.findViewById(R.id.yd_viewpager).findViewById(R.id.school_choose_list);
        all.performItemClick(all.getChildAt(1), 1, 1);
        TestApp.awaitCalls(server, "app/mainPage", 2);
        assertEquals(List.of(HomeCourseMode2Adapter.class, HomeMode2CoursePkgAdapter.class, HomeTeacherMode2View.class),
                sections(home));
        List<String> texts = Rows.texts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("数学基础", "查看更多", "高等数学精讲", "考研数学全程班")));

        ((RecyclerView) home.getChildAt(0)).getChildAt(0).findViewById(R.id.item_home_title_more).performClick();
        Intent more = TestApp.started();
        assertEquals(CourseActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("math", more.getStringExtra("categoryCode"));
        assertEquals(2, more.getIntExtra("mode", 0));
        Robolectric.buildActivity(CourseActivity.class, more).setup().get().findViewById(R.id.course_search).performClick();
        assertEquals(CoursePkSearchActivity.class.getName(), TestApp.started().getComponent().getClassName());
    }
}
