/*
 * Exercises the payment flow against a local test server: the cashier PayNewActivity with coupons,
 * points and balance, each pay type's path, order timeout, the offline remittance step, the result
 * page, the instalment web page and the WeChat H5 page. setUp starts the server and logs in
 * through PaySupport. Order state is read straight from server.store, so an order counts as paid
 * only after PayApi.markPaid. Server call counts are cumulative within a test, and the confirm
 * helper takes that running count.
 */
package cn.hungbot.mingdegk.edu.pay;

import static cn.hungbot.mingdegk.edu.pay.PaySupport.click;
import static cn.hungbot.mingdegk.edu.pay.PaySupport.next;
import static cn.hungbot.mingdegk.edu.pay.PaySupport.order;
import static cn.hungbot.mingdegk.edu.pay.PaySupport.text;
import static cn.hungbot.mingdegk.edu.pay.PaySupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.view.activity.mine.MyNewOrderActivity;
import com.dravadex.norbedex.view.activity.mine.OrderDetailActivity;
import com.dravadex.norbedex.view.activity.pay.LBFWebViewActivity;
import com.dravadex.norbedex.view.activity.pay.PayNewActivity;
import com.dravadex.norbedex.view.activity.pay.PayResultNewActivity;
import com.dravadex.norbedex.view.activity.pay.PayStep1Activity;
import com.dravadex.norbedex.view.activity.pay.WXH5PayActivity;
import com.google.gson.JsonObject;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.typeEnum.PayTypeInfoEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import standin.server.PayApi;
import standin.server.StandInServer;

