/*
 * The four public calls differ only in endpoint, row type and page number, and all pass through
 * load. load builds the request, calls the server and writes the reply straight into the host
 * activity's adapter, swipe layout and views. One page counter serves both endpoints, so after
 * switching between courses and packages a refresh has to come before load-more.
 */
package com.dravadex.norbedex.view.fragment.presenter;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiListResult;
import com.norbedex.edu.net.response.bean.CourseNewBean;
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.course.HomeMode5CourseOrCoursePkActivity;

import java.util.List;

/**
 * Pages the skin-mode-5 course screen's list: courses (course/list) or packages
 * (course/classPackage/list), filtered by mParams, ten a page. A refresh replaces the rows, a
 * load-more adds the next page; an empty first page shows the screen's empty hint.
 */
public class CourseOrCoursePkPrenster {
    static String YDHXSTRING = "示例公司";
    static final int PAGE_SIZE = 10;

    private final HomeMode5CourseOrCoursePkActivity mActivity;
    private final NetManager mNetManager;
    /**
     * Extra filter fields set by the caller; may stay null.
     */
    public JsonObject mParams;
    /**
     * The last page shown; reset by every refresh, and advanced only by a load-more that brought
     * rows.
     */
    private int mPageIndex = 1;

    public CourseOrCoursePkPrenster(HomeMode5CourseOrCoursePkActivity activity, NetManager netManager) {
        mActivity = activity;
        mNetManager = netManager;
    }

    public void courseRefresh() {
        load("course/list", 1, new TypeToken<YunduoApiListResult<CourseNewBean>>() {
        });
    }

    public void courseLoadMore() {
        load("course/list", mPageIndex + 1, new TypeToken<YunduoApiListResult<CourseNewBean>>() {
        });
    }

    public void coursePkRefresh() {
        load("course/classPackage/list", 1, new TypeToken<YunduoApiListResult<CoursePackageNewBean>>() {
        });
    }

    public void coursePkLoadMore() {
        load("course/classPackage/list", mPageIndex + 1, new TypeToken<YunduoApiListResult<CoursePackageNewBean>>() {
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void load(String path, int pageIndex, TypeToken<YunduoApiListResult<T>> type) {
        JsonObject params = BasicBean.newInstance(mActivity);
        if (mParams != null) {
            // Caller filters are copied over the base fields, and the user and paging fields are
            // added after them, so those three win over any filter key of the same name.
            for (String key : mParams.keySet()) {
                params.add(key, mParams.get(key));
            }
        }
        params.addProperty("userId", Setting.getInstance().getUserId());
        params.addProperty("pageIndex", pageIndex);
        params.addProperty("pageSize", PAGE_SIZE);
        NetManager.getApiData(path, params, CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<T> result = JsonUtil.json2Bean(response.body(), type);
                // Both the refresh and the load-more indicators are stopped before the result is
                // checked, so neither keeps spinning after a failed reply.
                finish();
                if (result == null || !result.isSuccess()) {
                    // An unparsable reply passes null as the message.
                    mActivity.noticeError(result == null ? null : result.getMsg());
                    return;
                }
                List<T> data = result.getData();
                if (pageIndex == 1) {
                    mPageIndex = 1;
                    if (CheckUtil.isEmpty(data)) {
                        mActivity.mCourseOrCoursePkListAdapter.setNewData(null);
                        mActivity.showEmptyHintView();
                        return;
                    }
                    mActivity.showCourseView();
                    mActivity.mCourseOrCoursePkListAdapter.setNewData(data);
                } else if (CheckUtil.isNotEmpty(data)) {
                    mPageIndex = pageIndex;
                    mActivity.mCourseOrCoursePkListAdapter.addData(data);
                }
                // Load-more stays on while fewer rows are shown than the server's total: with a
                // total of 25, pages 1 and 2 give 20 rows and keep it on, and page 3 reaches 25
                // and turns it off.
                mActivity.swipeToLoadLayout.setEnableLoadMore(mActivity.mCourseOrCoursePkListAdapter.getData().size() < result.getTotalCount());
            }

            @Override
            protected void onHandleError(Throwable t) {
                // The indicators are stopped before the base subscriber handles the error.
                finish();
                super.onHandleError(t);
            }
        });
    }

    private void finish() {
        mActivity.swipeToLoadLayout.finishRefresh();
        mActivity.swipeToLoadLayout.finishLoadMore();
    }
}
