/*
 * refresh and loadMore both go through load, which merges the filter into the base request fields
 * and adds paging. It then hands the plans to the list page, along with the pager position and
 * whether they start a new list. Failures and errors still call the page, with an empty list, so
 * it can end its loading state.
 */
package com.dravadex.norbedex.view.fragment.presenter;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.PlanPageResponseBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.fragment.trainingplan.TrainingPlanListFragment;
import com.dravadex.norbedex.view.fragment.trainingplan.TrainingPlanListTypeFragment;

import java.util.ArrayList;
import java.util.Map;

/**
 * Pages the plan list (course/api/plan/page) with the filter in mParams (the filter panel's, when
 * none is set), PAGE_SIZE plans a page, into the list page at the pager's position.
 */
public class TrainingPlanListPrenster {
    public static final int PAGE_SIZE = 10;

    private final TrainingPlanListFragment mView;
    private final TrainingPlanListTypeFragment mTypeFragment;
    public JsonObject mParams;
    /**
     * Captured when a request starts, so a reply goes to the position that asked even if
     * setVpPosition has changed since.
     */
    private int mVpPosition;
    /** The last page delivered. */
    private int mPageNum = 1;

    /** The calls go through NetManager's static API; the host's client is not needed. */
    public TrainingPlanListPrenster(NetManager netManager, TrainingPlanListFragment view,
                                    TrainingPlanListTypeFragment typeFragment) {
        mView = view;
        mTypeFragment = typeFragment;
    }

    public void setVpPosition(int position) {
        mVpPosition = position;
    }

    public void refresh() {
        load(1);
    }

    public void loadMore() {
        load(mPageNum + 1);
    }

    private void load(int pageNum) {
        JsonObject params = BasicBean.newInstance();
        // While mParams is null, the filter panel is read afresh on each call.
        JsonObject filter = mParams != null ? mParams : mTypeFragment.genAddParams();
        for (Map.Entry<String, com.google.gson.JsonElement> e : filter.entrySet()) {
            params.add(e.getKey(), e.getValue());
        }
        // Paging fields go in after the filter, replacing any filter keys of the same name.
        params.addProperty("pageNum", pageNum);
        params.addProperty("limit", PAGE_SIZE);
        int position = mVpPosition;
        NetManager.getApiData("course/api/plan/page", params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<PlanPageResponseBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiResult<PlanPageResponseBean>>() {
                        });
                if (result != null && result.isSuccess() && result.getData() != null) {
                    // Only a successful reply moves the counter. Example: after a refresh (page
                    // 1), loadMore asks for page 2 and stores 2 on success; if page 2 fails, it is
                    // asked for again next time.
                    mPageNum = pageNum;
                    mView.getContentData(result.getData().getRecords(), position, pageNum == 1);
                } else {
                    mView.noticeError(result == null ? null : result.getMsg());
                    // Sent as not the first page, even when the failed call was a refresh.
                    mView.getContentData(new ArrayList<>(), position, false);
                }
            }

            @Override
            protected void onHandleError(Throwable e) {
                // The same empty delivery as a failed reply, made after the base handler has run.
                super.onHandleError(e);
                mView.getContentData(new ArrayList<>(), position, false);
            }
        });
    }
}
