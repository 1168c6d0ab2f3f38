/*
 * Robolectric tests for the order screens against a server started by TestApp, each beginning with
 * seeded user 1001 logged in. They cover the status-tabbed order list and cancelling from it, the
 * counted tabs refreshed on resume, an order's detail, the cashier refusing a lapsed order, and
 * the invoice template. Some screens are reached by router path and picked up with
 * PaySupport.next. Others are built directly from an Intent that carries the order id. Server
 * effects are read back through PaySupport.order and text once TestApp.awaitCalls has seen the
 * expected number of calls.
 */
package cn.hungbot.mingdegk.edu.pay;

import static cn.hungbot.mingdegk.edu.pay.PaySupport.click;
import static cn.hungbot.mingdegk.edu.pay.PaySupport.find;
import static cn.hungbot.mingdegk.edu.pay.PaySupport.next;
import static cn.hungbot.mingdegk.edu.pay.PaySupport.order;
import static cn.hungbot.mingdegk.edu.pay.PaySupport.text;
import static cn.hungbot.mingdegk.edu.pay.PaySupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.TestApp;

import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.view.activity.mine.MyNewOrderActivity;
import com.dravadex.norbedex.view.activity.mine.MyOrderActivity;
import com.dravadex.norbedex.view.activity.mine.OrderDetailActivity;
import com.dravadex.norbedex.view.activity.mine.OrderInvoiceTemplateActivity;
import com.dravadex.norbedex.view.activity.pay.PayNewActivity;
import com.dravadex.norbedex.view.fragment.mine.MyNewOrderFragment;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import standin.server.PayApi;
import standin.server.StandInServer;

