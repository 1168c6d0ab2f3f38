/*
 * Shows one training plan, fetched by the id in the intent. loadPlan asks course/api/plan/detail,
 * then fills the title, the header and the bottom bar, and only then calls loadStages, whose reply
 * builds the pager's tabs, so every tab is created after mPlan is set. The favourite button sends
 * an add or a remove request and, on success, flips mPlan's flag and redraws the bar. The buy
 * button hands the plan's commodity id to the cashier. A CourseStateChangeEvent from the event bus
 * runs the whole chain again, rebuilding the header, bar and tabs from fresh data.
 */
package com.dravadex.norbedex.view.activity.trainingplan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.PlanStagesResponseBean;
import com.norbedex.edu.net.response.bean.TrainingPlanBean;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.event.CourseStateChangeEvent;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.base.BaseStatusBarDarkFontActivity;
import com.dravadex.norbedex.view.activity.coursePackage.CoursePackageDetailActivity;
import com.dravadex.norbedex.view.adapter.BasePagerAdapter;
import com.dravadex.norbedex.view.fragment.trainingplan.TrainingPlanStageMode1Fragment;
import com.dravadex.norbedex.view.fragment.trainingplan.TrainingPlanStageMode2Fragment;
import com.dravadex.norbedex.view.fragment.trainingplan.TrainingPlanStageMode3Fragment;
import com.dravadex.norbedex.view.fragment.trainingplan.TrainingPlanStageMode4Fragment;
import com.dravadex.norbedex.view.fragment.trainingplan.TrainingPlanStageModeBaseFragment;
import com.dravadex.norbedex.view.widget.Home4SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 培训计划详情: the header (TrainingPlanDetailTitleView: bought, the validity and the counts;
 * not bought, the price and the buyers), then tabs: all the stages, each stage's courses, and the
 * courses outside the stages. The plan's style (leanMode 1 to 4) picks how the tabs draw them.
 * Below, the favourite toggle and, while the plan is not bought, the buy button.
 */
public class TrainingPlanDetailActivity extends BaseStatusBarDarkFontActivity {
    public static final String PATH = "/yd/TrainingPlanDetailActivity";
    /**
     * Intent extra that holds the plan id as a long.
     */
    public static final String KEY_ID = "trainingPlanId";

