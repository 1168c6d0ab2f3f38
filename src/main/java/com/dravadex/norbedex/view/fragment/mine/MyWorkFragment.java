/*
 * Shows the student's homework list, one status per fragment instance, loaded in pages of 20 from
 * the "wapHomewrok/getMyHomewordList" endpoint and optionally narrowed to one course by
 * commodityId. Pull-to-refresh, becoming visible again and a RefreshMyWorkEvent all set mPage back
 * to 1 and reload with isRefresh true, which replaces the adapter's data. Load-more raises mPage
 * and appends instead. The isRefresh flag travels with each request into its callbacks, where it
 * picks whether to stop the refresh or the load-more spinner, whether an empty page means "no
 * data" or "no more data", and whether a failure rolls mPage back. initView binds the views and
 * registers with EventBus, and onDestroyView unregisters.
 */
package com.dravadex.norbedex.view.fragment.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.view.event.RefreshMyWorkEvent;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.view.adapter.MyWorkFragmentAdapter;
import com.dravadex.norbedex.view.bean.MyWorkBean;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.dravadex.norbedex.view.widget.EmptyHintView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ************************
 * Describe：课堂作业
 */
public class MyWorkFragment extends BaseFragment {
    static String YDHXSTRING = "Example Education Ltd.";

    @BindView(R.id.my_work_rv)
    RecyclerView myWorkRv;
    @BindView(R.id.workLoadLayout)
    SmartRefreshLayout workLoadLayout;
    @BindView(R.id.my_work_empty)
    EmptyHintView myWorkEmpty;

    private MyWorkFragmentAdapter adapter;
    /**
     * Homework status sent as the request's "status" field; it is set only through newInstance.
     */
    private String mState;
    /**
     * Page number of the most recent request, starting at 1; load-more raises it before sending,
     * and a failed load-more lowers it again.
     */
    private int mPage = 1;

    //课程Id,  默认 -1 为全部
    private int commodityId = -1;

    /**
     * Only changes the filter used by later requests; it does not reload by itself.
     */
    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public static MyWorkFragment newInstance(String state) {
        MyWorkFragment fragment = new MyWorkFragment();
        fragment.mState = state;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_work);
        // Binding needs the layout set on the line above, because it looks views up in
        // mContentView.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        EventBus.getDefault().register(this);
        initData();
    }

    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
    }

    /**
     * The first load runs as a refresh. Load-more is enabled even when the content does not fill
     * the screen, so a short first page can still trigger page 2.
     */
    private void initData() {
        getHttpData2(mState, mPage, true, commodityId);
        workLoadLayout.setEnableLoadMore(true);
        workLoadLayout.setEnableLoadMoreWhenContentNotFull(true);
        myWorkRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyWorkFragmentAdapter(null, getActivity());
        myWorkRv.setAdapter(adapter);
    }

    /**
     * Builds the JSON parameters on top of BasicBean's base object, with page and pageSize sent as
     * strings, and bypasses the cache so each call reaches the server.
     */
    public void getHttpData2(String state, int page, boolean isRefresh, int commodityId) {
        JsonObject bean = BasicBean.newInstance();
        bean.addProperty("token", Setting.getInstance().getToken());
        bean.addProperty("status", state);
        bean.addProperty("page", String.valueOf(page));
        bean.addProperty("pageSize", "20");
        // The commodityId field is left out entirely for -1 rather than sent as -1.
        if (commodityId != -1) {
            bean.addProperty("commodityId", commodityId);
        }
        NetManager.getApiData("wapHomewrok/getMyHomewordList", bean, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiResult<MyWorkBean> result = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiResult<MyWorkBean>>() {
                                });
                        // Stopping the spinner before any branching means every success path ends
                        // it, including the error-toast paths.
                        dissmisRefresh(isRefresh);
                        if (CheckUtil.isNotEmpty(result)) {
                            if (CheckUtil.isNotEmpty(result.getData())) {
                                if (CheckUtil.isNotEmpty(result.getData().getStudentHomeworkList())) {
                                    myWorkEmpty.setVisibility(View.GONE);
                                    workLoadLayout.setVisibility(View.VISIBLE);
                                    setWorkListData(result.getData().getStudentHomeworkList(), isRefresh);
                                } else {
                                    // An empty first page means there is no homework at all, so
                                    // the list area is swapped for the hint. An empty later page
                                    // only means the previous page was the last, so the footer is
                                    // told there is no more data.
                                    if (isRefresh) {
                                        showEmptyHintView();
                                        workLoadLayout.setVisibility(View.GONE);
                                    } else if (CheckUtil.isNotEmpty(workLoadLayout)) {
                                        workLoadLayout.setNoMoreData(true);
                                    }
                                }
                            } else {
                                // A result without data gets the same "data error" toast as a
                                // result that failed to parse.
                                YDToastUtil.showStringToast(getActivity(), "数据错误");
                            }
                        } else {
                            YDToastUtil.showStringToast(getActivity(), "数据错误");
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable throwable) {
                        super.onHandleError(throwable);
                        dissmisRefresh(isRefresh);
                        // The rollback applies only when mPage still equals the failed page, so it
                        // does not undo a refresh or load that changed mPage meanwhile. Example:
                        // load-more moves mPage to 3, page 3 fails, mPage becomes 2, and the next
                        // load-more asks for page 3 again. A failed refresh leaves mPage at 1.
                        if (!isRefresh && mPage == page) {
                            mPage = page - 1;
                        }
                    }
                });

    }

    /**
     * Refresh replaces the adapter's list; load-more appends to it.
     */
    private void setWorkListData(List<MyWorkBean.StudentHomeworkListBean> list, boolean isRefresh) {
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
    }

    /**
     * After a refresh the no-more-data flag is cleared, so load-more works again once an earlier
     * load had hit the last page. The null checks let this run after the views have been unbound.
     */
    private void dissmisRefresh(boolean isRefresh) {
        if (isRefresh) {
            if (CheckUtil.isNotEmpty(workLoadLayout)) {
                workLoadLayout.finishRefresh();
                workLoadLayout.setNoMoreData(false);
            }
        } else {
            if (CheckUtil.isNotEmpty(workLoadLayout))
                workLoadLayout.finishLoadMore();
        }
    }

    private void showEmptyHintView() {
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        spanBuild.append(new SpecialTextUnit("暂无数据!"));
        myWorkEmpty.setHintContent(spanBuild.build());
        myWorkEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        workLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage is raised before the request, so the error callback can recognise this
                // page and roll back.
                mPage += 1;
                getHttpData2(mState, mPage, false, commodityId);
            }
        });
        workLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                getHttpData2(mState, mPage, true, commodityId);
            }
        });
    }

    /**
     * Each time the fragment becomes visible again it reloads from page 1.
     */
    @Override
    public void onUserVisible() {
        mPage = 1;
        getHttpData2(mState, mPage, true, commodityId);
    }

    @Override
    public void onFirstUserVisible(boolean visibleIsFirst) {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onDestroyView() {
        // Registered with each view in initView, so the view's end ends it too.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread. Flag 1 shows a submission-success toast, and flag 2 switches the
     * course filter to the event's id. Any flag, these two or another, then reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMyWorkEvent(RefreshMyWorkEvent event) {
        if (event.getFlag() == 1) {
            YDToastUtil.showStringToast(YunApplation.context, "作业提交成功");
        } else if (event.getFlag() == 2) {
            commodityId = event.getId();
        }
        mPage = 1;
        getHttpData2(mState, mPage, true, commodityId);
    }
}
