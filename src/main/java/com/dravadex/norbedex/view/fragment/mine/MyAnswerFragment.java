/*
 * Loads the user's answers from qa/queryMyAnswer page by page and builds, for each question in a
 * reply, its own RecyclerView with a MyInitAnswerAdapter, all stacked in one LinearLayout. load(n)
 * sends the request and, only on a successful reply, stores n in page and hands the questions to
 * showPage, which clears the container when n is 1 and appends otherwise. Pull-to-refresh and
 * first visibility load page 1, and pull-up loads page + 1. Without setActivity, a refresh only
 * reloads the list and skips the tab recount.
 */
package com.dravadex.norbedex.view.fragment.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.view.activity.mine.MyQaActivity;
import com.dravadex.norbedex.view.adapter.MyInitAnswerAdapter;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.dravadex.norbedex.view.widget.EmptyHintView;
import com.google.gson.JsonObject;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.bean.MyAnswerBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.response.YunduoApiListResult;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * 我的问答 —— the user's answers, grouped under the questions they answer (a page of 20
 * questions at a time); a tap on an answer opens its question.
 */
public class MyAnswerFragment extends BaseFragment {
    /**
     * Questions asked per request; a reply with fewer is treated as the last page and turns
     * load-more off.
     */
    static final int PAGE_SIZE = 20;

    /**
     * Set only through setActivity and may stay null; refresh checks it before asking for a
     * recount.
     */
    private MyQaActivity activity;
    private SmartRefreshLayout refreshLayout;
    private EmptyHintView emptyView;
    /**
     * Holds one RecyclerView per question; it is cleared only when page 1 arrives, so later pages
     * stack below earlier ones.
     */
    private LinearLayout answers;
    /**
     * Last page shown successfully, from 1; a failed request leaves it unchanged, so the next pull
     * asks for the same page again.
     */
    private int page = 1;

    public void setActivity(MyQaActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_answer);
        refreshLayout = mContentView.findViewById(R.id.swipeToLoadLayout);
        emptyView = mContentView.findViewById(R.id.qa_empty);
        answers = mContentView.findViewById(R.id.ll_answers);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(layout -> {
            // The counts in the tab titles may have changed too.
            if (activity != null) {
                activity.queryMyQaCount();
            }
            load(1);
        });
        refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        load(1);
    }

    /**
     * wanted is 1-based; nothing on screen changes until a reply parses and reports success.
     */
    private void load(int wanted) {
        JsonObject params = BasicBean.newInstance(getActivity());
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("page", wanted);
        params.addProperty("pageSize", PAGE_SIZE);
        NetManager.getApiData("qa/queryMyAnswer", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult<MyAnswerBean.DataBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<MyAnswerBean.DataBean>>() {});
                        // A body that does not parse gives noticeError a null message, and an
                        // unsuccessful reply passes on the server's message; in both cases page
                        // and the list stay as they were.
                        if (result == null || !result.isSuccess()) {
                            noticeError(result == null ? null : result.getMsg());
                            return;
                        }
                        // Recorded only here, so page tracks what is displayed: with page 2 shown,
                        // a successful pull-up sets page to 3.
                        page = wanted;
                        showPage(wanted == 1, result.getData());
                    }

                    @Override
                    protected void onHandleComplete() {
                        // Both indicators are stopped because the same method serves refresh and
                        // load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * first is true only for page 1; a null list counts as zero questions.
     */
    private void showPage(boolean first, List<MyAnswerBean.DataBean> data) {
        int size = data == null ? 0 : data.size();
        if (first) {
            answers.removeAllViews();
            emptyView.setHintContent(getString(R.string.mine2_no_answer));
            // The empty hint is decided on page 1 alone, so an empty later page never shows it.
            emptyView.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < size; i++) {
            // One list per question: its rows all show that question with one of the answers.
            MyAnswerBean.DataBean question = data.get(i);
            // requireActivity() throws if the fragment is no longer attached, so each new list is
            // built from the current host.
            RecyclerView rows = new RecyclerView(requireActivity());
            // Nested scrolling is turned off for the inner list, so each inner list does not take
            // part in the outer container's scrolling.
            rows.setNestedScrollingEnabled(false);
            rows.setLayoutManager(new LinearLayoutManager(requireActivity()));
            rows.setAdapter(new MyInitAnswerAdapter(requireActivity(), question.getOneAnswers(), question));
            // Example: a full page of 20 questions adds 20 lists and keeps load-more on, while 7
            // questions add 7 lists and turn it off.
            answers.addView(rows, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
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
}
