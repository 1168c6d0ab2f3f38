package cn.hungbot.mingdegk.edu.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.bokecc.room.drag.view.activity.SaasStudentRoomActivity;
import com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity;
import com.gensee.room.GenseeRoom;
import com.google.gson.Gson;
import com.norbedex.edu.data.live.NormalCourseLive;
import com.norbedex.edu.net.response.bean.LiveFace;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Entering a live lesson or its replay from the course's live tab, through the server's permission. */
@RunWith(RobolectricTestRunner.class)
public class CourseLiveTest {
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
    public void lessonsOfTheLiveTabOpenTheirRooms() {
        CourseSteps.login(1001);
        MeetCourseDetail2Activity activity = CourseDetailTest.open(server, 101);
        activity.selectTab(R.string.live);
        TestApp.awaitCalls(server, "course/liveModule/list", 1);
        RecyclerView modules = CourseSteps.laidOut(activity.findViewById(R.id.live_module_list));
        modules.getChildAt(0).findViewById(R.id.rl_module_title).performClick();
        TestApp.awaitCalls(server, "course/liveModule/lessons", 1);
        RecyclerView lessons = CourseSteps.laidOut(modules).getChildAt(0).findViewById(R.id.rv_list);
        assertEquals(10, lessons.getAdapter().getItemCount());

        lessons.getChildAt(2).performClick();
        assertEquals("课程尚未开始", ShadowToast.getTextOfLatestToast());
        lessons.getChildAt(3).performClick();
        assertEquals("暂不支持该直播平台回放", ShadowToast.getTextOfLatestToast());
        lessons.getChildAt(4).performClick();
        assertEquals("暂无回放", ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls.stream().noneMatch("course/checkLivePermission"::equals));

        lessons.getChildAt(0).performClick();
        TestApp.awaitCalls(server, "course/checkLivePermission", 1);
        assertEquals("zs-6001", GenseeRoom.lastNumber);
        assertTrue(GenseeRoom.lastPlayback);

        lessons.getChildAt(1).performClick();
        TestApp.awaitCalls(server, "course/checkLivePermission", 2);
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaasStudentRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("cc-6002", room.getStringExtra("roomId"));
        assertEquals("张三", room.getStringExtra("nickName"));
    }

    /** The server turns away a user who has not bought the course, with its reason. */
    @Test
    public void serverRefusesWhoHasNotBought() {
        CourseSteps.login(1002);
        MeetCourseDetail2Activity activity = CourseDetailTest.open(server, 101);
        LiveFace live = new Gson().fromJson("{\"lessonId\":6002,\"status\":1,\"liveCompanyType\":\"cc\",\"liveroomNo\":\"cc-6002\"}", LiveFace.class);
        new NormalCourseLive(activity, null, null).toLiveOrReplay(live, 101);
        TestApp.awaitCalls(server, "course/checkLivePermission", 1);
        assertEquals("购买课程后才能观看直播", ShadowToast.getTextOfLatestToast());
    }
}
