/*
 * Exercises the 会员专区 tab against a local test server: the level cards and their buttons for a
 * member and for a guest, the upgrade path into the cashier, and the privileges screen with its
 * per-level tabs. vipTab starts the app, switches tab, waits for vipArea and idles the main looper
 * for 200 ms. levels reads the level list's texts in view order. Any login must happen before
 * vipTab so the cards reflect the user.
 */
package cn.hungbot.mingdegk.edu.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dravadex.norbedex.view.activity.home.MainActivity;
import com.dravadex.norbedex.view.activity.mine.VipAreaMoreActivity;
import com.dravadex.norbedex.view.activity.pay.PayNewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;
import standin.server.StandInServer;

/** The VIP area tab: member levels, buying one, and every level's privileges. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class VipAreaTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity vipTab() {
        MainActivity main = MineSteps.startApp(server);
        MineSteps.tab(main, "会员专区");
        TestApp.awaitCalls(server, "vip/vipArea", 1);
        // Advancing the looper 200 ms lets the vipArea response reach the views before they are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return main;
    }

    private static List<String> levels(MainActivity main) {
        return MineSteps.texts(main.findViewById(R.id.vip_level_list));
    }

    /**
     * A member renews her level and upgrades to others; a level staff open has no buttons. The
     * upgrade reaches the cashier with the card's price, unpaid.
     */
    @Test
    public void aMemberRenewsOrUpgradesThroughThePayPage() {
        MineSteps.login1001(server);
        MainActivity main = vipTab();
        assertTrue(MineSteps.texts(main.findViewById(R.id.vip_user_layout)).contains("当前会员：黄金会员"));
        List<String> texts = levels(main);
        // User 1001's cards show two 续费 buttons and one 升级 button, and the card that needs an
        // administrator shows neither.
        assertEquals(2, Collections.frequency(texts, "续费"));
        assertEquals(1, Collections.frequency(texts, "升级"));
        assertTrue(texts.containsAll(List.of("优惠：部分课程8.5折", "优惠：部分课程免费", "开通此会员需要联系管理员")));

        // click takes the first view with the text 升级. Since there is only one such button, this
        // is the upgrade card.
        MineSteps.click(main.findViewById(R.id.vip_level_list), "升级");
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals("com.dravadex.norbedex.view.activity.pay.PayNewActivity", pay.getComponent().getClassName());
        // The same member is passed twice: as a long memberId and as the string comId.
        assertEquals(21L, pay.getLongExtra("memberId", 0));
        assertEquals("21", pay.getStringExtra("comId"));
        assertEquals("sj", pay.getStringExtra("memberType"));
        // Building the cashier from the captured intent runs it as the upgrade would, without a
        // real screen change.
        PayNewActivity cashier = Robolectric.buildActivity(PayNewActivity.class, pay).setup().get();
        TestApp.awaitCalls(server, "pay/genPayOrder", 1);
        assertTrue(TestApp.texts(cashier).contains("铂金会员年卡"));
        assertEquals("实付款:￥598", ((TextView) cashier.findViewById(R.id.tv_actual_payment)).getText().toString());
        // Orders get ascending ids, so nextId minus one is the order this cashier just created.
        JsonObject order = server.store.byId("orders", server.store.nextId("orders") - 1);
        assertEquals("MEMBER", order.get("commdityType").getAsString());
        assertEquals("PAY_NON", order.get("status").getAsString());
    }

    @Test
    public void aGuestIsSentToLogInInsteadOfPaying() {
        MainActivity main = vipTab();
        // A guest sees 去开通 on all three cards.
        assertEquals(3, Collections.frequency(levels(main), "去开通"));
        MineSteps.click(main.findViewById(R.id.vip_level_list), "去开通");
        assertEquals("com.dravadex.norbedex.view.activity.login.LoginNewActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Each level's tab shows what comes with that level. */
    @Test
    public void privilegesPerLevelTab() {
        MineSteps.login1001(server);
        MainActivity main = vipTab();
        MineSteps.tap(main.findViewById(R.id.vip_more));
        VipAreaMoreActivity more = (VipAreaMoreActivity) MineSteps.next(main);
        // The more button passes member id 1 to the privileges screen.
        assertEquals(1, more.getIntent().getIntExtra(VipAreaMoreActivity.KEY_MEMBERID, 0));
        TestApp.awaitCalls(server, "vip/vipPrivilege", 1);
        // The second privilege query goes out only after the looper moves forward, so the test
        // idles 600 ms between the two waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestApp.awaitCalls(server, "vip/vipPrivilege", 2);
        View pages = more.findViewById(com.yunduo.video.R.id.vp_content);
        assertTrue(MineSteps.texts(pages).containsAll(List.of("黄金会员：部分课程8.5折", "高等数学精讲")));

        // Choosing the 铂金会员 tab makes a third privilege query. The pager's texts then include that
        // level's benefits and courses.
        MineSteps.click(more.findViewById(R.id.slidingtablayout4), "铂金会员");
        TestApp.awaitCalls(server, "vip/vipPrivilege", 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(MineSteps.texts(pages).containsAll(List.of("铂金会员：部分课程免费", "会员专享课", "考研数学全程班")));
    }
}
