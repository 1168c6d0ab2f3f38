/*
 * Screen that shows the user's balance and a paged recharge-history list grouped by month.
 * onCreate binds the views and shows the stored balance from the first UserInfo row. It then loads
 * page 1 through refresh(), and pull-to-refresh and load-more call refresh() and loadMore(). Both
 * send the current mNextRequestPage and pass the response through convertData, which adds a header
 * item whenever the month changes. setData then advances the page and turns load-more on or off. A
 * CourseStateChangeEvent from EventBus reloads both the list and the balance.
 */
package com.dravadex.norbedex.view.activity.mine.myMoney;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.UserInfoBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.view.event.CourseStateChangeEvent;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.database.bean.UserInfo;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.MyMoneyAdapter;
import com.dravadex.norbedex.view.bean.MultipleItem;
import com.dravadex.norbedex.view.bean.MyMoneyBean;
import com.dravadex.norbedex.view.bean.MyPointsHeadBean;
import com.dravadex.norbedex.view.widget.EmptyHintView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMoneyActivity extends BaseActivity {

    static String YDHXSTRING = "Example Company Ltd.";

    /**
     * The same value is sent as the requested page size and is the threshold in setData for
     * turning load-more off.
     */
    public static final int PAGE_SIZE = 8;//一页数据数量
    @BindView(com.necer.R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.swipe_to_load_layout)
    public SmartRefreshLayout swipeToLoadLayout;

    @BindView(R.id.li_all)
    View li_all;

    @BindView(R.id.ic_desc)
    ImageView ic_desc;

    @BindView(R.id.points)
    TextView points;

    @BindView(R.id.desc)
    TextView desc;

    @BindView(R.id.record)
    TextView record;

    @BindView(R.id.ration)
    TextView ration;


    /**
     * Set by createComponent through the app component; the requests below call NetManager
     * statically.
     */
    @Inject
    public NetManager mNetManager;


    /**
     * Only set once createComponent's injection has run; initMoney reads it during onCreate.
     */
    @Inject
    DaoSession mDaoSession;

    private MyMoneyAdapter mAdapter;
    /**
     * The 1-based page that the next request will ask for. refresh resets it to 1, and setData
     * adds one after each handled response. For example, refresh asks for page 1 and sets it to 2,
     * then loadMore asks for page 2 and sets it to 3.
     */
    public int mNextRequestPage = 1;

    @BindView(R.id.toolbar_left)
    Button toolbarLeft;

    @BindView(R.id.toolbar_right)
    Button toolBarRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_points);
        // Views must be bound before anything below touches them, and the Unbinder is stored in
        // the base-class field.
        butterKnifeUnBinder = ButterKnife.bind(this);
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the tinted white back icon
        // needs explicit bounds or it would not appear.
        Drawable left = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(bokecc.livesdk.R.color.white)));
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        toolbarLeft.setCompoundDrawables(left,null,null,null);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        li_all.setBackground(ContextCompat.getDrawable(this, R.mipmap.bg_my_money_yellow));

        ic_desc.setVisibility(View.VISIBLE);
        desc.setText("我的余额（元）");
        record.setText("使用记录");
        ic_desc.setVisibility(View.INVISIBLE);
        ration.setVisibility(View.GONE);
        // Fills the balance text from the local database before any network call.
        initMoney();
        // The adapter starts with no data; the first refresh fills it through setNewData.
        mAdapter = new MyMoneyAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // item type 1 is the pinned month header
        mRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).create());
        mRecyclerView.setAdapter(mAdapter);
        // Loads page 1 before the refresh and load-more listeners are attached.
        refresh();
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });

        addListener();
    }

    private void addListener() {
        // throttleFirst passes the first click and drops any further clicks for 500 ms, so a
        // double tap opens the recharge screen only once.
        RxView.clicks(toolBarRight)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(MyMoneyActivity.this, MoneyRechargeActivity.class);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Shows the recharge amount of the first UserInfo row. If the table is empty, the balance text
     * is left as it was.
     */
    private void initMoney() {
        List<UserInfo> list = mDaoSession.getUserInfoDao().loadAll();
        if (CheckUtil.isNotEmpty(list)) {
            // The amount is passed through formatDouble2 and then covertYuanToString before
            // display.
            String p = CommonUtil.covertYuanToString(CommonUtil.formatDouble2(list.get(0).getRecharge()));
            points.setText(p);
        }
    }

    /**
     * Injects mNetManager and mDaoSession through the application's Dagger component.
     */
    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }


    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    //刷新数据
    protected void refresh() {
        // preKey is cleared so that the first month in the new list always gets a header.
        mNextRequestPage = 1;
        preKey = "";
        // REQUEST_FAILED_READ_CACHE tries the network first and falls back to the cached response
        // only if the request fails.
        NetManager.getApiData("usersIntegral/getRechargeHistory", getNetParams(), CacheMode.REQUEST_FAILED_READ_CACHE)
                .subscribe(new YunduoProgressSubscriber<com.lzy.okgo.model.Response<String>>(MyMoneyActivity.this) {
                    @Override
                    public void onHandleSuccess(com.lzy.okgo.model.Response<String> response) {
                        // The spinner is stopped before parsing, so it also stops when the body
                        // cannot be parsed.
                        swipeToLoadLayout.finishRefresh();
                        YunduoApiResult<MyMoneyBean> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<MyMoneyBean>>() {
                        });
                        if (apiResult == null) {
                            return;
                        }
                        // A flag of 0 is handled as success; any other value shows the server's
                        // message as a toast.
                        if (apiResult.getFlag() == 0) {
                            List<MyMoneyBean.DataBean> result = apiResult.getData().getData();
                            // An empty first page shows the empty hint, and setData is not called,
                            // so the page number stays at 1.
                            if (CheckUtil.isEmpty(result)) {
                                showEmptyHintView();
                            } else {
                                showContentView();
                                List<MultipleItem<MyPointsHeadBean, MyMoneyBean.DataBean.DataListBean>> list = convertData(result);
                                // Replaces the adapter's data and moves the next page to 2.
                                setData(true, list);
                            }
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, apiResult.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        // Stops the refresh animation on failure; the page number and list are
                        // left unchanged.
                        swipeToLoadLayout.finishRefresh();
                    }
                });
    }

    public void showEmptyHintView() {
        emptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    public void showContentView() {
        emptyView.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Requests mNextRequestPage without cache, so an old page is never appended twice from the
     * cache.
     */
    protected void loadMore() {
        NetManager.getApiData("usersIntegral/getRechargeHistory", getNetParams(), CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // The footer animation is stopped before parsing, so it also stops when
                        // parsing returns null.
                        swipeToLoadLayout.finishLoadMore();
                        YunduoApiResult<MyMoneyBean> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<MyMoneyBean>>() {
                        });
                        if (apiResult == null) {
                            return;
                        }
                        if (apiResult.getFlag() == 0) {
                            List<MyMoneyBean.DataBean> result = apiResult.getData().getData();
                            // A missing list becomes an empty one, so setData still runs, sees
                            // size 0 and turns load-more off.
                            List<MultipleItem<MyPointsHeadBean, MyMoneyBean.DataBean.DataListBean>> list = convertData(result == null ? new ArrayList<MyMoneyBean.DataBean>() : result);
                            setData(false, list);
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, apiResult.getMsg());
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        swipeToLoadLayout.finishLoadMore();
                    }
                });
    }

    /**
     * The last month that got a header. It keeps its value between pages, so a month that
     * continues onto the next page gets no second header.
     */
    private String preKey = "preyKey";

    /**
     * Flattens month groups into adapter items: a type-1 header holding that month's obtain and
     * use totals, followed by one type-2 item for each record. For example, months A with 2
     * records and B with 1 record become header A, two records, header B, one record: five items.
     */
    private List<MultipleItem<MyPointsHeadBean, MyMoneyBean.DataBean.DataListBean>> convertData(List<MyMoneyBean.DataBean> datas) {

        List<MultipleItem<MyPointsHeadBean, MyMoneyBean.DataBean.DataListBean>> multipleItems = new ArrayList<>();

        for (MyMoneyBean.DataBean dataBean : datas) {
            // a header (type 1) starts each new month
            if (!preKey.equals(dataBean.getYearMonth())) {
                preKey = dataBean.getYearMonth();
                MyPointsHeadBean headBean = new MyPointsHeadBean(dataBean.getExtralMap().getObtain(), dataBean.getExtralMap().getUse(), dataBean.getYearMonth());
                MultipleItem<MyPointsHeadBean, MyMoneyBean.DataBean.DataListBean> headMultipleItem = new MultipleItem<>(1, headBean, null);
                multipleItems.add(headMultipleItem);
            }

            List<MyMoneyBean.DataBean.DataListBean> dataBeans = dataBean.getDataList();
            // Records are read without a null check, so a group with a null list would throw here.
            for (MyMoneyBean.DataBean.DataListBean dataListBean : dataBeans) {
                MultipleItem<MyPointsHeadBean, MyMoneyBean.DataBean.DataListBean> item = new MultipleItem<>(2, null, dataListBean);
                multipleItems.add(item);
            }
        }

        return multipleItems;
    }

    /**
     * Builds the base parameters and adds the login token, user id, the page to fetch and
     * PAGE_SIZE. The page is read when this is called, so it must run before setData increments
     * it.
     */
    private JsonObject getNetParams() {
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        params.addProperty("page", mNextRequestPage);
        params.addProperty("pageSize", PAGE_SIZE);
        return params;
    }

    /**
     * size counts converted items, including month headers, not raw records. For example, 3 months
     * with 2 records each is 9 items, which is at least 8, so load-more stays on. One month with 5
     * records is 6 items, so load-more turns off.
     */
    public void setData(boolean isRefresh, List data) {
        // The page advances even when the response was empty.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            // An empty load-more adds nothing; the size check below then turns load-more off.
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }


    /**
     * Fetches the current user, copies the remaining points and the recharge amount into the first
     * stored UserInfo row, saves it, and then redraws the balance.
     */
    private void refreshMyMoney() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        NetManager.getApiData("user/getCurrentUser", params).subscribe(new YunduoProgressSubscriber<Response<String>>(MyMoneyActivity.this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<UserInfoBean> apiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<UserInfoBean>>() {
                });
                // apiResult is used without a null check, unlike the list requests.
                if (apiResult.getFlag() == 0) {
                    // Assumes at least one UserInfo row exists; on an empty table get(0) throws.
                    UserInfo userInfo = mDaoSession.getUserInfoDao().loadAll().get(0);
                    userInfo.setIntegralRemaining(apiResult.getData().getIntegralRemaining());
                    //充值添加
                    userInfo.setRecharge(apiResult.getData().getRecharge());
                    mDaoSession.getUserInfoDao().update(userInfo);
                    initMoney();
                }
            }
        });
    }


    /**
     * Runs on the main thread because it touches views and starts requests that update them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pointsChange(CourseStateChangeEvent event) {
        preKey = "";
        refresh();
        // The list reload and the balance reload run as separate, independent requests.
        refreshMyMoney();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate, so a destroyed activity stops
        // receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
