/*
 * Base screen for a search page with a search toolbar, a history pane and a paged result list;
 * fetching is left to subclasses through loadMore and refresh. onCreate binds the views, sets up
 * both lists and the pull callbacks, and starts on the history pane. Subclasses report results
 * through setHint, which switches to the result pane, and through setData, which fills
 * mListAdapter and decides whether more pages can load. mListAdapter is never assigned in this
 * class, so a subclass must set it before setData runs.
 */
package com.dravadex.norbedex.view.activity.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.util.CommonUtil;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.view.widget.EmptyHintDefaultView;

import java.util.List;

public abstract class BaseSearchNewActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.recylerview_part)
    public View mRecylerPart;
    @BindView(com.yunduo.video.R.id.cancel)
    public ImageView mCancel;

    @BindView(R.id.toolbar_search_edit_new)
    public EditText toolbarSearchEditNew;

    @BindView(R.id.recylerview_history)
    public RecyclerView mRecyclerViewHistory;

    @BindView(com.necer.R.id.title)
    public TextView mTitle;
    @BindView(R.id.layout_history)
    public LinearLayout mHistoryPart;
    @BindView(R.id.li_empty)
    LinearLayout li_empty;
    @BindView(R.id.toolbar_line)
    public View toolbar_line;
    @BindView(R.id.toolbar_left)
    public Button mBack;
    @BindView(R.id.my_favorite_empty)
    EmptyHintDefaultView emptyView;
    @BindView(com.yunduo.video.R.id.hint)
    TextView mHint;
    @BindView(R.id.search_clear)
    TextView searchClear;
    @BindView(R.id.fl_top_view)
    FrameLayout fl_top_view;

    @BindView(R.id.history_view)
    View history_view;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.tvBack)
    public TextView tvBack;

    /**
     * Adapter for the result list; setData writes into it, so it must be non-null by the first
     * setData call.
     */
    public BaseQuickAdapter mListAdapter;

    /**
     * Starts at 1 and is increased by setData on every call, refreshes included; nothing in this
     * class resets it.
     */
    public int mNextRequestPage = 1;
    /**
     * Page length used by setData: a batch shorter than this turns load-more off.
     */
    public static final int PAGE_SIZE = 12;
    public static final int MAX_HISTORIES = 10;
    @BindView(R.id.img_search_icon)
    ImageView imgSearchIcon;
    @BindView(R.id.toolbarConstraintLayout)
    ConstraintLayout toolbarConstraintLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since binding looks up views in the
        // content set here.
        setContentView(R.layout.activity_base_search_new);

        ButterKnife.bind(this);
        toolbar_line.setVisibility(View.GONE);
        // 默认获取焦点
        toolbarSearchEditNew.requestFocus();

        // The activity itself is the watcher; only onTextChanged does any work, toggling the
        // cancel icon.
        toolbarSearchEditNew.addTextChangedListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mCtx));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // History entries flow left to right in rows that wrap, starting at the left edge.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mCtx);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerViewHistory.setLayoutManager(manager);
        tvBack.setTextColor(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color));
        // Among other things this hides the history pane; the isShowSearchList(false) call at the
        // end of onCreate makes it visible again, so that call must stay after this one.
        getThemMode();
        // Pull gestures only forward to the abstract loadMore and refresh; the subclass fetches
        // the data and then calls setData.
        swipeToLoadLayout.setOnLoadMoreListener(v -> loadMore());

        swipeToLoadLayout.setOnRefreshListener(v -> refresh());
        // The title extra is optional; without it the title keeps the layout's text but still gets
        // the dark color set below.
        String title = getIntent().getStringExtra("title");
        if (CheckUtil.isNotEmpty(title)) {
            mTitle.setText(title);
        }
        mTitle.setTextColor(CommonUtil.getColor(R.color.black_2a));
        isShowSearchList(false);
    }

    /**
     * 获取主题
     */
    private void getThemMode() {
        toolbarConstraintLayout.setVisibility(View.VISIBLE);
        fl_top_view.setVisibility(View.VISIBLE);
        history_view.setVisibility(View.GONE);
        mHistoryPart.setVisibility(View.GONE);
        searchClear.setText("");
        tvHistory.setTextSize(14);
        tvHistory.setTextColor(getResources().getColor(R.color.search_history_text_color));
        toolbarSearchEditNew.setHint("输入关键词");
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_shanchu2);
        searchClear.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        imgSearchIcon.setBackgroundResource(R.mipmap.home_5_search_but);
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    /**
     * Hides the soft keyboard first when it is showing, then closes the activity in either case.
     */
    @OnClick(R.id.tvBack)
    void tvBack() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            hideKeyboard();
            finish();
        } else {
            finish();
        }
    }


    /**
     * Clearing the query also hides the cancel icon through onTextChanged, and the screen returns
     * to the history pane.
     */
    @OnClick(R.id.cancel)
    void cancelSearch() {
        toolbarSearchEditNew.setText("");
        isShowSearchList(false);
    }

    /**
     * Switches between the result pane and the history pane; INVISIBLE rather than GONE keeps the
     * hidden pane's space in the layout.
     */
    public void isShowSearchList(boolean isShow) {
        if (isShow) {
            mRecylerPart.setVisibility(View.VISIBLE);
            mHistoryPart.setVisibility(View.INVISIBLE);
        } else {
            mRecylerPart.setVisibility(View.INVISIBLE);
            mHistoryPart.setVisibility(View.VISIBLE);
        }
    }

    protected abstract void loadMore();

    protected abstract void refresh();

    /**
     * Shows the result pane and a count line with the number in blue followed by a gray suffix; a
     * total of 0 still switches to the result pane and shows "0".
     */
    protected void setHint(int total) {
        isShowSearchList(true);

        SpannableStringBuilder builder = new SpanUtils()
                .append(String.valueOf(total))
                .setForegroundColor(ContextCompat.getColor(YunApplation.context, com.yunduo.video.R.color.blue))
                .append("条相关内容")
                .setForegroundColor(ContextCompat.getColor(YunApplation.context, com.gensee.demo.R.color.gray_three))
                .create();
        mHint.setText(builder);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The cancel icon appears only while the query has text, and it is made INVISIBLE rather
        // than GONE so that it keeps its space.
        mCancel.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Replaces the list on refresh and appends otherwise, then leaves load-more on only when the
     * batch filled a whole page. Example with PAGE_SIZE 12: a refresh with 12 items sets the page
     * to 2 and keeps load-more on; a following load with 5 items appends them, sets the page to 3
     * and turns load-more off. A null or empty batch counts as size 0, so nothing is appended and
     * load-more goes off.
     */
    @SuppressWarnings("unchecked")
    public void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mListAdapter.addData(data);
            }
        }
        // This check runs last, so it overrides the enable inside the append branch; the final
        // state depends only on the batch size.
        if (size < PAGE_SIZE) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }

        // Ends both the refresh and the load-more indicators, since either gesture may have led
        // here.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.finishRefresh();
            swipeToLoadLayout.finishLoadMore();
        }
    }

    /**
     * Swaps the result list for the empty placeholder; INVISIBLE keeps the list's space in the
     * layout.
     */
    public void showEmptyHintView() {
        li_empty.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.INVISIBLE);
    }

    public void showContentView() {
        li_empty.setVisibility(View.INVISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }
}
