/*
 * Drives the message screens against the server started for each test, with user 1001 logged in
 * during setUp. The main test starts the app from its splash, opens the user centre, enters the
 * message list, then reads one message and deletes it. Along the way it checks the unread count in
 * the second tab's title and the rows left in the server's store. TestApp.awaitCalls ties each
 * step to the request it must have made. The other two tests cover the detail screen given an
 * unparsable message and the helper that formats message times.
 */
package cn.hungbot.mingdegk.edu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.activity.mine.MsgDetailActivity;
import com.dravadex.norbedex.view.activity.mine.MyMsgActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.norbedex.edu.data.MineSettingHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;
import standin.server.Store;

/** The user's messages, from the "mine" tab's message entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MessageTest {
    /**
     * Started in setUp and stopped in tearDown, one per test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The login runs in setUp, so every test here, the garbled-message one included, starts
        // logged in as 1001.
        server = TestApp.startServer();
        MineSteps.login1001(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Counts the store's message rows owned by user 1001; after the delete it must be 2.
     */
    private long messagesOf1001() {
        return server.store.rows("messages", m -> Store.num(m, "userId") == 1001).size();
    }

    @Test
    public void aMessageIsReadThenDeleted() {
        MainActivity main = MineSteps.startApp(server);
        MineSteps.tab(main, "我的");
        TestApp.awaitCalls(server, "app/userCenterConfig", 1);
        // Idling 200 ms of main-looper time lets posts delayed after the config arrives run before
        // the list is searched for its entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        MineSteps.click(main.findViewById(R.id.user_my_list), "我的消息");
        MyMsgActivity messages = (MyMsgActivity) MineSteps.next(main);
        TestApp.awaitCalls(server, "msg/queryMsgList", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        List<String> texts = MineSteps.texts(messages.findViewById(com.yunduo.video.R.id.vp_content));
        assertTrue(texts.containsAll(List.of("课程开课提醒", "学习码兑换成功", "欢迎加入明德教育")));
        // Title view 1 is the unread tab, and two of the user's messages start unread.
        assertEquals("未读(2)", ((SlidingTabLayout) messages.findViewById(R.id.slidingtablayout)).getTitleView(1).getText().toString());

        MineSteps.click(messages.findViewById(com.yunduo.video.R.id.vp_content), "课程开课提醒");
        // Opening a message first reports it read, then starts the detail screen.
        TestApp.awaitCalls(server, "msg/readMsg", 1);
        MsgDetailActivity detail = (MsgDetailActivity) MineSteps.next(messages);
        assertEquals("课程开课提醒", ((TextView) detail.findViewById(R.id.msg_detail_title)).getText().toString());
        assertEquals("2024-03-02 09:30", ((TextView) detail.findViewById(R.id.msg_detail_time)).getText().toString());
        // The unread count is fetched again after the read. Waiting for the third countMsg call
        // lets the list's title drop from 2 to 1 while the detail is on top.
        TestApp.awaitCalls(server, "msg/countMsg", 3);
        assertEquals("未读(1)", ((SlidingTabLayout) messages.findViewById(R.id.slidingtablayout)).getTitleView(1).getText().toString());

        MineSteps.tap(detail.findViewById(R.id.toolbar_right_ib));
        TestApp.awaitCalls(server, "msg/deleteMsg", 1);
        // The delete finishes the detail screen and removes the row, leaving 2 in the store.
        assertTrue(detail.isFinishing());
        assertEquals(2, messagesOf1001());
    }

    /** A message that didn't arrive whole is shown empty, and deleting it asks nothing of the server. */
    @Test
    public void aGarbledMessageCannotBeDeleted() {
        // The extra is not valid JSON, so the screen has no message to act on.
        Intent intent = new Intent().putExtra(MsgDetailActivity.KEY_MYMSG, "{not json");
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, intent).setup().get();
        MineSteps.tap(detail.findViewById(R.id.toolbar_right_ib));
        // The tap leads to neither a delete request nor a finish.
        assertFalse(server.calls.contains("msg/deleteMsg"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void messageTimesReadByAge() {
        // A time today at 08:05 shows only the clock time. The same moment moved to another year
        // shows only the date, and null gives an empty string.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, 8);
        time.set(Calendar.MINUTE, 5);
        assertEquals("08:05", MineSettingHelper.getMsgShowTime(time.getTime()));
        time.set(Calendar.YEAR, 2020);
        time.set(Calendar.MONTH, Calendar.MARCH);
        time.set(Calendar.DAY_OF_MONTH, 4);
        assertEquals("2020-03-04", MineSettingHelper.getMsgShowTime(time.getTime()));
        assertEquals("", MineSettingHelper.getMsgShowTime(null));
    }
}
