/*
 * One page of a tabbed list of training plans. Its pull gestures load nothing by themselves: they
 * post a refresh or load-more event on the default EventBus, and pages come back through
 * upPackageData. That method swaps or appends the rows, shows or hides the empty hint, stops both
 * indicators and turns load-more on or off by the page size. The title argument only forms the
 * text of the empty hint.
 */
package com.dravadex.norbedex.view.fragment.trainingplan;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;

import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.TrainingPlanBean;
import com.norbedex.edu.view.event.CourseLoadMoreEvent;
import com.norbedex.edu.view.event.CourseRreshListenerEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.adapter.TrainingPlanListAdapter;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.dravadex.norbedex.view.fragment.presenter.TrainingPlanListPrenster;
import com.dravadex.norbedex.view.widget.EmptyHintView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * One page of the plan list. Pulling down or up asks the list screen (by event) for the first or
 * the next page; the pages come back through upPackageData. A tap opens the plan.
 */
public class TrainingPlanListTabLayoutViewPagerFragment extends BaseFragment {
    private SmartRefreshLayout mRefresh;
    private EmptyHintView mEmpty;
    private TrainingPlanListAdapter mAdapter;

    public static TrainingPlanListTabLayoutViewPagerFragment newInstance(String title) {
        TrainingPlanListTabLayoutViewPagerFragment fragment = new TrainingPlanListTabLayoutViewPagerFragment();
        Bundle bundle = new Bundle();
        // initView reads it back for the empty hint; a title X gives "暂无X".
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_training_plan_list_page);
        mRefresh = mContentView.findViewById(R.id.tp_list_refresh);
        mEmpty = mContentView.findViewById(R.id.tp_list_empty);
        // requireArguments throws for a page made without arguments, so pages should come from
        // newInstance.
        mEmpty.setHintContent("暂无" + requireArguments().getString("title", ""));
        RecyclerView list = mContentView.findViewById(R.id.tp_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TrainingPlanListAdapter();
        list.setAdapter(mAdapter);
        // Load-more stays off until a full page arrives in upPackageData.
        mRefresh.setEnableLoadMore(false);
    }

    @Override
    protected void setListener() {
        // Each gesture only posts its event with the value it carries; the loading is done by
        // whoever subscribes on the default bus.
        mRefresh.setOnRefreshListener(layout -> EventBus.getDefault().post(new CourseRreshListenerEvent(2)));
        mRefresh.setOnLoadMoreListener(layout -> EventBus.getDefault().post(new CourseLoadMoreEvent(3)));
        // The row at the tapped position supplies the plan id for the detail screen.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ModeController.startTrainingPlanDetailActivity(mAdapter.getItem(position).getId()));
    }

    /**
     * A page of plans: the first page replaces the rows (none: the empty hint), a later one adds
     * to them. A page shorter than the page size is the last.
     */
    public void upPackageData(List<TrainingPlanBean> list, boolean isRefresh) {
        // Before initView there is no adapter, and the page is dropped without touching the
        // indicators.
        if (mAdapter == null) {
            return;
        }
        // A first page replaces every row; a null or empty one shows the empty hint.
        if (isRefresh) {
            mAdapter.setNewData(list);
            mEmpty.setVisibility(CheckUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
        } else if (CheckUtil.isNotEmpty(list)) {
            // An empty later page adds nothing and leaves the empty hint as it was.
            mAdapter.addData(list);
        }
        // Both indicators are stopped whatever the page held, so neither spinner keeps turning
        // after an answer.
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        // A page of at least PAGE_SIZE rows keeps load-more on; PAGE_SIZE - 1 rows, or null, turns
        // it off as the last page.
        mRefresh.setEnableLoadMore(list != null && list.size() >= TrainingPlanListPrenster.PAGE_SIZE);
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }
}