    /**
     * Read once in onCreate; every request about the plan sends it, as "id" or as "cpId".
     */
    private long mPlanId;
    /**
     * Null until the first detail reply succeeds, so buy and toggleFavourite do nothing before
     * then; each successful reload replaces it.
     */
    private TrainingPlanBean mPlan;
    private TextView mTitle;
    private TrainingPlanDetailTitleView mHeader;
    private Home4SlidingTabLayout mTabs;
    private ViewPager mPager;
    private TextView mCollect;
    private TextView mBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_plan_detail);
        findViewById(R.id.tp_detail_back).setOnClickListener(v -> finish());
        mTitle = findViewById(R.id.tp_detail_title);
        mHeader = findViewById(R.id.tp_detail_header);
        mTabs = findViewById(R.id.tp_detail_tabs);
        mPager = findViewById(R.id.tp_detail_pager);
        mCollect = findViewById(R.id.tp_detail_collect);
        mCollect.setOnClickListener(v -> toggleFavourite());
        mBuy = findViewById(R.id.tp_detail_buy);
        mBuy.setOnClickListener(v -> buy());
        // A missing extra gives 0, and that id is still sent with the requests.
        mPlanId = getIntent().getLongExtra(KEY_ID, 0);
        loadPlan();
        // The request has only been started at this point; its reply comes later through the
        // subscriber, and onDestroy undoes this registration.
        EventBus.getDefault().register(this);
    }

    /** Paid (the pay result page says so): the plan is loaded again, bought. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseStateChange(CourseStateChangeEvent event) {
        loadPlan();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here keeps the bus from holding and calling a finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** True once the plan is loaded and the user has bought it. */
    public boolean isHasBuy() {
        return mPlan != null && mPlan.hasBuy();
    }

    /**
     * BasicBean's base fields plus the plan id; both the detail request and the stages request use
     * it.
     */
    private JsonObject planParams() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("id", mPlanId);
        return params;
    }

    private void loadPlan() {
        // NO_CACHE makes each call, including the reload after a payment, read the server's
        // current state.
        NetManager.getApiData("course/api/plan/detail", planParams(), CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<TrainingPlanBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<TrainingPlanBean>>() {
                                });
                        // A failed parse, a failure flag or missing data all stop here with the
                        // server's message (null when nothing parsed), leaving any earlier plan
                        // and tabs on screen.
                        if (result == null || !result.isSuccess() || result.getData() == null) {
                            noticeError(result == null ? null : result.getMsg());
                            return;
                        }
                        mPlan = result.getData();
                        mTitle.setText(mPlan.getName());
                        mHeader.setData(mPlan);
                        showBar();
                        // Called only after mPlan is set, because newTab reads its leanMode for
                        // each page.
                        loadStages();
                    }
                });
    }

    /** The favourite's state; the buy button, with the price, while the plan is not bought. */
    private void showBar() {
        mCollect.setText(mPlan.isHasCol() ? "已收藏" : getString(R.string.now_uncollect));
        mBuy.setVisibility(mPlan.hasBuy() ? View.GONE : View.VISIBLE);
        // A price above 0 shows the buy text followed by the formatted price; a price of 0 or less
        // shows the join text instead.
        double price = mPlan.getRealPrice();
        mBuy.setText(price > 0 ? getString(R.string.now_buy) + " ￥" + CommonUtil.covertYuanToString(price)
                : getString(R.string.join_for_study));
    }

    /** False, after sending a guest to log in. */
    private boolean loggedIn() {
        // A stored user id of -1 marks a guest.
        if (Setting.getInstance().getUserId() == -1) {
            ModeController.startLogin(this);
            return false;
        }
        return true;
    }

    /** Buying the plan starts at the cashier, as an order of the plan's package. */
    private void buy() {
        // Before the detail loads there is no commodity id, so a tap is ignored.
        if (mPlan != null) {
            CoursePackageDetailActivity.toCashier(this, mPlan.getCommodityId(), mPlanId);
        }
    }

    /** Adds the plan to the favourites, or removes it from them. */
    private void toggleFavourite() {
        // The missing-plan check comes first, so a guest is sent to log in only once the plan is
        // shown.
        if (mPlan == null || !loggedIn()) {
            return;
        }
        // The current flag sets the direction: a favourite plan is removed, any other is added.
        boolean remove = mPlan.isHasCol();
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("userId", Setting.getInstance().getUserId());
        // The remove call takes cpId as a JSON array of ids, here holding one, while the add call
        // takes a single number.
        if (remove) {
            JsonArray ids = new JsonArray();
            ids.add(mPlanId);
            params.add("cpId", ids);
        } else {
            params.addProperty("cpId", mPlanId);
        }
        NetManager.getApiData(remove ? "coursePackage/delCollClassPackage" : "coursePackage/collClassPackage", params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<JsonObject>>() {
                                });
                        if (result == null || !result.isSuccess()) {
                            noticeError(result == null ? null : result.getMsg());
                            return;
                        }
                        // noticeError shows the success text too; after it the local flag is
                        // flipped without reloading the plan, and showBar redraws the label.
                        noticeError(remove ? "取消收藏成功" : "收藏成功");
                        mPlan.setHasCol(!remove);
                        showBar();
                    }
                });
    }

    private void loadStages() {
        NetManager.getApiData("course/api/plan/stages", planParams(), CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiResult<PlanStagesResponseBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiResult<PlanStagesResponseBean>>() {
                                });
                        // Same checks as loadPlan; on failure the tabs from an earlier load stay.
                        if (result == null || !result.isSuccess() || result.getData() == null) {
                            noticeError(result == null ? null : result.getMsg());
                            return;
                        }
                        showTabs(result.getData());
                    }
                });
    }

    private void showTabs(PlanStagesResponseBean data) {
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The all-stages tab is always present, with an empty list when the reply has none.
        pages.add(newTab().withStages(CheckUtil.isNotEmpty(data.getAllStage()) ? data.getAllStage() : new ArrayList<>()));
        titles.add("全部阶段");
        if (data.getMap() != null) {
            // One tab per map entry, titled by its key, in the map's iteration order; a null
            // course list becomes an empty one. Example: two stages plus a non-empty outStage give
            // four tabs: 全部阶段, the two stages and 其他课程.
            for (Map.Entry<String, List<CourseBean>> stage : data.getMap().entrySet()) {
                pages.add(newTab().withCourses(stage.getValue() != null ? stage.getValue() : new ArrayList<>()));
                titles.add(stage.getKey());
            }
        }
        // The extra tab appears only when there are courses outside the stages.
        if (CheckUtil.isNotEmpty(data.getOutStage())) {
            pages.add(newTab().withCourses(data.getOutStage()));
            titles.add("其他课程");
        }
        // A new adapter for each load; pages and titles are filled in the same order, so each
        // title matches its page.
        mPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), pages) {
            @Override
            public long getItemId(int position) {
                // each load's pages under their own tags, so that a reload shows its own pages
                return System.identityHashCode(pages.get(position));
            }
        });
        // titles holds exactly one entry per page, in page order.
        mTabs.setViewPager(mPager, titles.toArray(new String[0]));
    }

    /** A tab in the plan's style. */
    private TrainingPlanStageModeBaseFragment newTab() {
        // mPlan must be non-null here. Any leanMode other than 2, 3 or 4, 1 included, gets the
        // mode-1 fragment.
        switch (mPlan.getLeanMode()) {
            case 2:
                return new TrainingPlanStageMode2Fragment();
            case 3:
                return new TrainingPlanStageMode3Fragment();
            case 4:
                return new TrainingPlanStageMode4Fragment();
            default:
                return new TrainingPlanStageMode1Fragment();
        }
    }
}
