/*
 * Shows the user's messages through a MyMsgAdapter, asking msg/queryMsgList for ten per page and
 * adding readFlag "0" when newInstance was given unreadOnly. load(page) replaces the adapter's
 * data for page 1 and appends later pages, then tells the adapter whether more remain; the
 * adapter's own load-more callback asks for mPage + 1. The fragment registers on EventBus in
 * initView and unregisters in onDestroyView, and any EventShowDotEvent in between reloads page 1.
 * mContentView is set to null when the view is destroyed and is checked in the reply callbacks, so
 * a reply that arrives later changes nothing.
 */
package com.dravadex.norbedex.view.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.view.activity.mine.MsgDetailActivity;
import com.dravadex.norbedex.view.adapter.MyMsgAdapter;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.data.MineSettingHelper;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.bean.MsgBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.view.event.EventShowDotEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * A page of the user's messages (all, or only the unread), ten at a time (msg/queryMsgList), the
 * next ten when the list's end shows. A tap marks a message read and opens it; its delete button
 * deletes it. The page reloads whenever the unread count changes.
 */
public class MyMsgFragment extends BaseFragment {
    /**
     * Argument key for the unread-only flag; a missing bundle or a false value means all messages.
     */
    static final String KEY_UNREAD = "unread";
    static final int PAGE_SIZE = 10;

    private RecyclerView mList;
    private TextView mEmpty;
    private MyMsgAdapter mAdapter;
    /**
     * Last page applied successfully; load-more asks for mPage + 1.
     */
    private int mPage = 1;

    public static MyMsgFragment newInstance(boolean unreadOnly) {
        MyMsgFragment fragment = new MyMsgFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_UNREAD, unreadOnly);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_my_msg);
        mEmpty = mContentView.findViewById(R.id.msg_empty);
        mList = mContentView.findViewById(R.id.msg_list);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyMsgAdapter();
        mList.setAdapter(mAdapter);
        // Paired with the unregister in onDestroyView, so events are received only between view
        // creation and destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setListener() {
        // The adapter calls this when the end of the list scrolls into view; load reports back
        // through loadMoreComplete, loadMoreEnd or loadMoreFail.
        mAdapter.setOnLoadMoreListener(() -> load(mPage + 1), mList);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MsgBean.DataBean item = mAdapter.getItem(position);
            // getItem gives null for a position outside the current data, for example after the
            // list was replaced; such a click is ignored.
            if (item == null) {
                return;
            }
            if (view.getId() == R.id.tv_delete) {
                // Only a non-zero result code is acted on, and it shows a generic network error;
                // the rows are not touched in this callback.
                MineSettingHelper.deleteMsg(this, item.getId(), code -> {
                    if (code != 0) {
                        noticeError(getString(R.string.network_error));
                    }
                });
            } else {
                open(item);
            }
        });
    }

    private void open(MsgBean.DataBean item) {
        // readFlag "0" means unread: the row is flipped to "1" and redrawn before the server is
        // told, so the change shows at once; an already read message skips all three steps.
        if ("0".equals(item.getReadFlag())) {
            item.setReadFlag("1");
            mAdapter.notifyDataSetChanged();
            MineSettingHelper.readMsg(item.getId());
        }
        Intent intent = new Intent(getContext(), MsgDetailActivity.class);
        // The whole item, including its updated read flag, is passed as JSON under
        // MsgDetailActivity.KEY_MYMSG.
        intent.putExtra(MsgDetailActivity.KEY_MYMSG, new Gson().toJson(item));
        startActivity(intent);
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        load(1);
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadCount(EventShowDotEvent event) {
        // Any unread-count change reloads from page 1, dropping the later pages that were loaded.
        if (mContentView != null) {
            load(1);
        }
    }

    /**
     * page is 1-based and sent as pageIndex; mPage changes only on success, so if page 3 fails,
     * mPage stays 2 and the next scroll asks for 3 again.
     */
    void load(int page) {
        JsonObject params = BasicBean.newInstance();
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("pageIndex", page);
        params.addProperty("pageSize", PAGE_SIZE);
        if (getArguments() != null && getArguments().getBoolean(KEY_UNREAD)) {
            params.addProperty("readFlag", "0");
        }
        NetManager.getApiData("msg/queryMsgList", params).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                // The reply may arrive after onDestroyView; mContentView is null then, and the
                // reply is dropped.
                if (mContentView == null) {
                    return;
                }
                MsgBean bean = JsonUtil.json2Bean(response.body(), MsgBean.class);
                if (bean == null || !bean.isSuccess()) {
                    // Marks the load-more footer as failed even when page 1 was requested.
                    mAdapter.loadMoreFail();
                    noticeError(bean == null ? getString(R.string.network_error) : bean.getMsg());
                    return;
                }
                List<MsgBean.DataBean> data = bean.getData();
                mPage = page;
                // Page 1 replaces everything, even with a null list; a later page is appended only
                // when its list is non-null.
                if (page == 1) {
                    mAdapter.setNewData(data);
                } else if (data != null) {
                    mAdapter.addData(data);
                }
                // A full page of ten keeps load-more on; a page of 7 calls loadMoreEnd(true),
                // which ends paging with the end footer hidden.
                if (data != null && data.size() >= PAGE_SIZE) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd(true);
                }
                // Decided on all the adapter's rows, so an empty later page keeps the earlier rows
                // on screen.
                mEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onHandleError(Throwable e) {
                // Base handling runs first; the footer is reset only while the view still exists.
                super.onHandleError(e);
                if (mContentView != null) {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Cleared after the base teardown; the reply callbacks read null here as the sign that the
        // view is gone.
        mContentView = null;
    }
}
