/*
 * Lists one state of the user's training plans from course/api/plan/myPlan. The state is fixed at
 * construction, and the sort order is read from MyTrainingPlanActivity on each request. load(n)
 * casts the host returned by requireActivity(), so the fragment must sit in a
 * MyTrainingPlanActivity. On a successful reply with data, load records n, pushes the studying,
 * expired and removed counts to the activity's tab titles, and gives the rows to showPage. Page 1
 * replaces the adapter's rows and decides the empty hint, later pages append, and refresh and
 * first visibility ask for page 1 while pull-up asks for page + 1.
 */
package com.dravadex.norbedex.view.fragment.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.view.activity.mine.MyTrainingPlanActivity;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.dravadex.norbedex.view.widget.EmptyHintView;
import com.google.gson.JsonObject;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.bean.MyPlanListResponseBean;
import com.norbedex.edu.net.response.bean.MyTrainingPlanBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * One tab of 我的培养计划: the user's plans in one state (1 learning, 2 expired, 3 taken off
 * sale), a page of 20 at a time. Every reply also carries the three counts, which go into the
 * tab titles.
 */
public class MyTrainingPlanFragment extends BaseFragment {
    /**
     * Rows per request; a shorter reply disables load-more.
     */
    static final int PAGE_SIZE = 20;

    /**
     * Plan state sent as status; it stays 0 when the no-argument constructor was used.
     */
    private int type;
    private SmartRefreshLayout refreshLayout;
    private EmptyHintView emptyView;
    private PlanAdapter adapter;
    /**
     * Last page applied; it advances only on success.
     */
    private int page = 1;

    public MyTrainingPlanFragment() {
    }

    /**
     * Takes the state that is sent as status; the lint suppression covers a fragment constructor
     * with arguments.
     */
    @SuppressLint("ValidFragment")
    public MyTrainingPlanFragment(int type) {
        this.type = type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_training_plan);
        refreshLayout = mContentView.findViewById(R.id.swipeToLoadLayout);
        emptyView = mContentView.findViewById(R.id.plan_empty);
        RecyclerView list = mContentView.findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PlanAdapter();
        list.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
        // Opens the tapped plan by its id through ModeController.
        adapter.setOnItemClickListener((a, view, position) ->
                ModeController.startTrainingPlanDetailActivity(adapter.getItem(position).getId()));
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        load(1);
    }

    private void load(int wanted) {
        // Read once per request and captured by the callback, which uses it for the tab titles.
        MyTrainingPlanActivity activity = (MyTrainingPlanActivity) requireActivity();
        JsonObject params = BasicBean.newInstance(activity);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("status", type);
        // Read from the activity at request time, so a changed sort takes effect on the next load.
        params.addProperty("sort", activity.getSort());
        params.addProperty("pageIndex", wanted);
        params.addProperty("pageSize", PAGE_SIZE);
        NetManager.getApiData("course/api/plan/myPlan", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<MyPlanListResponseBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<MyPlanListResponseBean>>() {});
                        // A successful reply without a data object is also treated as an error,
                        // since the counts and rows both come from it.
                        if (result == null || !result.isSuccess() || result.getData() == null) {
                            noticeError(result == null ? null : result.getMsg());
                            return;
                        }
                        MyPlanListResponseBean data = result.getData();
                        // Set only on this success path; for example, a successful page 2 makes
                        // the next pull ask for 3.
                        page = wanted;
                        // Every page's reply refreshes the three counts, not only page 1.
                        activity.updateTabTitle(data.getStudyingNum(), data.getExpiredNum(), data.getRemovedNum());
                        showPage(wanted == 1, data.getRows());
                    }

                    @Override
                    protected void onHandleComplete() {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void showPage(boolean first, List<MyTrainingPlanBean> rows) {
        int size = rows == null ? 0 : rows.size();
        if (first) {
            // Page 1 replaces everything, even with a null list, and alone decides the empty hint.
            adapter.setNewData(rows);
            emptyView.setHintContent(getString(R.string.mine2_no_plan));
            emptyView.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        } else if (size > 0) {
            // Later non-empty pages are appended; an empty one only disables load-more below.
            adapter.addData(rows);
        }
        // A short page is the last one.
        refreshLayout.setEnableLoadMore(size >= PAGE_SIZE);
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    /**
     * Binds a plan row: name, progress text, validity and cover.
     */
    private static class PlanAdapter extends BaseQuickAdapter<MyTrainingPlanBean, BaseViewHolder> {
        PlanAdapter() {
            super(R.layout.item_my_training_plan, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyTrainingPlanBean item) {
            // A plan not yet started may come without progress: it has learnt 0%.
            String percent = TextUtils.isEmpty(item.getTotalPercent()) ? "0" : item.getTotalPercent();
            // tv_validity gets the text, and setGone gets true exactly when getYxq() is non-empty.
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_progress, mContext.getString(R.string.mine2_plan_progress, percent))
                    .setText(R.id.tv_validity, item.getYxq())
                    .setGone(R.id.tv_validity, !TextUtils.isEmpty(item.getYxq()));
            // img_default shows while the cover loads and when loading fails.
            Glide.with(mContext).load(item.getCover()).placeholder(R.mipmap.img_default)
                    .error(R.mipmap.img_default).into((ImageView) helper.getView(R.id.iv_cover));
        }
    }
}
