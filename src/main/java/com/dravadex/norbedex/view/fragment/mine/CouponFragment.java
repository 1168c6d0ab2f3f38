/*
 * Pages through the user's coupons of one status, with pull-to-refresh and load-more. load keeps
 * the next page number and sends it with the status and page size; a success replaces the list on
 * refresh or appends otherwise, then moves the page on. Load-more stays on only while a page comes
 * back full. The status comes from the fragment arguments, so it survives the fragment being
 * recreated.
 */
package com.dravadex.norbedex.view.fragment.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.adapter.CouponListAdapter;
import com.dravadex.norbedex.view.bean.MyCouponBean;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.dravadex.norbedex.view.widget.EmptyHintView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.subsciber.IProgressDialog;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.view.typeEnum.MyCouponEunm;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * A tab of "my coupons": the user's coupons of one status (MyCouponEunm's types), paged. A
 * refresh uses the screen's progress dialog, which the screen may have shown already.
 */
public class CouponFragment extends BaseFragment {
    private static final String KEY_TYPE = "type";
    /**
     * Page size sent with each request; a page that comes back with fewer coupons than this ends
     * load-more.
     */
    private static final int PAGE_SIZE = 10;

    private CouponListAdapter mAdapter;
    private SmartRefreshLayout mRefresh;
    private EmptyHintView mEmpty;
    /**
     * The page the next request asks for; it starts at 1 and goes up after each successful load.
     */
    private int mNextPage = 1;

    public static CouponFragment newInstance(int type) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    private int getType() {
        // Without arguments, the tab shows the coupons not yet used.
        return getArguments() == null ? MyCouponEunm.COUPON_NOT_USED.getType() : getArguments().getInt(KEY_TYPE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_order_list);
        mRefresh = mContentView.findViewById(R.id.swipe_to_load_layout);
        mEmpty = mContentView.findViewById(R.id.my_favorite_empty);
        mEmpty.setHintContent("暂无优惠券");
        RecyclerView list = mContentView.findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is told whether this tab holds not-used coupons.
        mAdapter = new CouponListAdapter(null, getType() == MyCouponEunm.COUPON_NOT_USED.getType(), null);
        list.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mRefresh.setOnRefreshListener(layout -> refresh());
        mRefresh.setOnLoadMoreListener(layout -> load(false));
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        refresh();
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    /** Loads the first page again. */
    public void refresh() {
        // refresh is public and can be called before initView has made the adapter; until then it
        // does nothing.
        if (mAdapter != null) {
            load(true);
        }
    }

    private void load(boolean refresh) {
        if (refresh) {
            // Only a refresh starts again from page 1; load-more keeps the running count.
            mNextPage = 1;
        }
        JsonObject params = BasicBean.newInstance(YunApplation.context);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        params.addProperty("page", mNextPage);
        params.addProperty("pageSize", PAGE_SIZE);
        params.addProperty("type", getType());
        // The progress dialog belongs to the host activity when it offers one, else to this
        // fragment; the refresh flag is passed on with it.
        IProgressDialog progress = getActivity() instanceof IProgressDialog ? (IProgressDialog) getActivity() : this;
        NetManager.getApiData("usersIntegral/getCouponByPage", params).subscribe(new YunduoProgressSubscriber<Response<String>>(progress, refresh) {
            @Override
            protected void onHandleError(Throwable e) {
                super.onHandleError(e);
                // Both indicators are stopped, since the request may come from either gesture.
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
            }

            @Override
            protected void onHandleSuccess(Response<String> response) {
                mRefresh.finishRefresh();
                mRefresh.finishLoadMore();
                YunduoApiResult<MyCouponBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiResult<MyCouponBean>>() {
                        });
                if (result == null || result.getFlag() != 0 || result.getData() == null) {
                    // A body that does not parse shows a null message rather than the server's.
                    noticeError(result == null ? null : result.getMsg());
                    return;
                }
                List<MyCouponBean.DataBean> coupons = result.getData().getData();
                // A refresh replaces the rows even when the new page is empty; load-more appends
                // only when it has coupons.
                if (refresh) {
                    mAdapter.setNewData(coupons);
                } else if (CheckUtil.isNotEmpty(coupons)) {
                    mAdapter.addData(coupons);
                }
                // The page moves on after every success, so after a refresh the next load-more
                // asks for page 2.
                mNextPage++;
                // For example, 10 coupons keep load-more on and 7 turn it off; a last page of
                // exactly 10 leads to one more request, which returns empty and turns it off.
                mRefresh.setEnableLoadMore(coupons != null && coupons.size() >= PAGE_SIZE);
                // The empty hint follows what the adapter holds after the update.
                mEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