/** The order lists by status, their counts, an order's detail and the invoice template. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        PaySupport.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Joins the tab titles with single spaces, so titles A and B give "A B" and a whole tab row is
     * compared in one assertion.
     */
    private static String titles(SlidingTabLayout tabs) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.append(i == 0 ? "" : " ").append(tabs.getTitleView(i).getText());
        }
        return out.toString();
    }

    /** The view of the order screen's tab that lists this status. */
    private static View page(MyNewOrderActivity orders, String status) {
        // Matches pages by each MyNewOrderFragment's status argument, not by tab position. The
        // all-orders tab uses the empty status. Only fragments the manager already holds are
        // searched, so a tab must have been loaded first.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyNewOrderFragment && status.equals(f.getArguments().getString("status"))) {
                return f.getView();
            }
        }
        // Throwing AssertionError turns a missing tab into a test failure with its status, rather
        // than a null passed on to find.
        throw new AssertionError("no tab " + status);
    }

    @Test
    public void theOrderListsShowEachStatusAndACancelledOrderMoves() {
        ARouterUtils.toNavigationByPath("/yd/MyNewOrderActivity");
        MyNewOrderActivity orders = next(MyNewOrderActivity.class).get();
        // The tabs are all, done, unpaid and lapsed, so the pager index 2 used below is the unpaid
        // tab.
        assertEquals("全部 已完成 待支付 已失效", titles(orders.findViewById(R.id.order_new_tab)));
        TestApp.awaitCalls(server, "order/findOrderList", 1);
        assertNotNull(find(page(orders, ""), "申论模拟考试"));
        assertNotNull(find(page(orders, ""), "年度会员"));

        ((ViewPager) orders.findViewById(R.id.order_new_vp_content)).setCurrentItem(2);
        // Selecting the unpaid tab loads its list, the second list call.
        TestApp.awaitCalls(server, "order/findOrderList", 2);
        View unpaid = page(orders, "PAY_NON");
        assertNotNull(find(unpaid, "年度会员"));
        assertNull(find(unpaid, "申论模拟考试"));
        // Cancelling order 2 sets its status to PAY_CANCLE in the store. The lists then reload
        // until six list calls in all, which leaves the unpaid page empty and shows the order on
        // the PAY_CANCLE page.
        click(unpaid, "取消订单");
        TestApp.awaitCalls(server, "order/cancelOrder", 1);
        assertEquals("订单已取消", toast());
        assertEquals("PAY_CANCLE", text(order(server, 2), "status"));
        TestApp.awaitCalls(server, "order/findOrderList", 6);
        assertNotNull(find(unpaid, "暂无订单"));
        assertNotNull(find(page(orders, "PAY_CANCLE"), "年度会员"));
    }

    @Test
    public void theCountedTabsCountOrdersByStatusOnEveryResume() {
        // Built directly so that the same controller can pause and resume this screen later.
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class).setup();
        TestApp.awaitCalls(server, "order/findGroupNum", 1);
        SlidingTabLayout tabs = controller.get().findViewById(R.id.tl_2);
        // order 4 waited past its time and counts as lapsed
        assertEquals("全部(4) 已完成(1) 未完成(1)", titles(tabs));
        // Paying the unpaid order moves one count from not done to done. The titles only change
        // once pause and resume refetch the counts with a second call.
        PayApi.markPaid(server, "DD2024061210002");
        controller.pause().resume();
        TestApp.awaitCalls(server, "order/findGroupNum", 2);
        assertEquals("全部(4) 已完成(2) 未完成(0)", titles(tabs));
    }

    /**
     * The call count to wait for is cumulative over the test, so a second detail opened in the
     * same test passes 2.
     */
    private OrderDetailActivity detail(int id, int calls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", id);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TestApp.awaitCalls(server, "order/orderDetail", calls);
        return activity;
    }

    @Test
    public void aPaidOrderShowsItsGoodsAndPaymentsAnUnpaidOneCanBeCancelled() {
        // Order 1 has 3 goods, but only the first is listed until the more button expands the
        // list. The bottom action bar stays hidden for a paid order.
        OrderDetailActivity paid = detail(1, 1);
        List<String> texts = TestApp.texts(paid);
        assertTrue(texts.containsAll(Arrays.asList("已完成", "订单编号：DD2024050110001", "共3件商品", "行测精讲课",
                "优惠：-￥300", "已付：￥680", "支付宝支付", "查看更多")));
        assertFalse(texts.contains("申论精讲课"));
        click(paid.getWindow().getDecorView(), "查看更多");
        assertTrue(TestApp.texts(paid).containsAll(Arrays.asList("申论精讲课", "面试技巧课", "收起")));
        assertFalse(paid.findViewById(R.id.cl_view_bottom).isShown());

        OrderDetailActivity unpaid = detail(2, 2);
        assertTrue(unpaid.findViewById(R.id.order_goods_state_time).isShown());
        // Cancelling refetches the detail (the third call), after which the state reads lapsed and
        // the bottom bar is gone.
        click(unpaid.getWindow().getDecorView(), "取消订单");
        TestApp.awaitCalls(server, "order/orderDetail", 3);
        assertTrue(TestApp.texts(unpaid).contains("订单状态：已失效"));
        assertEquals(View.GONE, unpaid.findViewById(R.id.cl_view_bottom).getVisibility());
    }

    @Test
    public void anUnknownOrderClosesItsDetailAndALapsedOneItsCashier() {
        // An unknown id makes the detail show the server's message and close itself.
        OrderDetailActivity missing = detail(99, 1);
        assertEquals("订单不存在", toast());
        assertTrue(missing.isFinishing());
        Intent lapsed = new Intent(RuntimeEnvironment.getApplication(), PayNewActivity.class).putExtra("orderId", 4);
        // Order 4 is past its time, so the pay call refuses it and the cashier finishes.
        PayNewActivity pay = Robolectric.buildActivity(PayNewActivity.class, lapsed).setup().get();
        TestApp.awaitCalls(server, "pay/orderedPay", 1);
        assertEquals("订单已失效", toast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void theInvoiceTemplateShowsAndCloses() {
        ARouterUtils.toNavigationByPath("/yd/OrderInvoiceTemplateActivity");
        OrderInvoiceTemplateActivity invoice = next(OrderInvoiceTemplateActivity.class).get();
        assertTrue(TestApp.texts(invoice).contains("发票模板"));
        // The close text is tapped through its clickable ancestor, and the screen finishes.
        click(invoice.getWindow().getDecorView(), "关闭");
        assertTrue(invoice.isFinishing());
    }
}
