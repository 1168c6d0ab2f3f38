/*
 * Loads one tab of question banks page by page from the question-bank service. The type passed in
 * newInstance is stored in the arguments, read in initView, and sent with every request. A refresh
 * resets currentPage to 1, and load-more fetches currentPage as it stands. fillData replaces or
 * appends rows and turns load-more on only after a full page. updateNullView ends both indicators
 * and shows the empty or failure view with a retry. Subject taps from the adapter are passed on to
 * a YdTk2MySubjectActivity host.
 */
package com.dravadex.norbedex.view.fragment.tkTwo;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;

import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.presenter.SubjectSearchPresenter;
import com.dravadex.norbedex.view.activity.tkTwo.YdTk2MySubjectActivity;
import com.dravadex.norbedex.view.adapter.Tk2SubjectSearchResultAdapter;
import com.dravadex.norbedex.view.bean.Tk2Bean;
import com.dravadex.norbedex.view.bean.Tk2Subject;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.dravadex.norbedex.view.widget.YdTk2NullView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.TkApiResult;
import com.norbedex.edu.net.response.bean.Tk2ListBean;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.norbedex.edu.view.typeEnum.RequestType;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

/**
 * One tab of "my question banks": the banks the user has studied (type 0) or all the banks open
 * to the user (type 1), each with its subjects; a tapped subject goes to the screen.
 */
public class YdTk2MySubjectItemFragment extends BaseFragment implements SubjectSearchPresenter.SubjectInterface {

    /**
     * The argument key under which newInstance stores the tab type.
     */
    private static final String TYPE = "type";
    /**
     * Both the page size requested and the test for more pages: an answer shorter than this ends
     * load-more.
     */
    private static final int PAGE_SIZE = 16;
    private SmartRefreshLayout swipeToLoadLayout;
    private YdTk2NullView emptyView;
    private Tk2SubjectSearchResultAdapter mAdapter;
    private int mType;
    /**
     * The next page to request; it starts at 1 and grows only after a page that returned rows.
     */
    private int currentPage = 1;

    public static YdTk2MySubjectItemFragment newInstance(int type) {
        YdTk2MySubjectItemFragment fragment = new YdTk2MySubjectItemFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        // The type goes into the arguments rather than a field, so initView can read it back from
        // there.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Falls back to 0 when there are no arguments; it is read here, before setListener starts
        // the first request that sends it.
        mType = getArguments() == null ? 0 : getArguments().getInt(TYPE);
        setContentView(R.layout.base_list_view);
        swipeToLoadLayout = mContentView.findViewById(R.id.swipe_load_layout);
        emptyView = mContentView.findViewById(R.id.yd_tk2_id_null_view);
        RecyclerView recyclerView = mContentView.findViewById(R.id.swipe_target);
        mAdapter = new Tk2SubjectSearchResultAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        swipeToLoadLayout.setOnRefreshListener(layout -> {
            currentPage = 1;
            getSubjects();
        });
        swipeToLoadLayout.setOnLoadMoreListener(layout -> getSubjects());
        // Starting a refresh here runs the refresh listener, so page 1 loads as soon as the
        // listeners are in place.
        swipeToLoadLayout.autoRefresh();
    }

    public boolean isDataNull() {
        // True before initView has made the adapter, as well as when no banks are loaded.
        return mAdapter == null || CheckUtil.isEmpty(mAdapter.getData());
    }

    public void autoRefresh() {
        // Checks for null because this can be called before initView, and in that case it does
        // nothing.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.autoRefresh();
        }
    }

    private void getSubjects() {
        Map<String, String> map = BasicBean.getBaseMap();
        map.put("type", String.valueOf(mType));
        map.put("page", String.valueOf(currentPage));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        NetTikuManager.getApiDataNoCache("question/v1/question/front/kbs", map)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> result) {
                        TkApiResult<Tk2ListBean<Tk2Bean>> tkApiResult = JsonUtil.json2Bean(result.body(),
                                new TypeToken<TkApiResult<Tk2ListBean<Tk2Bean>>>() {
                                });
                        // The service's success code is 1; anything else, or an answer that can't
                        // be parsed, keeps the rows already shown and leaves the page where it
                        // was.
                        if (tkApiResult != null && tkApiResult.getCode() == 1) {
                            fillData(tkApiResult.getData().getRecords());
                        } else {
                            noticeError(tkApiResult == null ? null : tkApiResult.getMessage());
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

    private void fillData(List<Tk2Bean> records) {
        // Traced: page 1 with 16 banks replaces the list, turns load-more on and moves to page 2;
        // a later page of 3 appends them and turns load-more off. An empty page 1 clears the list
        // and stays on page 1.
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
        // The empty view judges the whole adapter's rows; its retry hides it and refreshes from
        // page 1.
        emptyView.showView(mAdapter.getData(), requestType, v -> {
            emptyView.setVisibility(View.GONE);
            autoRefresh();
        });
    }

    @Override
    public void onClickItemSubject(Tk2Bean tk2Bean, Tk2Subject tk2Subject) {
        // The tap is passed on only to a YdTk2MySubjectActivity host; under any other host it is
        // ignored.
        if (getActivity() instanceof YdTk2MySubjectActivity) {
            ((YdTk2MySubjectActivity) getActivity()).onClickItemSubject(tk2Bean, tk2Subject);
        }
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
