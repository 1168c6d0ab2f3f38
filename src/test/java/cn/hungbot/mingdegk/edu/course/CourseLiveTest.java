/*
 * Takes a logged-in user from the course detail's live tab into live lessons and replays. Each
 * entry first asks the server for permission and only then launches a room, while lessons that
 * cannot be entered toast without any permission request. The helpers chain together: enterLive
 * triggers one permission check for a fixed lesson, and openRoom builds the room activity from the
 * intent that check led to. roomLayout then reaches the room's root layout, whose child count
 * shows whether the room has joined.
 */
package cn.hungbot.mingdegk.edu.course;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.bokecc.room.drag.view.activity.RoomPermissionsTest;
import com.bokecc.room.drag.view.activity.SaasStudentRoomActivity;
import com.bokecc.room.drag.view.multimedia.doc.UIDocView;
import com.dravadex.norbedex.view.activity.course.MeetCourseDetail2Activity;
import com.gensee.room.GenseeRoom;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norbedex.edu.data.live.NormalCourseLive;
import com.norbedex.edu.net.response.bean.LiveFace;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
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
        // User 1001 is the one whose entry to course 101 the server admits in these tests.
        CourseSteps.login(server, 1001);
        MeetCourseDetail2Activity activity = CourseDetailTest.open(server, 101);
        // Selecting the live tab triggers the module list request.
        activity.selectTab(R.string.live);
        TestApp.awaitCalls(server, "course/liveModule/list", 1);
        RecyclerView modules = CourseSteps.laidOut(activity.findViewById(R.id.live_module_list));
        // Expanding the first module fetches its lessons.
        modules.getChildAt(0).findViewById(R.id.rl_module_title).performClick();
        TestApp.awaitCalls(server, "course/liveModule/lessons", 1);
        // Laying the module list out again after the lessons arrive lays out the nested lesson
        // list inside the first module row.
        RecyclerView lessons = CourseSteps.laidOut(modules).getChildAt(0).findViewById(R.id.rv_list);
        assertEquals(10, lessons.getAdapter().getItemCount());

        // Rows 2 to 4 are refused on the client, each with a different toast.
        lessons.getChildAt(2).performClick();
        assertEquals("课程尚未开始", ShadowToast.getTextOfLatestToast());
        lessons.getChildAt(3).performClick();
        assertEquals("暂不支持该直播平台回放", ShadowToast.getTextOfLatestToast());
        lessons.getChildAt(4).performClick();
        assertEquals("暂无回放", ShadowToast.getTextOfLatestToast());
        // None of the three refusals reached the server's permission check.
        assertTrue(server.calls.stream().noneMatch("course/checkLivePermission"::equals));

        // Row 0 passes the permission check and enters through GenseeRoom as playback, which the
        // room records in its static fields.
        lessons.getChildAt(0).performClick();
        TestApp.awaitCalls(server, "course/checkLivePermission", 1);
        assertEquals("zs-6001", GenseeRoom.lastNumber);
        assertTrue(GenseeRoom.lastPlayback);

        lessons.getChildAt(1).performClick();
        TestApp.awaitCalls(server, "course/checkLivePermission", 2);
        // Row 1 instead starts the student room activity, passing the room number and the
        // logged-in user's nickname as extras.
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaasStudentRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("cc-6002", room.getStringExtra("roomId"));
        assertEquals("张三", room.getStringExtra("nickName"));
    }

    /** The user asks to enter the course's live lesson in the vendor's room. */
    private MeetCourseDetail2Activity enterLive(long userId) {
        CourseSteps.login(server, userId);
        MeetCourseDetail2Activity activity = CourseDetailTest.open(server, 101);
        // The lesson is built directly rather than reached through the tab, and its room number
        // matches the one that row 1 opens.
        LiveFace live = new Gson().fromJson("{\"lessonId\":6002,\"status\":1,\"liveCompanyType\":\"cc\",\"liveroomNo\":\"cc-6002\"}", LiveFace.class);
        // toLiveOrReplay sends the permission check for course 101, and the helper waits for that
        // single call before returning.
        new NormalCourseLive(activity, null, null).toLiveOrReplay(live, 101);
        TestApp.awaitCalls(server, "course/checkLivePermission", 1);
        return activity;
    }

    /** The server turns away a user who has not bought the course, with its reason. */
    @Test
    public void serverRefusesWhoHasNotBought() {
        enterLive(1002);
        assertEquals("购买课程后才能观看直播", ShadowToast.getTextOfLatestToast());
    }

    /** A course that a bought stage holds enters its live lesson without a purchase of its own. */
    @Test
    public void aCourseOfABoughtStageEntersItsLive() {
        // Records in the server's store a stage purchase for user 1002, who has no purchase of
        // course 101 itself.
        JsonObject stage = new JsonObject();
        stage.addProperty("userId", 1002);
        stage.addProperty("comId", 6301);
        server.store.add("stagePurchases", stage);
        // The permission check now admits the user, and the room activity is started.
        Intent room = shadowOf(enterLive(1002)).getNextStartedActivity();
        assertEquals(SaasStudentRoomActivity.class.getName(), room.getComponent().getClassName());
    }

    private static ActivityController<SaasStudentRoomActivity> openRoom(MeetCourseDetail2Activity activity) {
        // Consumes the intent that the detail activity started and runs the room to resumed. The
        // first permission request is already pending when this returns.
        return Robolectric.buildActivity(SaasStudentRoomActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
    }

    private static ViewGroup roomLayout(SaasStudentRoomActivity room) {
        // The first child of the content frame is the room's root layout, and the tests count its
        // children to tell whether joining has happened.
        return (ViewGroup) ((ViewGroup) room.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The room asks for microphone, camera and storage in turn; the grants join it with its document panel; closing it leaves the channel. */
    @Test
    public void boughtLessonRoomAsksJoinsOnGrantAndLeaves() {
        ActivityController<SaasStudentRoomActivity> controller = openRoom(enterLive(1001));
        SaasStudentRoomActivity room = controller.get();
        // Permissions are asked one group at a time in this order, and storage asks for read and
        // write together.
        String[][] wanted = {{Manifest.permission.RECORD_AUDIO}, {Manifest.permission.CAMERA},
                {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}};
        for (String[] permissions : wanted) {
            assertArrayEquals(permissions, shadowOf(room).getLastRequestedPermission().requestedPermissions);
            // The layout still has one child, because nothing is added before the last group is
            // granted.
            assertEquals(1, roomLayout(room).getChildCount());
            shadowOf(room.getApplication()).grantPermissions(permissions);
            // new int[length] fills every result with 0, which is
            // PackageManager.PERMISSION_GRANTED and matches the grant made just before.
            RoomPermissionsTest.answer(room, false, new int[permissions.length]);
        }
        // After the third grant, the room shows the joined notice as its first child and the
        // document panel after it.
        assertEquals("已进入直播间", ((TextView) roomLayout(room).getChildAt(0)).getText().toString());
        assertTrue(roomLayout(room).getChildAt(1) instanceof UIDocView);

        // Destroying the room leaves the channel, and the room logs this under the tag checked
        // below.
        controller.pause().stop().destroy();
        assertTrue(ShadowLog.getLogsForTag("AgoraLiveManager").stream().anyMatch(log -> log.msg.equals("OnLeaveChannel")));
    }

    /** A denied microphone leaves the room unjoined, with the reason. */
    @Test
    public void deniedRoomJoinsNothing() {
        SaasStudentRoomActivity room = openRoom(enterLive(1001)).get();
        // Denying the first request, the microphone, ends the sequence with a toast.
        RoomPermissionsTest.answer(room, false, PackageManager.PERMISSION_DENIED);
        assertEquals("请在设置中开启麦克风权限", ShadowToast.getTextOfLatestToast());
        assertEquals(1, roomLayout(room).getChildCount());
        // With no log under that tag, no channel was ever joined or left.
        assertTrue(ShadowLog.getLogsForTag("AgoraLiveManager").isEmpty());
    }
}
