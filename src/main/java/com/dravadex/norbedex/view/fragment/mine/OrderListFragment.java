/*
 * Backs each order tab. The status stored by args(status) is read from the arguments on every
 * request to order/findOrderList, together with the token and userId from params(). load(true)
 * restarts from page 1 and replaces the adapter's data, while load(false) appends the next page,
 * and mNextPage advances only on a successful reply. Cancelling posts to order/cancelOrder and
 * then calls onOrderChanged, whose base version posts OrderListRefreshEvent. Every registered
 * OrderListFragment, this one included, reloads page 1 on that event and on
 * CourseStateChangeEvent. An override of onOrderChanged that skips the super call also skips that
 * broadcast.
 */
package com.dravadex.norbedex.view.fragment.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.adapter.MyOrderListAdapter;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.dravadex.norbedex.view.widget.EmptyHintView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.OrderBean;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.view.event.CourseStateChangeEvent;
import com.norbedex.edu.view.event.OrderListRefreshEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * The user's orders of one status ("" for all), paged, loaded when first shown and again when an
 * order changes. A row opens its detail; an unpaid one can be cancelled or paid.
 */
public abstract class OrderListFragment extends BaseFragment {
    /**
     * Argument key for the status; a missing bundle or key falls back to "".
     */
    static final String KEY_STATUS = "status";
    static final int PAGE_SIZE = 10;

    /**
     * Protected so that subclasses can reach the rows.
     */
    protected MyOrderListAdapter mAdapter;
    private SmartRefreshLayout mRefresh;
    private EmptyHintView mEmpty;
    /**
     * Page the next load asks for, from 1; a refresh resets it to 1 and each success adds one, so
     * a refresh followed by two pulls asks for 1, 2 and then 3.
     */
    private int mNextPage = 1;

    /**
     * Used by the subclass factories, so every tab stores its status under the key that load
     * reads.
     */
    static Bundle args(String status) {
        Bundle args = new Bundle();
        args.putString(KEY_STATUS, status);
        return args;
    }

    /** Called once an order was cancelled here. */
    protected void onOrderChanged() {
        // Goes to every registered subscriber, including this fragment, so all order tabs reload
        // page 1.
        EventBus.getDefault().post(new OrderListRefreshEvent());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_order_list);
        mRefresh = mContentView.findViewById(R.id.swipe_to_load_layout);
        mEmpty = mContentView.findViewById(R.id.my_favorite_empty);
        mEmpty.setHintContent("暂无订单");
        RecyclerView list = mContentView.findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MyOrderListAdapter();
        list.setAdapter(mAdapter);
        // EventBus rejects a second registration of the same object, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setListener() {
        mRefresh.setOnRefreshListener(layout -> load(true));
        mRefresh.setOnLoadMoreListener(layout -> load(false));
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ModeController.startOrderDetailActivity(context, mAdapter.getItem(position).getId()));
        // Every child click other than the pay button is taken as a cancel.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderBean order = mAdapter.getItem(position);
            if (view.getId() == R.id.bt_order_pay) {
                ModeController.startPayByOrder(context, order.getId());
            } else {
                cancel(order.getId());
            }
        });
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        load(true);
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListRefresh(OrderListRefreshEvent event) {
        if (mAdapter != null) {
            load(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseStateChange(CourseStateChangeEvent event) {
        // A course state change is handled like an order refresh; the event is not read, so null
        // is passed.
        onOrderListRefresh(null);
    }

    /**
     * Common request body: the token and user id, read from Setting at each call.
     */
    private JsonObject params() {
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        return params;
    }

    /** Loads the first page again (refresh) or the next one. */
    void load(boolean refresh) {
        if (refresh) {
            // Only a refresh resets the counter; a load-more uses whatever the last success left.
            mNextPage = 1;
        }
        JsonObject params = params();
        params.addProperty("status", getArguments() == null ? "" : getArguments().getString(KEY_STATUS, ""));
        params.addProperty("page", mNextPage);
        params.addProperty("pageSize", PAGE_SIZE);
        NetManager.getApiData("order/findOrderList", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this, refresh) {
            @Override
            protected void onHandleError(Throwable e) {
                // Stops both indicators after the base error handling; mNextPage stays, so the
                // same page is asked again next time.
                super.onHandleError(e);
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
            }

            @Override
            protected void onHandleSuccess(Response<String> response) {
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
                YunduoApiResult<List<OrderBean>> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiResult<List<OrderBean>>>() {
                        });
                // Success here is flag 0; a body that does not parse, or any other flag, shows the
                // message and leaves the list and the page counter unchanged.
                if (result == null || result.getFlag() != 0) {
                    noticeError(result == null ? null : result.getMsg());
                    return;
                }
                List<OrderBean> orders = result.getData();
                // A refresh replaces the data even with a null list; a load-more appends only a
                // non-empty one.
                if (refresh) {
                    mAdapter.setNewData(orders);
                } else if (CheckUtil.isNotEmpty(orders)) {
                    mAdapter.addData(orders);
                }
                // Advanced even when the page was empty, because the reply succeeded.
                mNextPage++;
                // A full page of 10 keeps load-more on; 4 orders turn it off until the next
                // refresh.
                mRefresh.setEnableLoadMore(orders != null && orders.size() >= PAGE_SIZE);
                // Judged on all loaded rows, so an empty later page keeps the earlier orders
                // shown.
                mEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Cancels by order id. On flag 0 it shows a confirmation text and calls onOrderChanged;
     * otherwise it shows the server's message, or null when the body did not parse.
     */
    private void cancel(int orderId) {
        JsonObject params = params();
        params.addProperty("id", orderId);
        NetManager.getApiData("order/cancelOrder", params).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<Object> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiResult<Object>>() {
                        });
                if (result != null && result.getFlag() == 0) {
                    noticeError("订单已取消");
                    onOrderChanged();
                } else {
                    noticeError(result == null ? null : result.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
