/*
 * Lists the user's questions from qa/queryMyQuestion in a SmartRefreshLayout that wraps a
 * RecyclerView driven by the nested QuestionAdapter. load(n) asks for page n and, only on a
 * successful reply, stores n in page and passes the rows to showPage, which replaces the adapter's
 * data for page 1 and appends otherwise. Pull-to-refresh and first visibility load page 1, and
 * pull-up loads page + 1. A refresh also asks MyQaActivity to recount when setActivity was called.
 */
package com.dravadex.norbedex.view.fragment.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.view.activity.mine.MyQaActivity;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.dravadex.norbedex.view.widget.EmptyHintView;
import com.google.gson.JsonObject;
import com.norbedex.edu.data.ModeController;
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
 * 我的问答 —— the questions the user asked, a page of 20 at a time; a tap opens the question.
 */
public class MyQuestionFragment extends BaseFragment {
    /**
     * Rows per request; when fewer come back, no further page is offered.
     */
    static final int PAGE_SIZE = 20;

    /**
     * Set only through setActivity and may stay null, in which case refresh just reloads.
     */
    private MyQaActivity activity;
    private SmartRefreshLayout refreshLayout;
    private EmptyHintView emptyView;
    private QuestionAdapter adapter;
    /**
     * Last page shown successfully; a failed load leaves it, so the next pull asks for the same
     * page.
     */
    private int page = 1;

    public void setActivity(MyQaActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_question);
        refreshLayout = mContentView.findViewById(R.id.swipeToLoadLayout);
        emptyView = mContentView.findViewById(R.id.qa_empty);
        RecyclerView list = mContentView.findViewById(R.id.swipe_target);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new QuestionAdapter();
        list.setAdapter(adapter);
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
        adapter.setOnItemClickListener((a, view, position) -> {
            MyAnswerBean.DataBean question = adapter.getItem(position);
            // The first argument is 2 when courseFlag is 1 and 3 otherwise; the question is opened
            // by its questionId.
            ModeController.qa2QaDetailActivity(question.getCourseFlag() == 1 ? 2 : 3, true, question.getQuestionId(), "", "");
        });
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        load(1);
    }

    /**
     * wanted is 1-based and sent as page; the list changes only when a reply parses and reports
     * success.
     */
    private void load(int wanted) {
        JsonObject params = BasicBean.newInstance(getActivity());
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("page", wanted);
        params.addProperty("pageSize", PAGE_SIZE);
        NetManager.getApiData("qa/queryMyQuestion", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult<MyAnswerBean.DataBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<MyAnswerBean.DataBean>>() {});
                        if (result == null || !result.isSuccess()) {
                            // A body that does not parse gives noticeError a null message;
                            // otherwise the server's message is shown.
                            noticeError(result == null ? null : result.getMsg());
                            return;
                        }
                        // Example: with page 1 shown, a successful pull-up sets page to 2, and the
                        // next pull asks for 3.
                        page = wanted;
                        showPage(wanted == 1, result.getData());
                    }

                    @Override
                    protected void onHandleComplete() {
                        // Both indicators are stopped because one method serves both gestures.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void showPage(boolean first, List<MyAnswerBean.DataBean> data) {
        int size = data == null ? 0 : data.size();
        if (first) {
            // Page 1 replaces the rows, even with null, and the empty hint shows only if page 1
            // had none.
            adapter.setNewData(data);
            emptyView.setHintContent(getString(R.string.mine2_no_question));
            emptyView.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        } else if (size > 0) {
            // Later pages are appended only when non-empty; an empty one just turns load-more off
            // below.
            adapter.addData(data);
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
     * Binds one question row: title, creation time and answer count. ll_center gets false from
     * setGone on every row, and tv_top and tv_essence get true exactly when their flag is 1.
     */
    private static class QuestionAdapter extends BaseQuickAdapter<MyAnswerBean.DataBean, BaseViewHolder> {
        QuestionAdapter() {
            // Starts with null data; rows arrive only through setNewData and addData.
            super(R.layout.adapter_myqa_item, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyAnswerBean.DataBean item) {
            helper.setGone(R.id.ll_center, false)
                    .setText(R.id.tv_headline, item.getQuestionTitle())
                    .setText(R.id.tv_admire, item.getCreateTime())
                    .setText(R.id.tv_comment, mContext.getString(R.string.mine2_answer_count, item.getAnswerCount()))
                    .setGone(R.id.tv_top, item.getTopFlag() == 1)
                    .setGone(R.id.tv_essence, item.getEssenceFlag() == 1);
        }
    }
}
