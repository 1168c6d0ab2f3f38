package cn.hungbot.mingdegk.edu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity;
import com.dravadex.norbedex.view.activity.coursePackage.CoursePackageDetailActivity;
import com.dravadex.norbedex.view.activity.login.LoginNewActivity;
import com.dravadex.norbedex.view.activity.teacher.FamousTeacherDetailActivity;
import com.dravadex.norbedex.view.activity.teacher.FamousTeacherListActivity;
import com.dravadex.norbedex.view.activity.teacher.adapter.TeacherCommentAdapter;
import com.dravadex.norbedex.view.activity.teacher.adapter.TeacherCourseAdapter;
import com.dravadex.norbedex.view.activity.teacher.adapter.TeacherListAdapter;
import com.dravadex.norbedex.view.activity.teacher.adapter.TeacherTimeLineDetailAdapter;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherBean;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherCommentBean;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherCourseBean;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherTimeLineCommentBean;
import com.dravadex.norbedex.view.activity.teacher.home.HomeTeacherMode1View;
import com.google.gson.reflect.TypeToken;
import com.norbedex.edu.data.ModeController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;
import standin.server.Store;

/** The famous-teacher lists, the teacher page, and the like on a teacher's post. */
@RunWith(RobolectricTestRunner.class)
public class TeacherListsTest {
    private StandInServer server;
    private BaseActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // One host serves every show call in a test; each call replaces the activity's content
        // view with a new list.
        activity = Rows.host();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rowsShowTheirBeans() {
        TeacherListAdapter teachers = new TeacherListAdapter(R.layout.item_teacher_list);
        teachers.setNewData(Rows.json("[{'id':11,'name':'王老师','resume':'十年考研辅导','courseNum':3,'stuNum':120}]",
                new TypeToken<List<TeacherBean>>() { }.getType()));
        // Only name, resume and one combined count line appear. courseNum 3 and stuNum 120 end up
        // in a single string whose exact spacing the assertion requires, and the id adds no text.
        assertEquals(List.of("王老师", "十年考研辅导", "开课  3   ⋅  学员   120"), Rows.texts(Rows.show(activity, teachers), 0));

        TeacherCourseAdapter courses = new TeacherCourseAdapter(R.layout.item_teacher_course);
        courses.setNewData(Rows.json("[{'name':'数学强化','type':'直播课','actualNum':30,'realPrice':0}]",
                new TypeToken<List<TeacherCourseBean>>() { }.getType()));
        // A realPrice of 0 is shown as "免费" rather than as a number, and actualNum 30 appears on
        // its own.
        assertEquals(List.of("数学强化", "直播课", "30", "免费"), Rows.texts(Rows.show(activity, courses), 0));

        TeacherCommentAdapter comments = new TeacherCommentAdapter(R.layout.item_teacher_comment);
        comments.setNewData(Rows.json("[{'nickname':'小张','publicTime':'昨天','avgscore':4,'comment':'讲得清楚','classTypeName':'数学强化'}]",
                new TypeToken<List<TeacherCommentBean>>() { }.getType()));
        // avgscore adds no text to the list, and classTypeName appears with the prefix "来自: ".
        assertEquals(List.of("小张", "昨天", "讲得清楚", "来自: 数学强化"), Rows.texts(Rows.show(activity, comments), 0));

        TeacherTimeLineDetailAdapter replies = new TeacherTimeLineDetailAdapter(R.layout.item_teacher_timeline_comment);
        replies.setNewData(Rows.json("[{'userName':'小李','commentTime':'今天','content':'谢谢老师'}]",
                new TypeToken<List<TeacherTimeLineCommentBean>>() { }.getType()));
        assertEquals(List.of("小李", "今天", "谢谢老师"), Rows.texts(Rows.show(activity, replies), 0));
    }