/** The cashier, the offline pay step, the result page and the instalment page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CashierTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        // Every test runs as a logged-in user, because user 1001's balance is checked below.
        PaySupport.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the cashier for a new order, as a course's buy button does. */
    private ActivityController<PayNewActivity> buy(String extra, String value) {
        // The extra names what is bought, such as classTypeId or examId. The cashier creates a new
        // order for it and the helper waits for that genPayOrder call.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayNewActivity.class).putExtra(extra, value);
        ActivityController<PayNewActivity> controller = Robolectric.buildActivity(PayNewActivity.class, intent).setup();
        TestApp.awaitCalls(server, "pay/genPayOrder", 1);
        return controller;
    }

    /** A tap, and the frame after it (a bound button takes no second tap before it). */
    private static void press(View view) {
        view.performClick();
        // PaySupport.idle runs the frame after the tap, so the next press on the same button is
        // accepted.
        PaySupport.idle();
    }

    private JsonObject newest() {
        // Ids rise by one, so nextId minus one is the most recent order.
        return order(server, server.store.nextId("orders") - 1);
    }

    private void confirm(PayNewActivity pay, int loads) {
        // Each 确定 reloads the order info. loads is the running total, so calls to confirm pass 1,
        // 2, 3 in order.
        click(pay.getPayfavourableview(), "确定");
        TestApp.awaitCalls(server, "pay/orderInfo", loads);
    }

    private String actual(PayNewActivity pay) {
        return ((TextView) pay.findViewById(R.id.tv_actual_payment)).getText().toString();
    }

    @Test
    public void aCourseIsPaidWithCouponsPointsAndBalanceOnlyWhenTheTestMarksItPaid() {
        ActivityController<PayNewActivity> controller = buy("classTypeId", "501");
        PayNewActivity pay = controller.get();
        JsonObject order = newest();
        assertTrue(TestApp.texts(pay).containsAll(Arrays.asList("订单号:" + text(order, "orderNum"), "公务员笔试精讲班")));
        assertEquals("实付款:￥100", actual(pay));

        View root = pay.getWindow().getDecorView();
        click(root, "优惠券");
        click(root, "满100减20");
        click(root, "8折券");
        click(root, "10元现金券");
        click(root, "3元现金券");
        // With the 20-off, 80% and 10-cash coupons already chosen, picking the 3-cash coupon is
        // refused with this toast.
        assertEquals("该优惠券不能与已选优惠券同时使用", toast());
        confirm(pay, 1);
        String points = CommonUtil.getIntegralName();
        click(root, points);
        // 300 points take ¥3 off, so 100 points equal one yuan.
        click(root, "使用300" + points + "，抵扣￥3");
        confirm(pay, 2);
        click(root, "余额");
        click(root, "其他金额");
        EditText balance = pay.findViewById(R.id.et_balance);
        balance.setText("60");
        // An amount of 60 is refused and the field is left empty. 10 is then accepted.
        assertEquals("", balance.getText().toString());
        balance.setText("10");
        // Coupons take 20, then 20% of the remaining 80, which is 16, then 10, for 46 in all. That
        // leaves 54, and minus ¥3 of points and ¥10 of balance gives 41.
        confirm(pay, 3);
        // 100 - (20 + (100 - 20) * 0.2 + 10) - 300 / 100 - 10
        assertEquals("实付款:￥41", actual(pay));

        click(root, "立即支付");
        TestApp.awaitCalls(server, "pay/checkCoupons", 1);
        // Paying before the agreement box is ticked still checks the coupons on the server, then
        // stops with this toast.
        assertEquals("请先同意协议", toast());
        ((CheckBox) pay.findViewById(R.id.cb_pay_protocol)).setChecked(true);
        click(root, "立即支付");
        TestApp.awaitCalls(server, "pay/appUnionPay/" + text(order, "id"), 1);
        WebView web = pay.findViewById(R.id.pay_webView);
        // The union-pay call loads the order's pay page into the in-screen WebView instead of
        // leaving the app.
        assertEquals(server.baseUrl() + "pay/page/" + text(order, "orderNum"), shadowOf(web).getLastLoadedUrl());
        assertEquals("PAY_NON", text(order, "status"));
        // The three accepted coupons are stored as codes in the order they were picked. The
        // refused one is absent.
        assertEquals("CUT20,DIS8,CASH10", text(order, "couponCodes"));

        controller.pause().resume();
        TestApp.awaitCalls(server, "pay/checkPayStatus", 1);
        // Resuming checks the pay status. While the order is unpaid, no activity is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        PayApi.markPaid(server, text(order, "orderNum"));
        controller.pause().resume();
        TestApp.awaitCalls(server, "pay/checkPayStatus", 2);
        // Once the order is marked paid, the next resume's status check opens the success page and
        // finishes the cashier.
        PayResultNewActivity result = next(PayResultNewActivity.class).get();
        assertTrue(TestApp.texts(result).contains("支付成功"));
        assertTrue(pay.isFinishing());
        JsonObject user = server.store.byId("users", 1001);
        // The ¥10 of balance is taken from 120.5, leaving 110.5, and the points used bring the
        // remaining points to 0.
        assertEquals(110.5, user.get("recharge").getAsDouble(), 0.001);
        assertEquals(0, user.get("integralRemaining").getAsInt());
    }

    @Test
    public void anOrderCoveredByTheBalanceSubmitsWithoutPayingAndStaysUnpaid() {
        PayNewActivity pay = buy("examId", "E1").get();
        View root = pay.getWindow().getDecorView();
        click(root, "余额");
        click(root, "使用余额￥29");
        confirm(pay, 1);
        // A ¥29 balance covers the whole exam price, so nothing is left to pay.
        assertEquals("实付款:￥0", actual(pay));
        // Reopened and confirmed unchanged, the balance stays chosen.
        click(root, "余额");
        confirm(pay, 2);
        assertEquals("实付款:￥0", actual(pay));
        click(root, "立即支付");
        TestApp.awaitCalls(server, "pay/appUnionPay/" + text(newest(), "id"), 1);
        // Submitting a zero payment opens the failure page, and the order and the 120.5 balance
        // stay untouched.
        assertTrue(TestApp.texts(next(PayResultNewActivity.class).get()).contains("支付失败"));
        assertEquals("PAY_NON", text(newest(), "status"));
        assertEquals(120.5, server.store.byId("users", 1001).get("recharge").getAsDouble(), 0.001);
    }

    @Test
    public void eachPayTypeTakesItsOwnPath() {
        PayNewActivity pay = buy("examId", "E1").get();
        TextView buy = pay.findViewById(R.id.tv_buy);
        // changeCanBuy sets the chosen pay type directly, skipping the pay-type list. Each press
        // below follows that type's branch.
        pay.changeCanBuy(PayTypeInfoEnum.PAY_TYPE_HF_WX, 3);
        press(buy);
        assertEquals("该功能暂不支持", toast());

        pay.changeCanBuy(PayTypeInfoEnum.REMITTANCE, 7);
        press(buy);
        Intent step = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayStep1Activity.class.getName(), step.getComponent().getClassName());
        // Remittance opens the offline step and passes the type's name as a string extra.
        assertEquals("REMITTANCE", step.getStringExtra(PayStep1Activity.KEY_PAY_TYPE));

        pay.changeCanBuy(PayTypeInfoEnum.LBFPAY, 4);
        press(buy);
        TestApp.awaitCalls(server, "pay/lbfStageStatus", 1);
        // Instalment payment first asks the server for stage status and then shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        pay.changeCanBuy(PayTypeInfoEnum.WECHAT, 1);
        press(buy);
        TestApp.awaitCalls(server, "pay/appUnionPay/" + text(newest(), "id"), 1);
        // WeChat goes through the same union-pay call and is saved as the order's payType.
        assertEquals("WECHAT", text(newest(), "payType"));
    }

    @Test
    public void anOrderTimesOutWhenItsCountdownEnds() {
        // Order 2 is set to expire 30 s from now, so the 32 s idle below passes that moment.
        order(server, 2).addProperty("validTime", System.currentTimeMillis() + 30_000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayNewActivity.class).putExtra("orderId", 2);
        PayNewActivity pay = Robolectric.buildActivity(PayNewActivity.class, intent).setup().get();
        TestApp.awaitCalls(server, "pay/orderedPay", 1);
        // The countdown shows the seconds left as two digits.
        assertTrue(((TextView) pay.findViewById(R.id.exam_timer)).getText().toString().matches("请在\\d\\d秒内完成支付"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        assertEquals("订单已失效", toast());
        PayResultNewActivity result = next(PayResultNewActivity.class).get();
        assertTrue(TestApp.texts(result).containsAll(Arrays.asList("订单已失效", "考虑的时间有点久哦，赶快重新下单吧!")));
    }

    @Test
    public void theOfflineStepShowsThePayeeAndOpensTheOrdersOnConfirmEvenTwice() {
        PayNewActivity pay = buy("examId", "E1").get();
        pay.changeCanBuy(PayTypeInfoEnum.REMITTANCE, 7);
        press(pay.findViewById(R.id.tv_buy));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The same intent is opened twice. Each confirmation sends another union-pay call, so the
        // counts are 1 and then 2, and each opens the order list.
        for (int time = 1; time <= 2; time++) {
            PayStep1Activity step = Robolectric.buildActivity(PayStep1Activity.class, intent).setup().get();
            assertTrue(TestApp.texts(step).containsAll(Arrays.asList("开户名称:示例教育科技有限公司", "收款账号:6222 0000 1111 2222")));
            assertFalse(step.findViewById(R.id.li_content).isShown());
            click(step.getWindow().getDecorView(), "我已完成付款");
            TestApp.awaitCalls(server, "pay/appUnionPay/" + text(newest(), "id"), time);
            next(MyNewOrderActivity.class);
            assertTrue(step.isFinishing());
        }
        // The cashier finished when the offline step opened, and the order stays unpaid, since
        // confirming a remittance does not mark it paid.
        assertTrue(pay.isFinishing());
        assertEquals("PAY_NON", text(newest(), "status"));
    }

    @Test
    public void theResultPageLeadsOnByItsResult() {
        // The recorder is created before the pages, so it sees every event their back presses
        // post.
        PaySupport.Events events = new PaySupport.Events();
        Intent failed = new Intent(RuntimeEnvironment.getApplication(), PayResultNewActivity.class)
                .putExtra(PayResultNewActivity.KEY_RESULT, PayResultNewActivity.PAY_RESULT_FAIL);
        Robolectric.buildActivity(PayResultNewActivity.class, failed).setup().get().onBackPressed();
        // A failure page not reached from an order opens the order list on back.
        next(MyNewOrderActivity.class);
        failed.putExtra(PayResultNewActivity.KEY_ISFROMORDER, true);
        Robolectric.buildActivity(PayResultNewActivity.class, failed).setup().get().onBackPressed();
        // Flagged as from an order, the same failure page starts nothing on back.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), PayResultNewActivity.class)
                .putExtra(PayResultNewActivity.KEY_RESULT, PayResultNewActivity.PAY_RESULT_SUCESS);
        Robolectric.buildActivity(PayResultNewActivity.class, paid).setup().get().onBackPressed();
        // Each of the two failure pages posts PayStep1FinishEvent, and the success page posts
        // CourseStateChangeEvent.
        assertEquals(Arrays.asList("PayStep1FinishEvent", "PayStep1FinishEvent", "CourseStateChangeEvent"), events.names());
    }

    @Test
    public void instalmentsOpenTheirPageAndLeavingItRefreshesTheOrder() {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", 2);
        OrderDetailActivity orderDetail = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        // The order detail loads once on start. The total of 3 checked at the end includes two
        // later reloads.
        TestApp.awaitCalls(server, "order/orderDetail", 1);
        click(orderDetail.getWindow().getDecorView(), "去支付");
        PayNewActivity pay = next(PayNewActivity.class).get();
        TestApp.awaitCalls(server, "pay/orderedPay", 1);
        pay.changeCanBuy(PayTypeInfoEnum.LBFPAY, 4);
        press(pay.findViewById(R.id.tv_buy));
        TestApp.awaitCalls(server, "pay/lbfStageStatus", 1);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker terms = find(picker.getWindow().getDecorView(), NumberPicker.class);
        assertEquals(Arrays.asList("3期", "6期", "12期"), Arrays.asList(terms.getDisplayedValues()));
        // setValue picks by index, so 2 selects "12期". That is why term=12 appears in the
        // instalment URL.
        terms.setValue(2);
        click(picker.getWindow().getDecorView(), "确定");
        TestApp.awaitCalls(server, "pay/lbfStage", 1);
        ActivityController<LBFWebViewActivity> lbf = next(LBFWebViewActivity.class);
        assertEquals(server.baseUrl() + "pay/lbf/DD2024061210002?term=12", lbf.getIntent().getStringExtra("url"));
        // Opening the instalment page finishes the cashier.
        assertTrue(pay.isFinishing());

        // A new recorder, so only the events from this back press are listed.
        PaySupport.Events events = new PaySupport.Events();
        lbf.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Arrays.asList("OrderDetailRefreshDataEventBus", "CourseStateChangeEvent"), events.names());
        assertTrue(lbf.get().isFinishing());
        // opened for a recharge, with nothing to refresh: back just closes it
        Intent plain = new Intent(RuntimeEnvironment.getApplication(), LBFWebViewActivity.class).putExtra("url", server.baseUrl() + "pay/lbf/x");
        LBFWebViewActivity recharge = Robolectric.buildActivity(LBFWebViewActivity.class, plain).setup().get();
        // Without the extras of an order, back only finishes the page. The expected events were
        // already checked on the first page.
        recharge.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(recharge.isFinishing());
        TestApp.awaitCalls(server, "order/orderDetail", 3);
        assertEquals("PAY_NON", text(order(server, 2), "status"));
    }

    @Test
    public void theWeChatH5PageLoadsFromTheStandInAndHandsWeChatLinksOn() {
        WXH5PayActivity h5 = Robolectric.buildActivity(WXH5PayActivity.class).setup().get();
        WebView web = find(h5.getWindow().getDecorView(), WebView.class);
        // Built with no intent extras, the page loads the server's wxh5 path.
        assertEquals(server.baseUrl() + "pay/wxh5", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wechat.getAction());
        // A weixin: link is handed off as an ACTION_VIEW intent carrying that exact URI.
        assertEquals("weixin://wap/pay?prepayid=1", wechat.getDataString());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "pay/page/x"));
        // An http link is also reported as handled, and the page loads it into the same WebView.
        assertEquals(server.baseUrl() + "pay/page/x", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * A depth-first search of the view tree. It returns the first view of the given type in child
     * order, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
