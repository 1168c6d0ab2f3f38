/*
 * Drives the app's main screen under Robolectric against a local StandInServer that setUp starts
 * and tearDown stops for each test. mainScreen runs the launch path: the ShowActivity splash, its
 * app/startConfig call, three seconds of main-looper time, then MainActivity built from the intent
 * the splash started and its app/mainPage call. The tests then read the bottom bar's tabs and the
 * home tab's sections, finding each section by its RecyclerView adapter class, and check the
 * intents that clicks start through TestApp.started. chooseSecondSchool reloads the home tab for
 * another school, and startInLayouts edits the server's stored home layouts before launch.
 */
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.view.activity.course.CourseActivity;
import com.dravadex.norbedex.view.activity.course.CoursePkSearchActivity;
import com.dravadex.norbedex.view.activity.course.HomeMode5CourseOrCoursePkActivity;
import com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity;
import com.dravadex.norbedex.view.activity.coursePackage.CoursePackageDetailActivity;
import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.activity.home.SchoolScanLoginActivity;
import com.dravadex.norbedex.view.activity.home.ShowActivity;
import com.dravadex.norbedex.view.activity.mine.VipAreaMoreActivity;
import com.dravadex.norbedex.view.activity.teacher.FamousTeacherDetailActivity;
import com.dravadex.norbedex.view.activity.teacher.FamousTeacherListActivity;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherMode2View;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherMode5View;
import com.dravadex.norbedex.view.adapter.HomeCourseAdapter;
import com.dravadex.norbedex.view.adapter.HomeCourseFooterAdapter;
import com.dravadex.norbedex.view.adapter.HomeCourseMode1AdapterOne;
import com.dravadex.norbedex.view.adapter.HomeCourseMode2Adapter;
import com.dravadex.norbedex.view.adapter.HomeCourseMode5Adapter;
import com.dravadex.norbedex.view.adapter.HomeCoursePkgMode5Adapter;
import com.dravadex.norbedex.view.adapter.HomeCourseVipMode4Adapter;
import com.dravadex.norbedex.view.adapter.HomeMode1CoursePackageAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode1NewsAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode1OpenCourseAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode1QaAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode1TechAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode2CoursePackageAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode2CoursePkgAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode2OpenAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode4OpenCourseAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode4QaAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode4TechAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5NewsAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5OpenCourseAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5QaAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5QuestionLibAdapter;
import com.dravadex.norbedex.view.adapter.HomeMode5TechAdapter;
import com.dravadex.norbedex.view.fragment.home.HomeFragment;
import com.dravadex.norbedex.view.fragment.mine.UserModeOneFragment;
import com.dravadex.norbedex.view.fragment.trainingplan.TrainingPlanListFragment;
import com.norbedex.edu.view.event.CourseGoneMainActivityBottomBarEvent;
import com.norbedex.edu.view.event.CourseVisibleMainActivityBottomBarEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;

