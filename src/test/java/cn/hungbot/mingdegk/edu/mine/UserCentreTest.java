/*
 * Exercises the 我的 tab of MainActivity against a local test server: the header, the VIP badge, the
 * study-plan block, the entry grid and its badges, login gating, and entries that open their
 * screens. Each test sets up any login or school first, then calls mineTab, which starts the app,
 * switches tab, waits for userCenterConfig and idles the main looper for 200 ms. grid turns the
 * visible list rows into "name" or "name(badge)" strings. Assertions compare whole lists, so entry
 * order counts.
 */
package cn.hungbot.mingdegk.edu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.database.bean.DownLoadVideo;
import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.activity.mine.VipAreaActivity;
import com.norbedex.edu.YunApplation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import cn.hungbot.mingdegk.edu.login.LoginSteps;
import standin.server.StandInServer;

/** The "mine" tab: header, VIP badge, study plan, the school's entries and their badges. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class UserCentreTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity mineTab() {
        // MineSteps.startApp reads whatever login or school was set before, so callers must set
        // those up first.
        MainActivity main = MineSteps.startApp(server);
        MineSteps.tab(main, "我的");
        TestApp.awaitCalls(server, "app/userCenterConfig", 1);
        // Robolectric's paused main looper runs only the tasks due within the 200 ms it is moved
        // forward. This lets the config result reach the views before anything reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return main;
    }

    /** The entries' names and badges, as "name" or "name(badge)". */
    private static List<String> grid(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.user_my_list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // The badge view is present in every row. Only its visibility decides the form of the
            // string.
            TextView badge = item.findViewById(R.id.item_user_badge);
            String name = ((TextView) item.findViewById(R.id.item_user_name)).getText().toString();
            // A visible badge with empty text gives "name()". This is how the homework dot shows
            // up in the expected list below.
            out.add(badge.getVisibility() == View.VISIBLE ? name + "(" + badge.getText() + ")" : name);
        }
        return out;
    }

    @Test
    public void loggedInUserSeesHerProfileMembershipPlanAndBadges() {
        // Logging in before mineTab makes the tab load this user's profile rather than the guest
        // view.
        MineSteps.login1001(server);
        MainActivity main = mineTab();
        TestApp.awaitCalls(server, "wapHomewrok/getHomeworkNotifyCount", 1);
        TestApp.awaitCalls(server, "msg/countMsg", 1);
        // The two badge counts arrive after the config, so the looper is idled again before the
        // grid is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals("小张", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals("学而时习之", ((TextView) main.findViewById(R.id.user_sign)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.user_logout_layout).getVisibility());
        // MineSteps.texts returns the plan block's texts in view order: plan name, progress,
        // course count, study hours.
        assertEquals(Arrays.asList("学习计划：会计初级职称备考", "计划进度：35%", "在学课程：3门", "累计学习：12小时"),
                MineSteps.texts(main.findViewById(R.id.cl_tp)));
        // homework shows a bare dot, messages their unread count
        assertEquals(Arrays.asList("我的课程", "我的收藏", "我的订单", "我的消息(2)", "我的题库", "我的培养计划", "我的作业()",
                "学习码兑换", "我的会员", "我的积分", "我的余额", "我的缓存", "我的考试", "我的邀请码"), grid(main));
        // each entry opens its screen
        RecyclerView entries = main.findViewById(R.id.user_my_list);
        // The fourteen expected entries all have to be attached rows for this loop to click each
        // one, which the h1200dp configuration allows.
        for (int i = 0; i < entries.getChildCount(); i++) {
            TextView name = entries.getChildAt(i).findViewById(R.id.item_user_name);
            MineSteps.click(entries.getChildAt(i), name.getText().toString());
            // getNextStartedActivity removes the intent it returns, so each iteration sees only
            // the screen opened by its own click.
            assertNotNull(name.getText().toString(), shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void guestIsAskedToLogInBeforeAnEntryThatNeedsAUserButMayOpenTheVipArea() {
        // With no login step, the tab shows the logged-out layout and hides the plan block.
        MainActivity main = mineTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_logout_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cl_tp).getVisibility());

        MineSteps.click(main.findViewById(R.id.user_my_list), "我的课程");
        // An entry that needs a user opens the login screen instead of its own screen.
        assertEquals("com.dravadex.norbedex.view.activity.login.LoginNewActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        MineSteps.click(main.findViewById(R.id.user_my_list), "我的会员");
        // The member entry opens VipAreaActivity even for a guest.
        assertEquals(VipAreaActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Only the school's switched-on services show; without its member service no badge either. */
    @Test
    public void theSchoolsServicesDecideTheEntriesAndTheBadge() {
        // School 2 is set before login and start, so the config served for that school shrinks the
        // grid to four entries and hides the VIP badge.
        Setting.getInstance().setSchoolId(2);
        MineSteps.login1001(server);
        MainActivity main = mineTab();
        // Waiting for getCurrentUser makes sure the badge has been decided before its visibility
        // is checked.
        TestApp.awaitCalls(server, "user/getCurrentUser", 1);
        assertEquals(Arrays.asList("我的课程", "我的收藏", "我的订单", "我的消息(2)"), grid(main));
        assertEquals(View.GONE, main.findViewById(R.id.user_vip).getVisibility());
    }

    /** A membership that has run out shows no badge; no plan hides the plan, no sign shows the hint. */
    @Test
    public void anOverdueMemberHasNoBadge() {
        // A different account, logged in with its own phone and password, whose membership has run
        // out.
        LoginSteps.login(server, "13800000002", "qwe98765");
        MainActivity main = mineTab();
        TestApp.awaitCalls(server, "user/getCurrentUser", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, main.findViewById(R.id.user_vip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cl_tp).getVisibility());
        assertEquals("这个人很懒，什么都没有留下", ((TextView) main.findViewById(R.id.user_sign)).getText().toString());
        // The member entry stays in the grid even though the badge is hidden.
        assertTrue(grid(main).contains("我的会员"));
    }

    /** The cache, exams and invite entries open the downloads, the user's exams and her invite code and records. */
    @Test
    public void cacheExamsAndInviteEntriesOpenTheUsersOwnRecords() {
        MineSteps.login1001(server);
        // A downloaded-video row inserted before the app starts, so the cache screen lists its
        // title.
        YunApplation.getYunApplation().getMDaoSession().getDownLoadVideoDao()
                .insert(new DownLoadVideo(null, "v1", 11, "会计基础", "", 1, "第一讲", "CC"));
        MainActivity main = mineTab();
        View entries = main.findViewById(R.id.user_my_list);
        // This user's grid has no certificate entry.
        assertFalse(grid(main).contains("我的证书"));

        MineSteps.click(entries, "我的缓存");
        // MineSteps.next returns the activity that the last click started.
        assertTrue(TestApp.texts(MineSteps.next(main)).contains("会计基础"));

        MineSteps.click(entries, "我的考试");
        Activity exams = MineSteps.next(main);
        TestApp.awaitCalls(server, "question/api/v1/front/exam/queryMyExamList", 1);
        assertTrue(TestApp.texts(exams).contains("得分：86.5分"));

        MineSteps.click(entries, "我的邀请码");
        Activity invite = MineSteps.next(main);
        TestApp.awaitCalls(server, "userInvite/getMyInviteRecord", 1);
        // The invite screen's texts are compared in full and in order: header, code, summary, then
        // each record's text, kind, time and reward.
        assertEquals(Arrays.asList("〈", "我的邀请码", "MD7K3Q", "已邀请2人，获得100积分、代金券20.00元",
                "小张邀请了王同学", "邀请注册", "2024-03-08 09:15:00", "积分 +50",
                "小张邀请了李同学", "首次消费", "2024-03-05 12:30:00", "代金券 +20",
                "小张邀请了李同学", "邀请注册", "2024-03-01 10:00:00", "积分 +50"), TestApp.texts(invite));
    }

    /** 我的积分 opens the points screen at the school's rate: 300 points cost what the cashier then charges. */
    @Test
    public void pointsArePricedAtTheSchoolsRate() {
        MineSteps.login1001(server);
        MainActivity main = mineTab();
        MineSteps.click(main.findViewById(R.id.user_my_list), "我的积分");
        Activity points = MineSteps.next(main);
        assertTrue(TestApp.texts(points).contains("当前积分兑换人民币的比率为1积分=0.01元"));
        ((EditText) points.findViewById(R.id.input)).setText("300");
        // 300 points at 0.01 each come to 3.00, shown with two decimals.
        assertEquals("人民币3.00", ((TextView) points.findViewById(R.id.RMB)).getText().toString());
        MineSteps.tap(points.findViewById(R.id.btn_submit));
        Activity pay = MineSteps.next(points);
        // Submitting opens the cashier, which creates the order on the server before showing the
        // price.
        TestApp.awaitCalls(server, "pay/genPayOrder", 1);
        // The cashier shows the same 3 without decimals.
        assertTrue(TestApp.texts(pay).contains("实付款:￥3"));
    }
}