    /** The teacher page as the router opens it, once {@code last} has answered. */
    private FamousTeacherDetailActivity page(Intent intent, String last) {
        // The test waits on the call given as last, not on the first request, so every list on the
        // page has had its answer before anything reads it.
        FamousTeacherDetailActivity page = Robolectric.buildActivity(FamousTeacherDetailActivity.class, intent).setup().get();
        TestApp.awaitCalls(server, last, 1);
        // Laying out the decor view gives the page's RecyclerViews children; without it,
        // getChildAt on them would find nothing.
        Rows.layout(page.getWindow().getDecorView());
        return page;
    }

    private FamousTeacherDetailActivity page(long teacherId) {
        return page(new Intent(RuntimeEnvironment.getApplication(), FamousTeacherDetailActivity.class).putExtra("teacherId", teacherId),
                "teacher/comments");
    }

    /** A famous teacher on a package's teacher row opens that teacher's page with their own courses, posts and comments. */
    @Test
    public void packageTeacherOpensTheirPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursePackageDetailActivity.class)
                .putExtra(CoursePackageDetailActivity.KEY_ID, 201);
        CoursePackageDetailActivity pkg = Robolectric.buildActivity(CoursePackageDetailActivity.class, intent).setup().get();
        // The teacher row exists only after the package's stages call has answered; the list is
        // then laid out so its first child can be clicked.
        TestApp.awaitCalls(server, "course/classPackage/stages", 1);
        RecyclerView teachers = pkg.findViewById(com.gensee.demo.R.id.recyclerview);
        Rows.layout(teachers);
        teachers.getChildAt(0).performClick();
        Intent opened = TestApp.started();
        assertEquals(11, opened.getLongExtra("teacherId", 0));

        List<String> texts = TestApp.texts(page(opened, "teacher/comments"));
        assertTrue(texts.toString(), texts.containsAll(List.of("王老师", "十年考研数学辅导经验，主讲高等数学与线性代数。",
                "高等数学精讲", "线性代数入门", "120", "本周直播课的讲义已上传，请同学们提前预习。", "讲得清楚，例题很典型。", "来自: 高等数学精讲")));
        // These texts belong to another teacher, so their absence shows that the page loads only
        // the opened teacher's courses, posts and comments.
        assertFalse(texts.contains("概率论冲刺班"));
        assertFalse(texts.contains("期中模考的答案解析见图。"));
        assertFalse(texts.contains("冲刺串讲节奏很好。"));
    }

    /** A course row opens that course's detail. */
    @Test
    public void courseRowOpensItsDetail() {
        RecyclerView courses = page(12).findViewById(R.id.teacher_courses);
        courses.getChildAt(1).performClick();
        Intent detail = TestApp.started();
        assertEquals(MeetCourseDetail2Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(108, detail.getLongExtra("COURSE_ID", 0));
    }

    /** An unknown teacher shows the server's refusal, and nothing more is asked. */
    @Test
    public void unknownTeacherShowsServerMessage() {
        // For the unknown id 999, the page waits on teacher/detail, since that call's refusal is
        // the last answer that comes.
        page(new Intent(RuntimeEnvironment.getApplication(), FamousTeacherDetailActivity.class).putExtra("teacherId", 999L), "teacher/detail");
        assertEquals("讲师不存在", ShadowToast.getTextOfLatestToast());
        // server.calls records every path asked, so the check proves the page stopped after the
        // failed detail request.
        assertFalse(server.calls.contains("teacher/courses"));
    }

    /** A post tapped shows its replies. */
    @Test
    public void postShowsItsReplies() {
        RecyclerView posts = page(11).findViewById(R.id.teacher_timelines);
        // The first post of teacher 11 opens a dialog that loads its replies. The dialog's window
        // is laid out explicitly so its list has rows to read.
        posts.getChildAt(0).performClick();
        TestApp.awaitCalls(server, "teacher/timelineComments", 1);
        View replies = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Rows.layout(replies);
        assertTrue(Rows.texts(replies).containsAll(List.of("小李", "谢谢老师，已下载。")));
    }

    /** A teacher section's "more" opens the teacher list; a teacher tapped there opens their page. */
    @Test
    public void moreOpensTeacherList() {
        HomeTeacherMode1View section = new HomeTeacherMode1View(activity);
        // The "more" listener is the router's own method, so the test follows the same route the
        // home screen uses.
        section.setOnMoreListener(ModeController::startFamousTeacherListActivity);
        section.findViewById(R.id.item_home_title_more).performClick();
        FamousTeacherListActivity list = Robolectric.buildActivity(FamousTeacherListActivity.class, TestApp.started()).setup().get();
        TestApp.awaitCalls(server, "teacher/list", 1);
        RecyclerView rows = list.findViewById(R.id.teacher_list);
        Rows.layout(rows);
        // Row 1 is the second teacher, with 2 courses and 150 students. That teacher has id 12,
        // which the opened intent carries below.
        assertTrue(Rows.texts(rows, 1).contains("开课  2   ⋅  学员   150"));
        // The click goes to root_layout inside the row, which is the view holding the row's click
        // listener, not to the row itself.
        rows.getChildAt(1).findViewById(R.id.root_layout).performClick();
        Intent opened = TestApp.started();
        assertEquals(FamousTeacherDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(12, opened.getLongExtra("teacherId", 0));
    }

    private RecyclerView timeline(long teacherId) {
        // Each call builds a new detail page for that teacher and waits for its comments call.
        return page(teacherId).findViewById(R.id.teacher_timelines);
    }

    /** Logged in, a like goes to the server and counts; tapped again, it is taken back; an earlier like shows and can be taken back. */
    @Test
    public void likeCountsForLoggedInUser() {
        // What a login stores (the login helper's screens set it the same way).
        Setting.getInstance().setToken("token-1001");
        // Both values are set before the page opens, so the page sees the user as logged in.
        Setting.getInstance().setUserId(1001);
        RecyclerView list = timeline(11);
        // The first tap turns the count 3 into 4, both on screen and in supportNum of timeline 1.
        // The second tap sends the third request overall and brings both back to 3.
        list.getChildAt(0).findViewById(R.id.img_like).performClick();
        TestApp.awaitCalls(server, "teacher/addsupportOrcomment", 1);
        assertTrue(Rows.texts(list, 0).contains("4"));
        assertEquals(4, Store.num(server.store.byId("teacherTimelines", 1), "supportNum"));

        list.getChildAt(0).findViewById(R.id.img_like).performClick();
        TestApp.awaitCalls(server, "teacher/addsupportOrcomment", 2);
        assertTrue(Rows.texts(list, 0).contains("3"));
        assertEquals(3, Store.num(server.store.byId("teacherTimelines", 1), "supportNum"));

        // server.calls keeps counting across pages, so the like on teacher 12's first post is the
        // third addsupportOrcomment call. That post is timeline 2, whose count ends at 4.
        list = timeline(12);
        list.getChildAt(0).findViewById(R.id.img_like).performClick();
        TestApp.awaitCalls(server, "teacher/addsupportOrcomment", 3);
        assertTrue(Rows.texts(list, 0).contains("4"));
        assertEquals(4, Store.num(server.store.byId("teacherTimelines", 2), "supportNum"));
    }

    /** Logged out, a like opens the login and asks nothing of the server. */
    @Test
    public void likeWhenLoggedOutOpensLogin() {
        RecyclerView list = timeline(11);
        list.getChildAt(0).findViewById(R.id.img_like).performClick();
        TestApp.idleUntil(() -> true);
        // The login intent is read from the application's shadow, since the start may not go
        // through the detail activity itself.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(server.calls.contains("teacher/addsupportOrcomment"));
        // The count still shows 3, so the logged-out tap changed nothing on screen.
        assertTrue(Rows.texts(list, 0).contains("3"));
    }
}
