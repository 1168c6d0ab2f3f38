/*
 * Shows a single order, chosen by the int extra "orderId", and keeps it up to date. The presenter
 * fetches the detail and calls setHttpOrderDetailData, which fills in the price and status lines,
 * starts or stops the payment countdown and hands the goods and pay records to their two lists.
 * The same fetch runs again when the countdown ends, after a cancel succeeds, and when an
 * OrderDetailRefreshDataEventBus or CourseStateChangeEvent arrives. The presenter view and the
 * EventBus registration are both taken in onCreate and released in onDestroy.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.component.OrderDetailContract;
import com.dravadex.norbedex.view.activity.presenter.OrderDetailPresenter;
import com.dravadex.norbedex.view.adapter.MoreGoodsDetailAdapter;
import com.dravadex.norbedex.view.adapter.MyOrderListAdapter;
import com.dravadex.norbedex.view.bean.MoreGoodsDetailBean;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.view.event.CourseStateChangeEvent;
import com.norbedex.edu.view.event.OrderDetailRefreshDataEventBus;
import com.norbedex.edu.view.event.OrderListRefreshEvent;
import com.norbedex.edu.view.typeEnum.PayTypeInfoEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import cn.hungbot.mingdegk.edu.R;
import cn.iwgang.countdownview.CountdownView;

/**
 * An order's detail (extra "orderId"): its amounts and status, its goods (the first one, or all
 * after "查看更多"), its pay records, and while it waits for payment the time left, cancelling
 * and paying.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.View {
    TextView title;
    Button mBack;
    TextView cancelOrder;
    TextView orderGotoPay;
    TextView orderDetailTvPayTitle;
    TextView moreOrderTitle;
    TextView orderDetailTvCodeContent;
    TextView orderDetailTvTotalPriceContent;
    TextView orderDetailTvReduceCostContent;
    TextView orderDetailTvUnpaidContent;
    TextView orderDetailTvPaymentContent;
    TextView orderDetailTvArrearsContent;
    TextView orderDetailTvStateContent;
    TextView orderDetailTvTimeContent;
    TextView orderDetailTvYfContent;
    ImageView orderTimeIcon;
    CountdownView orderGoodsStateTime;
    TextView orderDetailTvMore;
    ImageView orderDetailMoreIcon;
    RecyclerView moreOrderDetailRv;
    RecyclerView orderPayRecordRv;
    NestedScrollView rootNs;
    ConstraintLayout clViewBottom;

    /**
     * onCreate calls takeView on this presenter, so injection through createComponent must have
     * happened by then.
     */
    @Inject
    OrderDetailPresenter mPresenter;

    /**
     * Holds -1 when the intent lacks the extra. It is passed unchanged to every detail request.
     */
    private int mOrderId;
    /**
     * While false only the first goods item is listed. orderDetailTvMore flips it, and it keeps
     * its value across refreshes.
     */
    private boolean mShowAllGoods;
    /**
     * Holds the goods of the last successful load; showGoods reads from it on every toggle.
     */
    private List<MoreGoodsDetailBean.CourseInfoBean> mGoods = new ArrayList<>();
    /**
     * The adapters are created once and reused, so a refresh replaces their data rather than the
     * adapters themselves.
     */
    private final MoreGoodsDetailAdapter mGoodsAdapter = new MoreGoodsDetailAdapter(null);
    private final PayRecordAdapter mRecordAdapter = new PayRecordAdapter();

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        butterKnifeUnBinder = ButterKnife.bind(this);
        mPresenter.takeView(this);
        EventBus.getDefault().register(this);
        title.setText("订单详情");
        Drawable back = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);
        moreOrderDetailRv.setLayoutManager(new LinearLayoutManager(this));
        moreOrderDetailRv.setAdapter(mGoodsAdapter);
        orderPayRecordRv.setLayoutManager(new LinearLayoutManager(this));
        orderPayRecordRv.setAdapter(mRecordAdapter);
        // When the countdown reaches zero the order is fetched again, so its new status replaces
        // the expired timer. The listener reads mOrderId only when it fires, so setting it before
        // the field is assigned is fine.
        orderGoodsStateTime.setOnCountdownEndListener(cv -> mPresenter.getHttpOrderDetailData(mOrderId));
        // Defaults to -1 when no extra is present.
        mOrderId = getIntent().getIntExtra("orderId", -1);
        mPresenter.getHttpOrderDetailData(mOrderId);
    }

    void back() {
        finish();
    }

    void cancelOrder() {
        mPresenter.getHttpCancelOrderData(mOrderId);
    }

    void orderGotoPay() {
        ModeController.startPayByOrder(this, mOrderId);
    }

    void orderDetailTvMore() {
        // Each tap switches between the first item and the full list, keeping the goods already
        // loaded.
        mShowAllGoods = !mShowAllGoods;
        showGoods();
    }

    @Override
    public void setHttpOrderDetailData(Response<String> response) {
        YunduoApiResult<MoreGoodsDetailBean> result = JsonUtil.json2Bean(response.body(),
                new TypeToken<YunduoApiResult<MoreGoodsDetailBean>>() {
                });
        // A parse failure, a non-zero flag or missing data shows the message and closes the
        // screen, since there is no order to display.
        if (result == null || result.getFlag() != 0 || result.getData() == null) {
            noticeError(result == null ? null : result.getMsg());
            finish();
            return;
        }
        MoreGoodsDetailBean order = result.getData();
        // Only status PAY_NON counts as unpaid. It decides the amount still to pay, whether the
        // countdown runs and whether the bottom cancel and pay bar is shown.
        boolean unpaid = "PAY_NON".equals(order.getStatus());
        String status = MyOrderListAdapter.getStatusText(order.getStatus());
        orderDetailTvPayTitle.setText(status);
        orderDetailTvStateContent.setText("订单状态：" + status);
        orderDetailTvCodeContent.setText("订单编号：" + order.getOrderNum());
        orderDetailTvTimeContent.setText("下单时间：" + order.getCreateTime());
        orderDetailTvTotalPriceContent.setText("商品总价：" + money(order.getTotalPrice()));
        orderDetailTvReduceCostContent.setText("优惠：-" + money(order.getReduceCost()));
        orderDetailTvYfContent.setText("应付：" + money(order.getPayPrice()));
        orderDetailTvPaymentContent.setText("已付：" + money(order.getAlreadPay()));
        orderDetailTvArrearsContent.setText("欠款：" + money(order.getArrears()));
        // For an unpaid order the amount to pay is the arrears. For any other status it shows 0.
        orderDetailTvUnpaidContent.setText("待支付：" + money(unpaid ? order.getArrears() : 0));
        // getValidTime is used as an epoch-millisecond deadline. A deadline 90,000 ms away starts
        // a 90-second countdown, while a deadline already passed hides the timer even for an
        // unpaid order.
        long left = order.getValidTime() - System.currentTimeMillis();
        boolean counting = unpaid && left > 0;
        orderTimeIcon.setVisibility(counting ? View.VISIBLE : View.GONE);
        orderGoodsStateTime.setVisibility(counting ? View.VISIBLE : View.GONE);
        // The stop in the else branch halts a countdown left running by an earlier load, for
        // example after the order was paid or cancelled.
        if (counting) {
            orderGoodsStateTime.start(left);
        } else {
            orderGoodsStateTime.stop();
        }
        clViewBottom.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        // The list is replaced rather than edited, so showGoods always works from the newest
        // goods.
        mGoods = CheckUtil.isEmpty(order.getCourseInfo()) ? new ArrayList<>() : order.getCourseInfo();
        // The count covers every item, even while only the first is listed.
        moreOrderTitle.setText("共" + mGoods.size() + "件商品");
        showGoods();
        mRecordAdapter.setNewData(order.getPayRecords());
    }

    private void showGoods() {
        // With zero or one item there is nothing to expand, so the toggle is hidden and the whole
        // list is shown, whatever mShowAllGoods holds.
        boolean more = mGoods.size() > 1;
        orderDetailTvMore.setVisibility(more ? View.VISIBLE : View.GONE);
        orderDetailMoreIcon.setVisibility(more ? View.VISIBLE : View.GONE);
        orderDetailTvMore.setText(mShowAllGoods ? R.string.order_less : R.string.order_more);
        // The arrow icon turns 180 degrees while the full list is open.
        orderDetailMoreIcon.setRotation(mShowAllGoods ? 180 : 0);
        // A copy is passed, so the adapter never holds a subList view of mGoods. With three goods
        // collapsed, the adapter gets a one-item copy holding the first item.
        mGoodsAdapter.setNewData(new ArrayList<>(mShowAllGoods || !more ? mGoods : mGoods.subList(0, 1)));
    }

    private static String money(double value) {
        // covertYuanToString does the number formatting; this method only puts the yuan sign in
        // front.
        return "￥" + CommonUtil.covertYuanToString(value);
    }

    @Override
    public void setHttpCancelOrderData() {
        // After a cancel, the order list is told to refresh and this order is fetched again to
        // show its new status.
        noticeError("订单已取消");
        EventBus.getDefault().post(new OrderListRefreshEvent());
        mPresenter.getHttpOrderDetailData(mOrderId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderDetailRefresh(OrderDetailRefreshDataEventBus event) {
        mPresenter.getHttpOrderDetailData(mOrderId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseStateChange(CourseStateChangeEvent event) {
        mPresenter.getHttpOrderDetailData(mOrderId);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Stopping the countdown here keeps its end listener from starting a fetch after the
        // presenter has dropped the view.
        orderGoodsStateTime.stop();
        mPresenter.dropView();
        super.onDestroy();
    }

    /** The order's payments: how, how much, when. */
    static class PayRecordAdapter extends BaseQuickAdapter<MoreGoodsDetailBean.PayRecordBean, BaseViewHolder> {
        PayRecordAdapter() {
            super(R.layout.item_order_pay_record, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MoreGoodsDetailBean.PayRecordBean item) {
            // The pay type name comes from PayTypeInfoEnum's lookup by name. The amount uses the
            // same money format as the order lines.
            helper.setText(R.id.tv_record_type, PayTypeInfoEnum.getTypeEnumByName(item.getPayType()).getName())
                    .setText(R.id.tv_record_amount, money(item.getPayAmount()))
                    .setText(R.id.tv_record_time, item.getPayTime());
        }
    }
}
