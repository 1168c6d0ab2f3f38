/*
 * Robolectric tests drive the wallet screens against a server started by TestApp, with seeded user
 * 1001 logged in before each test. They cover the balance screen and its paged history, cash
 * recharge and card-code recharge, points recharge priced by a rate, and the coupon tabs with code
 * exchange. Each test opens a screen by router path and picks it up with PaySupport.next, which
 * builds the started activity. Server effects are checked after TestApp.awaitCalls has seen a
 * given number of calls to an endpoint, by reading the server's store.
 */
package cn.hungbot.mingdegk.edu.pay;

import static cn.hungbot.mingdegk.edu.pay.PaySupport.click;
import static cn.hungbot.mingdegk.edu.pay.PaySupport.find;
import static cn.hungbot.mingdegk.edu.pay.PaySupport.next;
import static cn.hungbot.mingdegk.edu.pay.PaySupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.view.activity.mine.myMoney.MoneyRechargeActivity;
import com.dravadex.norbedex.view.activity.mine.myMoney.MyCouponActivity;
import com.dravadex.norbedex.view.activity.mine.myMoney.MyMoneyActivity;
import com.dravadex.norbedex.view.activity.mine.myMoney.PointsRechargeActivity;
import com.dravadex.norbedex.view.activity.pay.PayNewActivity;
import com.dravadex.norbedex.view.bean.MultipleItem;
import com.dravadex.norbedex.view.bean.MyCouponBean;
import com.dravadex.norbedex.view.fragment.mine.CouponFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.event.CourseStateChangeEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/** Balance and its history, recharging balance and points, and coupons. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    /**
     * Replaced in every setUp and stopped in tearDown, so each test reads and changes its own
     * freshly seeded rows through server.store.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // Login must come after the server starts because it goes through that server. It also
        // installs a fresh EventBus, so the screens and the Events collector of this test share
        // one bus.
        PaySupport.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Counts the items of item type 1, which the history list uses for its month headers. For
     * example, 11 items holding 8 changes give 3. Every item is cast to MultipleItem, so any other
     * kind of item throws ClassCastException.
     */
    private static int headers(BaseQuickAdapter<?, ?> adapter) {
        int n = 0;
        for (Object item : adapter.getData()) {
            n += ((MultipleItem<?, ?>) item).getItemType() == 1 ? 1 : 0;
        }
        return n;
    }

    /** Types a code into the open code dialog and confirms it. */
    private static void exchange(FragmentActivity activity, String code) {
        // The dialog is found by its fragment tag, so the code dialog must already be open on this
        // activity. Otherwise the lookup yields null and getDialog throws NullPointerException.
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CardExchangeDialog")).getDialog();
        ((EditText) dialog.findViewById(R.id.et_exchange_code)).setText(code);
        dialog.findViewById(R.id.bt_exchange_ok).performClick();
    }

    @Test
    public void theBalanceHistoryGroupsByMonthAcrossPagesAndReloadsOnChange() throws Exception {
        ARouterUtils.toNavigationByPath("/yd/MyMoneyActivity");
        MyMoneyActivity money = next(MyMoneyActivity.class).get();
        // Waiting for the first history call makes sure the list is filled before its items and
        // headers are counted.
        TestApp.awaitCalls(server, "usersIntegral/getRechargeHistory", 1);
        assertEquals("120.50", ((TextView) money.findViewById(R.id.points)).getText().toString());
        BaseQuickAdapter<?, ?> history = (BaseQuickAdapter<?, ?>) money.mRecyclerView.getAdapter();
        // 8 changes of 3 months, each month under its own header
        assertEquals(11, history.getData().size());
        assertEquals(3, headers(history));
        // find only returns shown text views, so this fails if the month's income and spending
        // summary is hidden as well as if it is missing.
        assertNotNull(find(money.getWindow().getDecorView(), "获取: 150.00  使用： 29.50"));

        // loadMore is reached by reflection with setAccessible, so renaming it on the screen
        // breaks this test with NoSuchMethodException.
        java.lang.reflect.Method loadMore = MyMoneyActivity.class.getDeclaredMethod("loadMore");
        loadMore.setAccessible(true);
        loadMore.invoke(money);
        TestApp.awaitCalls(server, "usersIntegral/getRechargeHistory", 2);
        // the last 3 changes continue March: no new header
        assertEquals(14, history.getData().size());
        // Still 3 headers after page two: rows that continue the last month join its group, so
        // grouping holds across page boundaries.
        assertEquals(3, headers(history));

        // The stored balance is raised on the server first. The posted CourseStateChangeEvent then
        // makes the screen refetch the current user, which brings 170.50 to both the text and the
        // local database.
        server.store.byId("users", 1001).addProperty("recharge", 170.5);
        EventBus.getDefault().post(new CourseStateChangeEvent());
        TestApp.awaitCalls(server, "user/getCurrentUser", 1);
        assertEquals("170.50", ((TextView) money.findViewById(R.id.points)).getText().toString());
        // Checks that the refetched user was also saved into the first row of the local user DAO,
        // not only shown.
        assertEquals(170.5, YunApplation.getYunApplation().getMDaoSession().getUserInfoDao().loadAll().get(0).getRecharge(), 0.001);
    }

    /** Without the network, a pulled refresh and a load-more each end their spinner. */
    @Test
    public void failedHistoryLoadsEndTheirSpinners() {
        ARouterUtils.toNavigationByPath("/yd/MyMoneyActivity");
        // Stopping the server after the router call but before next builds the screen makes every
        // history request fail.
        server.stop();
        SmartRefreshLayout layout = next(MyMoneyActivity.class).get().swipeToLoadLayout;
        // autoRefresh returns true once the refresh starts. The layout only gets back to the None
        // state if the failure path finishes the refresh, so a missing finish call makes idleUntil
        // never succeed.
        assertTrue(layout.autoRefresh());
        TestApp.idleUntil(() -> settled(layout));
        assertTrue(layout.autoLoadMore());
        TestApp.idleUntil(() -> settled(layout));
    }

    /**
     * Idles the main looper for 20 ms before each check, so queued callbacks such as the failure
     * handlers run before the state is read.
     */
    private static boolean settled(SmartRefreshLayout layout) {
        PaySupport.idle();
        return layout.getState() == RefreshState.None;
    }

    @Test
    public void rechargingTakesAWholeAmountToTheCashierOrACardCode() throws Exception {
        ARouterUtils.toNavigationByPath("/yd/MyMoneyActivity");
        MyMoneyActivity money = next(MyMoneyActivity.class).get();
        click(money.getWindow().getDecorView(), "充值");
        MoneyRechargeActivity recharge = next(MoneyRechargeActivity.class).get();
        EditText input = recharge.findViewById(R.id.input);
        // Typing 0 is cleared from the field and submit stays disabled, so a zero amount never
        // reaches the cashier.
        input.setText("0");
        assertEquals("", input.getText().toString());
        assertFalse(recharge.findViewById(R.id.btn_submit).isEnabled());
        input.setText("50");
        recharge.findViewById(R.id.btn_submit).performClick();
        PayNewActivity pay = next(PayNewActivity.class).get();
        // The cashier creates the order on the server. Only after that call are its title and
        // payable amount checked.
        TestApp.awaitCalls(server, "pay/genPayOrder", 1);
        assertTrue(TestApp.texts(pay).containsAll(Arrays.asList("余额充值50元", "实付款:￥50")));

        // The recharge screen is still alive under the cashier, so its card-code entry is clicked
        // in its own window.
        click(recharge.getWindow().getDecorView(), "充值卡充值");
        exchange(recharge, "");
        assertEquals("请输入兑换码", toast());
        exchange(recharge, "NOPE");
        TestApp.awaitCalls(server, "recharge/chargeCard", 1);
        assertEquals("充值卡不存在", toast());
        Thread.sleep(600);
        click(recharge.getWindow().getDecorView(), "充值卡充值");
        // The seeded card adds 50.00. With the seeded balance of 120.50 that gives the 170.5
        // checked in the store at the end.
        exchange(recharge, "CZK50A");
        TestApp.awaitCalls(server, "recharge/chargeCard", 2);
        // The success message is in the latest dialog, not in the activity's window.
        View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(confirm, "已成功充值50.00元到您的余额"));
        // The collector must be registered before the confirm click so it catches the event that
        // click posts. names() also unregisters it.
        PaySupport.Events events = new PaySupport.Events();
        click(confirm, "我知道了");
        // Exactly one CourseStateChangeEvent, the same event that makes an open balance screen
        // reload the user.
        assertEquals(Arrays.asList("CourseStateChangeEvent"), events.names());
        assertTrue(recharge.isFinishing());
        assertEquals(170.5, server.store.byId("users", 1001).get("recharge").getAsDouble(), 0.001);
    }

    @Test
    public void pointsArePricedAtTheRateAndZeroPointsAreRefused() {
        // The points name comes from the app, so the expected rate text is built with it.
        String name = CommonUtil.getIntegralName();
        // The rate is passed as the ration extra. At 0.01 per point, 500 points cost 500 × 0.01 =
        // 5.00, shown in the RMB text and as the cashier's payable amount.
        ARouterUtils.getARouterPostcardInstance("/yd/PointsRechargeActivity").withDouble("ration", 0.01).navigation();
        PointsRechargeActivity points = next(PointsRechargeActivity.class).get();
        assertTrue(TestApp.texts(points).contains("当前" + name + "兑换人民币的比率为1" + name + "=0.01元"));
        EditText input = points.findViewById(R.id.input);
        input.setText("500");
        assertEquals("人民币5.00", ((TextView) points.findViewById(R.id.RMB)).getText().toString());
        points.findViewById(R.id.btn_submit).performClick();
        PayNewActivity pay = next(PayNewActivity.class).get();
        TestApp.awaitCalls(server, "pay/genPayOrder", 1);
        assertTrue(TestApp.texts(pay).contains("实付款:￥5"));

        // Unlike the balance screen, zero points still open a cashier. The refusal comes with the
        // second order call, after which the cashier shows the toast and finishes.
        input.setText("0");
        points.findViewById(R.id.btn_submit).performClick();
        PayNewActivity refused = next(PayNewActivity.class).get();
        TestApp.awaitCalls(server, "pay/genPayOrder", 2);
        assertEquals("充值积分数量不正确", toast());
        assertTrue(refused.isFinishing());
    }

    /** Every tab title of my coupons can be read. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyCouponTabTitleIsReadable() throws Exception {
        ARouterUtils.toNavigationByPath("/yd/MyCouponActivity");
        MyCouponActivity coupons = next(MyCouponActivity.class).get();
        // Two coupon page calls are awaited before the tab titles are read, because the screen
        // makes both at start.
        TestApp.awaitCalls(server, "usersIntegral/getCouponByPage", 2);
        SlidingTabLayout tabs = coupons.findViewById(R.id.slidingtablayout);
        // Native graphics mode lets the screenshot contain the drawn tab text. Each title view is
        // passed with the shot to TestApp.inked, and its text serves as the failure message.
        File shot = TestApp.screenshot(coupons, "my_coupon");
        for (int i = 0; i < 3; i++) {
            assertTrue(tabs.getTitleView(i).getText().toString(), TestApp.inked(shot, tabs.getTitleView(i)));
        }
    }

    @Test
    public void couponsAreCountedByStatusAndACodeAddsOne() throws Exception {
        ARouterUtils.toNavigationByPath("/yd/MyCouponActivity");
        MyCouponActivity coupons = next(MyCouponActivity.class).get();
        TestApp.awaitCalls(server, "usersIntegral/getCouponByPage", 2);
        SlidingTabLayout tabs = coupons.findViewById(R.id.slidingtablayout);
        // The seeded coupons give 5 unused, 1 used and 1 lapsed, and each count shows in its tab
        // title.
        assertEquals("未使用(5)", tabs.getTitleView(0).getText().toString());
        assertEquals("已使用(1)", tabs.getTitleView(1).getText().toString());
        assertEquals("已失效(1)", tabs.getTitleView(2).getText().toString());
        assertNotNull(find(coupons.getWindow().getDecorView(), "满100减20"));

        click(coupons.getWindow().getDecorView(), "兑换");
        exchange(coupons, "BADCODE");
        TestApp.awaitCalls(server, "usersCoupons/exchangeCoupon", 1);
        assertEquals("兑换码不存在", toast());
        Thread.sleep(600);
        click(coupons.getWindow().getDecorView(), "兑换");
        // A valid code adds one coupon. Confirming the success dialog reloads the lists (coupon
        // page calls 3 and 4), the unused count goes from 5 to 6, and the new coupon comes last in
        // the unused list.
        exchange(coupons, "NEWCODE88");
        TestApp.awaitCalls(server, "usersCoupons/exchangeCoupon", 2);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        TestApp.awaitCalls(server, "usersIntegral/getCouponByPage", 4);
        assertEquals("未使用(6)", tabs.getTitleView(0).getText().toString());
        // Takes the first CouponFragment among the activity's fragments to be the unused tab, so
        // this depends on the fragments' order.
        RecyclerView unused = coupons.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CouponFragment).findFirst().get().getView().findViewById(R.id.swipe_target);
        List<?> list = ((BaseQuickAdapter<?, ?>) unused.getAdapter()).getData();
        assertEquals("8元现金券", ((MyCouponBean.DataBean) list.get(list.size() - 1)).getName());
    }
}