/** The main screen: its tabs as the school's stored bottom menu orders them; the home tab's sections. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Created fresh in setUp for each test; startInLayouts edits its store before launch, so each
     * test's changes are gone by the next test.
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

    /** Start → main screen of the default school, its home page loaded. */
    private MainActivity startMain() {
        return mainScreen().get();
    }

    private ActivityController<MainActivity> mainScreen() {
        // setup() takes the splash through create, start and resume, which triggers its startup
        // config request.
        Activity splash = Robolectric.buildActivity(ShowActivity.class).setup().get();
        // The counts passed to awaitCalls grow over a test: chooseSecondSchool waits for a second
        // app/mainPage call on the same path.
        TestApp.awaitCalls(server, "app/startConfig", 1);
        // Advances the paused main looper's clock by three seconds, so tasks the splash has posted
        // within that window run before its next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Builds MainActivity from the splash's own intent, so any extras the splash put there
        // reach the main screen as they would on a device.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        TestApp.awaitCalls(server, "app/mainPage", 1);
        return main;
    }

    @Test
    public void tabsFollowStoredMenuAndBarHides() {
        MainActivity main = startMain();

        // The menu's page 10 has no screen here, so it gets no tab.
        ViewGroup bar = main.findViewById(R.id.main_bottom_bar);
        // Reads every bottom-bar child as a TextView, so a non-text child would fail the cast
        // instead of being skipped.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            titles.add(((TextView) bar.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("首页", "培养计划", "会员专区", "我的"), titles);
        assertTrue(shown(main, HomeFragment.class));

        // Child 3 is 我的 per the titles just checked, and tapping it should swap the home fragment
        // for the user fragment.
        bar.getChildAt(3).performClick();
        // Fragment transactions are posted to the main looper, so they are run before the
        // fragments are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main, UserModeOneFragment.class));
        assertFalse(shown(main, HomeFragment.class));

        // Each assert follows its post directly, with no looper idle, so the bar's visibility must
        // change during the post itself.
        EventBus.getDefault().post(new CourseGoneMainActivityBottomBarEvent(View.GONE));
        assertEquals(View.GONE, bar.getVisibility());
        EventBus.getDefault().post(new CourseVisibleMainActivityBottomBarEvent(View.VISIBLE));
        assertEquals(View.VISIBLE, bar.getVisibility());

        // The plans' filter panel hides the bar, and a tap on its shade closes it and brings the bar back.
        bar.getChildAt(1).performClick();
        // Child 1 is 培养计划, and its fragment fetches the plan categories; the category list call is
        // awaited before the fragment is looked for.
        TestApp.awaitCalls(server, "course/classPackage/category/list", 1);
        // Takes the first TrainingPlanListFragment among the activity's fragments; get() throws if
        // the tab added none.
        View plans = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TrainingPlanListFragment).findFirst().get().getView();
        plans.findViewById(R.id.img_sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());
        // No idle follows this click, so the shade must restore the bar's visibility at once.
        plans.findViewById(R.id.tp_type_shade).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    /** A re-created main screen shows one home tab, not the restored one under a new one. */
    @Test
    public void aRecreatedMainScreenShowsOneHomeTab() {
        ActivityController<MainActivity> main = mainScreen();
        // recreate() tears the activity down and rebuilds it from its saved state, and the
        // fragment manager restores the fragments it held before.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // A count of two would mean the restored home fragment stayed alongside a newly added one.
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).count());
        assertTrue(shown(main.get(), HomeFragment.class));
    }

    /** The tab of that screen is on show. */
    private static boolean shown(MainActivity main, Class<? extends Fragment> tab) {
        // Only the first fragment of that class decides the result; isInstance also matches
        // subclasses.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.isAdded() && !fragment.isHidden();
            }
        }
        // False also when the activity holds no fragment of that class at all.
        return false;
    }

    /** Each section's adapter class, or the view's class. */
    private static List<Class<?>> sections(ViewGroup sections) {
        // Non-RecyclerView children, such as the teacher views that end each layout, are listed by
        // their own class.
        List<Class<?>> out = new ArrayList<>();
        for (int i = 0; i < sections.getChildCount(); i++) {
            View child = sections.getChildAt(i);
            out.add(child instanceof RecyclerView ? ((RecyclerView) child).getAdapter().getClass() : child.getClass());
        }
        return out;
    }

    /** The home section drawn by that adapter. */
    private static RecyclerView section(ViewGroup sections, Class<?> adapter) {
        // indexOf compares Class objects by equality, so only the first section whose adapter is
        // exactly that class is returned, never a subclass's.
        return (RecyclerView) sections.getChildAt(sections(sections).indexOf(adapter));
    }

    /** The second school chosen on the school choice screen (home layout 2). */
    private void chooseSecondSchool() {
        // A fresh school choice screen, separate from the running main screen, whose choice
        // reloads that main screen.
        SchoolScanLoginActivity choice = Robolectric.buildActivity(SchoolScanLoginActivity.class).setup().get();
        ListView all = choice.findViewById(R.id.yd_viewpager).findViewById(R.id.school_choose_list);
        // Clicks the row at position 1, the second school, passing the row view, position and id
        // as a real tap would.
        all.performItemClick(all.getChildAt(1), 1, 1);
        // Callers keep the home_sections group they found before switching, so the new school's
        // sections must be loaded into that same container.
        TestApp.awaitCalls(server, "app/mainPage", 2);
    }

    /** All rows of the list are laid out, the last course at the end, and the page scrolls to it. */
    private static void assertScrollsToLastCourse(RecyclerView list) {
        // Child count equals item count only when every row is laid out at once, as when the list
        // is measured to its full height inside the scroll view.
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        View last = list.getChildAt(list.getChildCount() - 1);
        assertTrue(Rows.texts(last).contains("微积分进阶"));
        // Assumes the list sits in home_sections, which sits directly in the NestedScrollView.
        NestedScrollView scroll = (NestedScrollView) list.getParent().getParent();
        // Scroll offset that puts the last row's bottom at the foot of the viewport, e.g. list top
        // 1200, row bottom 900, viewport 800 gives 1300.
        int y = list.getTop() + last.getBottom() - scroll.getHeight();
        scroll.scrollTo(0, y);
        // scrollTo clamps to the content's height, so an equal scrollY shows the page really
        // extends down to the last course.
        assertEquals(y, scroll.getScrollY());
    }

    /** A subject's 8 courses are all reachable by scrolling, in layout 5 and in layout 2. */
    @Test
    public void everyCourseOfALongSectionCanBeScrolledTo() {
        ViewGroup home = startMain().findViewById(R.id.home_sections);
        // Layout 5 draws the subject's courses with HomeCourseMode5Adapter; after the switch the
        // same check runs on layout 2's adapter.
        assertScrollsToLastCourse(section(home, HomeCourseMode5Adapter.class));
        chooseSecondSchool();
        assertScrollsToLastCourse(section(home, HomeCourseMode2Adapter.class));
    }

    /** Layout 5: the school's news, open course, VIP and recommended cards; cards and packages open their details. */
    @Test
    public void homeLayoutFiveShowsTheSchoolsNewsOpenCoursesAndCourseCards() {
        ViewGroup home = startMain().findViewById(R.id.home_sections);
        assertTrue(Rows.texts(section(home, HomeMode5NewsAdapter.class)).containsAll(List.of("2026年考研报名时间公布", "春季班开课安排")));
        List<String> open = Rows.texts(section(home, HomeMode5OpenCourseAdapter.class));
        // The failure message lists the texts found; the second school's open course must not show
        // for this one.
        assertTrue(open.toString(), open.contains("考研数学备考公开课") && !open.contains("数学基础直播答疑"));
        RecyclerView vip = section(home, HomeCourseAdapter.class);
        // Three children: the section's title row and two course cards, the title being among the
        // texts checked next.
        assertEquals(3, vip.getChildCount());
        assertTrue(Rows.texts(vip).containsAll(List.of("会员课程", "高等数学精讲", "会员专享课")));
        RecyclerView recommended = section(home, HomeMode5TechAdapter.class);
        assertEquals(3, recommended.getChildCount());
        assertTrue(Rows.texts(recommended).containsAll(List.of("推荐课程", "概率论冲刺班", "微积分进阶")));

        // Child 2 is the second course card after the title row.
        recommended.getChildAt(2).performClick();
        // getLongExtra falls back to 0, so a click that starts nothing with a COURSE_ID fails
        // here.
        assertEquals(108L, TestApp.started().getLongExtra("COURSE_ID", 0));
        vip.getChildAt(2).performClick();
        assertEquals(104L, TestApp.started().getLongExtra("COURSE_ID", 0));
        section(home, HomeCoursePkgMode5Adapter.class).getChildAt(1).performClick();
        Intent pkg = TestApp.started();
        assertEquals(CoursePackageDetailActivity.class.getName(), pkg.getComponent().getClassName());
        // KEY_ID is read as an int extra, unlike COURSE_ID, which is a long.
        assertEquals(201, pkg.getIntExtra(CoursePackageDetailActivity.KEY_ID, 0));
    }

    /** A course's cover on the home tab, and a recommended course's, are drawn from the picture that the server serves. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCourseCoverIsDrawnFromTheServedPicture() throws IOException {
        // Native graphics mode makes Robolectric really draw bitmaps, so pixel colours can be
        // compared.
        ViewGroup home = startMain().findViewById(R.id.home_sections);
        // Child 1 is the first course card, child 0 being the section's title row.
        ImageView cover = section(home, HomeCourseMode5Adapter.class).getChildAt(1).findViewById(R.id.item_course_image);
        // The served picture's top-left pixel, as an ARGB int, is the value the drawn cover must
        // reach.
        int served = ImageIO.read(new URL(server.baseUrl() + "img/course_101.png")).getRGB(0, 0);
        // The cover loads asynchronously, so the looper is idled until the drawn pixel matches
        // instead of being checked once.
        TestApp.idleUntil(() -> TestApp.drawn(cover) == served);
        View recommendedRow = section(home, HomeMode5TechAdapter.class).getChildAt(1);
        ImageView recommended = recommendedRow.findViewById(R.id.item_course_image);
        int served103 = ImageIO.read(new URL(server.baseUrl() + "img/course_103.png")).getRGB(0, 0);
        TestApp.idleUntil(() -> TestApp.drawn(recommended) == served103);
        // Course 103's card hides the VIP badge.
        assertEquals(View.GONE, recommendedRow.findViewById(R.id.img_vip).getVisibility());
    }

    /** The home tab of the default school (home layout 5): its sections, a row's detail, "more" and search. */
    @Test
    public void homeLayoutFiveRowsOpenTheirScreensAndMoreOpensTheCategoryWithItsSearch() {
        ViewGroup home = startMain().findViewById(R.id.home_sections);
        // The full section order of layout 5; the teacher view is last and, not being a
        // RecyclerView, is listed by its own class.
        assertEquals(List.of(HomeMode5NewsAdapter.class, HomeCourseMode5Adapter.class, HomeCourseAdapter.class,
                HomeMode5TechAdapter.class, HomeCoursePkgMode5Adapter.class, HomeMode5OpenCourseAdapter.class,
                HomeMode5QaAdapter.class, HomeMode5QuestionLibAdapter.class, HomeTeacherMode5View.class), sections(home));
        List<String> texts = Rows.texts(home);
        // Texts are gathered across every section at once, so this checks presence, not which
        // section shows each.
        assertTrue(texts.toString(), texts.containsAll(List.of("考研数学", "高等数学精讲", "考研数学全程班",
                "行测数量关系怎么提速？", "会计基础", "名师", "王老师")));

        RecyclerView courses = section(home, HomeCourseMode5Adapter.class);
        courses.getChildAt(1).performClick();
        Intent detail = TestApp.started();
        assertEquals(MeetCourseDetail2Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101L, detail.getLongExtra("COURSE_ID", 0));

        // Child 0 is the title row; a tap on it opens the category's list of courses and packages,
        // carrying the category code.
        courses.getChildAt(0).performClick();
        Intent more = TestApp.started();
        assertEquals(HomeMode5CourseOrCoursePkActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("math", more.getStringExtra("categoryCode"));
        // Builds the list screen from the very intent the tap started, so its extras reach it.
        HomeMode5CourseOrCoursePkActivity list = Robolectric.buildActivity(HomeMode5CourseOrCoursePkActivity.class, more).setup().get();
        list.findViewById(R.id.toolbar_search_edit4_5).performClick();
        Intent search = TestApp.started();
        assertEquals(CoursePkSearchActivity.class.getName(), search.getComponent().getClassName());
        CoursePkSearchActivity searching = Robolectric.buildActivity(CoursePkSearchActivity.class, search).setup().get();
        ((EditText) searching.findViewById(R.id.course_pk_search_edit)).setText("全程");
        TestApp.awaitCalls(server, "course/classPackage/list", 1);
        assertTrue(TestApp.texts(searching).contains("考研数学全程班"));

        // The teacher view is the last section, per the order checked above.
        HomeTeacherMode5View teachers = (HomeTeacherMode5View) home.getChildAt(home.getChildCount() - 1);
        ((RecyclerView) teachers.findViewById(R.id.rv_foot)).getChildAt(0).performClick();
        Intent teacher = TestApp.started();
        assertEquals(FamousTeacherDetailActivity.class.getName(), teacher.getComponent().getClassName());
        // teacherId is read as a long and compared with 11 widened to long.
        assertEquals(11, teacher.getLongExtra("teacherId", 0));
        teachers.findViewById(R.id.item_home_title_more).performClick();
        assertEquals(FamousTeacherListActivity.class.getName(), TestApp.started().getComponent().getClassName());
    }

    /**
     * The school chosen anew (layout 2, no news) replaces the sections with its own, with no news section;
     * its open course shows, its VIP card and recommended package open their details; "more" opens CourseActivity.
     */
    @Test
    public void switchingSchoolReloadsTheHomeSectionsInItsLayout() {
        ViewGroup home = startMain().findViewById(R.id.home_sections);
        chooseSecondSchool();
        // Layout 2 has no news section, and its sections replace layout 5's rather than being
        // added after them.
        assertEquals(List.of(HomeCourseMode2Adapter.class, HomeCourseAdapter.class, HomeMode2CoursePkgAdapter.class,
                HomeMode2CoursePackageAdapter.class, HomeMode2OpenAdapter.class, HomeTeacherMode2View.class), sections(home));
        List<String> texts = Rows.texts(home);
        assertTrue(texts.toString(), texts.containsAll(List.of("数学基础", "查看更多", "高等数学精讲", "考研数学全程班",
                "会员课程", "推荐课程", "推荐课程包", "数学基础直播答疑")));
        // Layout 5's open course must be gone, so the old sections are cleared, not left beside
        // the new ones.
        assertFalse(texts.contains("考研数学备考公开课"));

        section(home, HomeCourseAdapter.class).getChildAt(1).performClick();
        assertEquals(101L, TestApp.started().getLongExtra("COURSE_ID", 0));
        section(home, HomeMode2CoursePackageAdapter.class).getChildAt(1).performClick();
        assertEquals(201, TestApp.started().getIntExtra(CoursePackageDetailActivity.KEY_ID, 0));

        ((RecyclerView) home.getChildAt(0)).getChildAt(0).findViewById(R.id.item_home_title_more).performClick();
        Intent more = TestApp.started();
        assertEquals(CourseActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("math", more.getStringExtra("categoryCode"));
        // The mode extra is 2 here, matching the second school's home layout.
        assertEquals(2, more.getIntExtra("mode", 0));
        Robolectric.buildActivity(CourseActivity.class, more).setup().get().findViewById(R.id.course_search).performClick();
        assertEquals(CoursePkSearchActivity.class.getName(), TestApp.started().getComponent().getClassName());
    }

    /** Starts on the default school in home layout {@code first}; the second school has layout {@code second}. */
    private MainActivity startInLayouts(int first, int second) {
        // Finds the first stored templateStyles record for school 1 and sets its homeMode; this
        // must run before startMain, because the layout is read from the server during launch.
        server.store.first("templateStyles", t -> t.get("schoolId").getAsLong() == 1).addProperty("homeMode", first);
        // School 2 is the one that chooseSecondSchool selects.
        server.store.first("templateStyles", t -> t.get("schoolId").getAsLong() == 2).addProperty("homeMode", second);
        return startMain();
    }

    /** The lone open course card, scrolled to, draws its title, teacher and time within its fixed height. */
    private static void assertOpenCardShown(MainActivity main, Class<?> adapter, int... texts) throws Exception {
        ViewGroup home = main.findViewById(R.id.home_sections);
        RecyclerView open = section(home, adapter);
        ((NestedScrollView) home.getParent()).scrollTo(0, open.getTop());
        // The screenshot file is named by adapter, so the two layouts' captures stay apart.
        File png = TestApp.screenshot(main, "home_open_" + adapter.getSimpleName());
        // Child 1 is the lone open course card after the title row.
        View card = open.getChildAt(1);
        for (int id : texts) {
            View text = card.findViewById(id);
            // Each text must end within the card's fixed height and pass TestApp.inked for that
            // view on the screenshot, so clipped or blank text fails.
            assertTrue(text.getBottom() <= card.getHeight() && TestApp.inked(png, text));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loneOpenCourseShowsTitleTeacherAndTimeInLayoutsOneAndFour() throws Exception {
        MainActivity main = startInLayouts(1, 4);
        // Layout 1 names the course title item_open_course_name, while layout 4 uses
        // item_open_title.
        assertOpenCardShown(main, HomeMode1OpenCourseAdapter.class, R.id.item_open_course_name, R.id.item_open_name, R.id.item_open_course_time);
        // The second school is in layout 4, so the same check then runs on that layout's open
        // course adapter.
        chooseSecondSchool();
        assertOpenCardShown(main, HomeMode4OpenCourseAdapter.class, R.id.item_open_title, R.id.item_open_name, R.id.item_open_course_time);
    }

    /** Layout 4: 会员课程's "more" opens the VIP area's list, the packages' "more" the package tab; 推荐课程 has none. */
    @Test
    public void moreOpensTheSectionsOwnList() {
        // Both schools use layout 4, so the check needs no school switch.
        ViewGroup home = startInLayouts(4, 4).findViewById(R.id.home_sections);
        // The first "more" link found in the recommended section is hidden.
        assertEquals(View.GONE, section(home, HomeMode4TechAdapter.class).findViewById(R.id.item_home_title_more).getVisibility());
        section(home, HomeCourseVipMode4Adapter.class).findViewById(R.id.item_home_title_more).performClick();
        assertEquals(VipAreaMoreActivity.class.getName(), TestApp.started().getComponent().getClassName());
        // HomeCourseFooterAdapter draws layout 4's 课程包 section, per the titles checked in
        // eachHomeSectionShowsItsTitle.
        section(home, HomeCourseFooterAdapter.class).findViewById(R.id.item_home_title_more).performClick();
        // The started intent is built into a real CourseActivity, whose package list request is
        // awaited before its texts are read.
        CourseActivity list = Robolectric.buildActivity(CourseActivity.class, TestApp.started()).setup().get();
        TestApp.awaitCalls(server, "course/classPackage/list", 1);
        assertTrue(TestApp.texts(list).contains("考研数学全程班"));
    }

    /** Layouts 1 and 4: each section starts with its own title. */
    @Test
    public void eachHomeSectionShowsItsTitle() {
        ViewGroup home = startInLayouts(1, 4).findViewById(R.id.home_sections);
        // Titles come back in the order the adapters are passed, not in screen order; layout 1 has
        // a news section.
        assertEquals(List.of("新闻资讯", "会员课程", "推荐课程", "课程包", "公开课", "问答"), titles(home, HomeMode1NewsAdapter.class,
                HomeCourseMode1AdapterOne.class, HomeMode1TechAdapter.class, HomeMode1CoursePackageAdapter.class,
                HomeMode1OpenCourseAdapter.class, HomeMode1QaAdapter.class));
        chooseSecondSchool();
        // Layout 4, reached by switching school, has no news section, so only five titles are
        // expected.
        assertEquals(List.of("会员课程", "推荐课程", "课程包", "公开课", "问答"), titles(home, HomeCourseVipMode4Adapter.class,
                HomeMode4TechAdapter.class, HomeCourseFooterAdapter.class, HomeMode4OpenCourseAdapter.class, HomeMode4QaAdapter.class));
    }

    /** Layout 1: a price in whole yuan shows no dot after it. */
    @Test
    public void wholeYuanPricesShowNoDot() {
        ViewGroup home = startInLayouts(1, 4).findViewById(R.id.home_sections);
        // ￥999 is checked exactly, so a trailing dot or decimals would fail the match.
        assertTrue(Rows.texts(section(home, HomeMode1CoursePackageAdapter.class)).contains("￥999"));
        List<String> recommended = Rows.texts(section(home, HomeMode1TechAdapter.class));
        assertTrue(recommended.toString(), recommended.contains("￥99") && recommended.contains("￥299"));
    }

    /** The first text of each section. */
    private static List<String> titles(ViewGroup home, Class<?>... adapters) {
        List<String> out = new ArrayList<>();
        for (Class<?> adapter : adapters) {
            // Takes the first string that Rows.texts returns for the section when given 0, which
            // is the section's title row text.
            out.add(Rows.texts(section(home, adapter), 0).get(0));
        }
        return out;
    }
}
