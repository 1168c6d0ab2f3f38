/*
 * Lists a subject's chapters page by page from the question-bank service. The category and subject
 * ids come from the host YdTk2ChapterActivity. A refresh resets currentPage to 1 before fetching,
 * and load-more fetches currentPage as it stands. fillData either replaces or appends the rows,
 * advances the page after a non-empty answer, and switches load-more on only after a full page.
 * updateNullView ends both indicators and lets the empty view decide what to show, with a retry
 * that refreshes from the first page. A tap either resumes an unfinished ordered exercise or
 * creates a new one on the server and opens it.
 */
package com.dravadex.norbedex.view.fragment.tkTwo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;
import cn.hungbot.mingdegk.edu.net.UrlList;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2ChapterActivity;
import com.dravadex.norbedex.view.adapter.Tk2ChapterTwoAdapter;
import com.dravadex.norbedex.view.bean.Tk2ChapterBean;
import com.dravadex.norbedex.view.bean.Tk2LastExerciseBean;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.dravadex.norbedex.view.widget.YdTk2NullView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.TkApiResult;
import com.norbedex.edu.net.response.bean.Tk2ListBean;
import com.norbedex.edu.net.subsciber.ApiTikuSubscriber;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.view.typeEnum.RequestType;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseSatusEnum;
import com.norbedex.edu.view.typeEnum.YdTk2ExerciseTypeEnum;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

/**
 * 顺序练习: the subject's chapters with how far the user has gone through each in order; a tap
 * goes on with the unfinished ordered exercise or starts one. Guests can't practise in order.
 */
public class YdTk2ChapterTwoFragment extends BaseFragment {

    /**
     * Both the page size requested and the test for more pages: an answer shorter than this ends
     * load-more.
     */
    private static final int PAGE_SIZE = 16;
    private SmartRefreshLayout swipeToLoadLayout;
    private YdTk2NullView emptyView;
    private Tk2ChapterTwoAdapter mAdapter;
    /**
     * Set only when the host is a YdTk2ChapterActivity; getChapter reads it without a check, so
     * this fragment expects that host.
     */
    private YdTk2ChapterActivity chapterActivity;
    /**
     * The next page to request; it starts at 1 and grows only after a page that returned rows.
     */
    private int currentPage = 1;

    public static YdTk2ChapterTwoFragment newInstance() {
        return new YdTk2ChapterTwoFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof YdTk2ChapterActivity) {
            chapterActivity = (YdTk2ChapterActivity) activity;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.base_list_view);
        swipeToLoadLayout = mContentView.findViewById(R.id.swipe_load_layout);
        emptyView = mContentView.findViewById(R.id.yd_tk2_id_null_view);
        RecyclerView recyclerView = mContentView.findViewById(R.id.swipe_target);
        mAdapter = new Tk2ChapterTwoAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        swipeToLoadLayout.setOnRefreshListener(layout -> {
            currentPage = 1;
            getChapter();
        });
        swipeToLoadLayout.setOnLoadMoreListener(layout -> getChapter());
        // Starting a refresh here runs the refresh listener, so the first page loads as soon as
        // the listeners are in place.
        swipeToLoadLayout.autoRefresh();
    }

    /**
     * Checks for null because this can be called before initView has found the layout, and in that
     * case it does nothing.
     */
    public void autoRefresh() {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.autoRefresh();
        }
    }

    private void getChapter() {
        Map<String, String> map = BasicBean.getBaseMap();
        map.put("page", String.valueOf(currentPage));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        // Both ids come from the host activity on every request, so the list always follows the
        // activity's current category and subject.
        map.put("categoryId", String.valueOf(chapterActivity.getCategoryId()));
        map.put("subjectId", String.valueOf(chapterActivity.getSubjectId()));
        NetTikuManager.getApiDataNoCache("question/v1/question/front/chapterpoint/findChapterPage", map)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> result) {
                        TkApiResult<Tk2ListBean<Tk2ChapterBean>> tkApiResult = JsonUtil.json2Bean(result.body(),
                                new TypeToken<TkApiResult<Tk2ListBean<Tk2ChapterBean>>>() {
                                });
                        // The service's success code is 1; anything else, or an answer that can't
                        // be parsed, counts as a failure.
                        if (tkApiResult != null && tkApiResult.getCode() == 1) {
                            fillData(tkApiResult.getData().getRecords());
                        } else {
                            noticeError(tkApiResult == null ? null : tkApiResult.getMessage());
                            // A failure keeps the rows already shown and leaves currentPage alone,
                            // so the next load-more asks for the same page again.
                            updateNullView(RequestType.REQUESTFAIL);
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        super.onHandleError(e);
                        updateNullView(RequestType.REQUESTFAIL);
                    }
                });
    }

    private void fillData(List<Tk2ChapterBean> records) {
        // Traced: page 1 with 16 rows replaces the list, turns load-more on and moves to page 2;
        // page 2 with 5 rows appends them, turns load-more off and moves to page 3. An empty page
        // 1 clears the list and stays on page 1.
        int count = records == null ? 0 : records.size();
        swipeToLoadLayout.setEnableLoadMore(count >= PAGE_SIZE);
        if (currentPage == 1) {
            mAdapter.setNewData(records);
        } else if (count > 0) {
            mAdapter.addData(records);
        }
        if (count > 0) {
            currentPage++;
        }
        updateNullView(RequestType.REQUESTSUCCESS);
    }

    private void updateNullView(RequestType requestType) {
        // Both indicators are ended because either a refresh or a load-more may have started this
        // request.
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
        // The empty view is given all the rows now in the adapter, not just this page's; its retry
        // hides it and refreshes from page 1.
        emptyView.showView(mAdapter.getData(), requestType, v -> {
            emptyView.setVisibility(View.GONE);
            autoRefresh();
        });
    }

    /**
     * The adapter is created with this fragment and calls here when a chapter is tapped.
     */
    public void onClickItem(Tk2ChapterBean item) {
        // Guests are turned away before any status check or request.
        if (Setting.getInstance().isUnValidUser()) {
            noticeError("请先登录后再进行顺序练习");
            return;
        }
        // A chapter whose last ordered record is still in progress reopens that record directly,
        // with no request.
        if (item.getLastOrderRecordStatus() == YdTk2ExerciseSatusEnum.EXERCISING_ORDER.getCode()) {
            ModeController.startYdTk2TopicActivityActivity(getContext(), YdTk2ExerciseTypeEnum.ORDER_EXERCISE,
                    item.getLastOrderRecordId());
            return;
        }
        JsonObject params = BasicBean.newInstance();
        params.addProperty("categoryId", item.getCategoryId());
        params.addProperty("subjectId", item.getSubjectId());
        params.addProperty("chapterId", item.getId());
        params.addProperty("sectionId", 0);
        params.addProperty("exerciseType", YdTk2ExerciseTypeEnum.ORDER_EXERCISE.getCode());
        // Creates the ordered exercise through a full URL, with no cache, and opens it using the
        // id the server returns.
        NetManager.postApiDataWithAllUrl(UrlList.getApiUrl("question/v1/question/front/exercises"), params, CacheMode.NO_CACHE)
                .subscribe(new ApiTikuSubscriber<Tk2LastExerciseBean>(this) {
                    @Override
                    protected void onHandleSuccess(Tk2LastExerciseBean data) {
                        ModeController.startYdTk2TopicActivityActivity(getContext(), YdTk2ExerciseTypeEnum.ORDER_EXERCISE,
                                data.getId());
                        // Refreshes after opening, so the chapter list picks up the new exercise
                        // record.
                        autoRefresh();
                    }
                });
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
