package cn.hungbot.mingdegk.edu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.login.LoginNewActivity;
import com.dravadex.norbedex.view.activity.teacher.adapter.TeacherCommentAdapter;
import com.dravadex.norbedex.view.activity.teacher.adapter.TeacherCourseAdapter;
import com.dravadex.norbedex.view.activity.teacher.adapter.TeacherListAdapter;
import com.dravadex.norbedex.view.activity.teacher.adapter.TeacherTimeLineAdapter;
import com.dravadex.norbedex.view.activity.teacher.adapter.TeacherTimeLineDetailAdapter;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherBean;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherCommentBean;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherCourseBean;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherTimeLineCommentBean;
import com.dravadex.norbedex.view.activity.teacher.bean.TeacherTimelineBean;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;
import standin.server.Store;

/** The famous-teacher lists, and the like on a teacher's post. */
@RunWith(RobolectricTestRunner.class)
public class TeacherListsTest {
    private StandInServer server;
    private BaseActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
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
        assertEquals(List.of("王老师", "十年考研辅导", "开课  3   ⋅  学员   120"), Rows.texts(Rows.show(activity, teachers), 0));

        TeacherCourseAdapter courses = new TeacherCourseAdapter(R.layout.item_teacher_course);
        courses.setNewData(Rows.json("[{'name':'数学强化','type':'直播课','actualNum':30,'realPrice':0}]",
                new TypeToken<List<TeacherCourseBean>>() { }.getType()));
        assertEquals(List.of("数学强化", "直播课", "30", "免费"), Rows.texts(Rows.show(activity, courses), 0));

        TeacherCommentAdapter comments = new TeacherCommentAdapter(R.layout.item_teacher_comment);
        comments.setNewData(Rows.json("[{'nickname':'小张','publicTime':'昨天','avgscore':4,'comment':'讲得清楚','classTypeName':'数学强化'}]",
                new TypeToken<List<TeacherCommentBean>>() { }.getType()));
        assertEquals(List.of("小张", "昨天", "讲得清楚", "来自: 数学强化"), Rows.texts(Rows.show(activity, comments), 0));

        TeacherTimeLineDetailAdapter replies = new TeacherTimeLineDetailAdapter(R.layout.item_teacher_timeline_comment);
        replies.setNewData(Rows.json("[{'userName':'小李','commentTime':'今天','content':'谢谢老师'}]",
                new TypeToken<List<TeacherTimeLineCommentBean>>() { }.getType()));
        assertEquals(List.of("小李", "今天", "谢谢老师"), Rows.texts(Rows.show(activity, replies), 0));
    }

    private RecyclerView timeline() {
        TeacherTimeLineAdapter adapter = new TeacherTimeLineAdapter(R.layout.item_teacher_timeline);
        adapter.setNewData(Rows.json("[{'id':1,'teaherName':'王老师','content':'讲义已上传','supportNum':3,'commentsNum':1}]",
                new TypeToken<List<TeacherTimelineBean>>() { }.getType()));
        return Rows.show(activity, adapter);
    }

    /** Logged in, a like goes to the server and counts; tapped again, it is taken back. */
    @Test
    public void likeCountsForLoggedInUser() {
        // What a login stores (the login helper's screens set it the same way).
        Setting.getInstance().setToken("token-1001");
        Setting.getInstance().setUserId(1001);
        RecyclerView list = timeline();
        list.getChildAt(0).findViewById(R.id.img_like).performClick();
        TestApp.awaitCalls(server, "teacher/addsupportOrcomment", 1);
        assertTrue(Rows.texts(list, 0).contains("4"));
        assertEquals(4, Store.num(server.store.byId("teacherTimelines", 1), "supportNum"));

        list.getChildAt(0).findViewById(R.id.img_like).performClick();
        TestApp.awaitCalls(server, "teacher/addsupportOrcomment", 2);
        assertTrue(Rows.texts(list, 0).contains("3"));
        assertEquals(3, Store.num(server.store.byId("teacherTimelines", 1), "supportNum"));
    }

    /** Logged out, a like opens the login and asks nothing of the server. */
    @Test
    public void likeWhenLoggedOutOpensLogin() {
        RecyclerView list = timeline();
        list.getChildAt(0).findViewById(R.id.img_like).performClick();
        TestApp.idleUntil(() -> true);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(server.calls.contains("teacher/addsupportOrcomment"));
        assertTrue(Rows.texts(list, 0).contains("3"));
    }
}
