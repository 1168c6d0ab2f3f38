/*
 * Lists the signed-in user's courses in a paged RecyclerView backed by the user/queryMyCourse
 * endpoint. refresh resets paging to page 1 and replaces the adapter's data, while loadMore
 * requests the page held in mNextRequestPage and appends to it. Both send the token, user id, page
 * size and page number, and both feed setData, which advances the page counter and turns load-more
 * on only after a full page. Pull gestures on the SmartRefreshLayout drive these two calls. An
 * empty first page shows a hint leading to the course list.
 */
package com.dravadex.norbedex.view.activity.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiListResult;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.view.divider.HorizontalDividerItemDecoration;
import com.norbedex.edu.view.event.ToCourseListEvent;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.ktx.Jtx;
import com.dravadex.norbedex.basemodule.router.ARouterUtils;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.YDAutoSizeUtils;
import com.dravadex.norbedex.basemodule.widget.IconFontView;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.MyCourseAdapter;
import com.dravadex.norbedex.view.widget.EmptyHintView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class MyCourseActivity extends BaseActivity {

    /**
     * Page size sent to the server and the threshold setData uses: a page with fewer than this
     * many items is taken as the last one.
     */
    public static final int PAGE_SIZE = 20;


    /**
     * Filled in createComponent through the application's component, like mNetManager below.
     */
    @Inject
    DaoSession mDaoSession;
    static String YDHXSTRING = "示例教育集团";

    @Inject
    NetManager mNetManager;

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(com.necer.R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_right)
    Button mMenu;

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    private MyCourseAdapter mAdapter;


    @BindView(R.id.empty)
    EmptyHintView empty;


    /**
     * 1-based page number for the next loadMore. refresh resets it to 1, and each page handled by
     * setData adds one.
     */
    private int mNextRequestPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);

        butterKnifeUnBinder = ButterKnife.bind(this);


        // The dialog is dismissed only when refresh's request ends, so the first load must go
        // through refresh().
        getIProgressDialog().show();
        initView();

        // initView must register the adapter and listeners first, because the response callback
        // writes into mAdapter and the refresh layout.
        refresh();

        initAddSortView();
    }

    /**
     * 给标题栏添加排序按钮的设置
     */
    private void initAddSortView() {
        // The layout's own menu button is hidden and replaced by a row of two icons, added into
        // the toolbar's FrameLayout and aligned to the end.
        mMenu.setVisibility(View.GONE);
        Drawable tableIconTint = DrawableUtils.getDrawable(R.mipmap.kechengbiao_right, com.gensee.demo.R.color.navigation_title_color);

        TextView tableIconView = new TextView(this);
        tableIconView.setCompoundDrawables(null, null, tableIconTint, null);
        // The table icon navigates to the timetable screen through its router path.
        Jtx.INSTANCE.singleClickListener(this, tableIconView, view->{
            ARouterUtils.toNavigationByPath("/yd/MyTimeTableActivity");
        });

        IconFontView listTypeIconView = Jtx.INSTANCE.createIcon(this, "&#xe684;", CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color), 28F);
        LinearLayout.LayoutParams listTypeParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        listTypeParams.leftMargin = YDAutoSizeUtils.dp2px(12F);
        // The list-style icon flips its selected state, swaps between its two glyphs to match, and
        // reloads from the first page.
        Jtx.INSTANCE.singleClickListener(this, listTypeIconView, view ->{
            listTypeIconView.setSelected(!listTypeIconView.isSelected());
            listTypeIconView.setText(Html.fromHtml(listTypeIconView.isSelected() ? "&#xe681;" : "&#xe684;"));
            refresh();
        });

        // 创建一个子布局
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        //linearLayout添加左边的view
        linearLayout.addView(tableIconView);
        //linearLayout添加右边的view
        linearLayout.addView(listTypeIconView, listTypeParams);

        // The layout must contain tool_bar_double_layout as a FrameLayout for this cast and the
        // addView below to succeed.
        FrameLayout rootView = (FrameLayout) findViewById(R.id.tool_bar_double_layout);
        // 左右布局直接添加进去
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.END;
        params.rightMargin = YDAutoSizeUtils.dp2px(10F);
        rootView.addView(linearLayout, params);
    }

    private void refresh() {
        // Resets paging before building the request, so page 1 is asked for even after load-more
        // calls have advanced the counter.
        mNextRequestPage = 1;
        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("pageSize", PAGE_SIZE);
        jsonObject.addProperty("page", mNextRequestPage);

        NetManager.getApiDataFirstNet("user/queryMyCourse", jsonObject)
            .subscribe(new BaseSubscriber<Response<String>>() {

                @Override protected void onHandleSuccess(Response<String> t) {
                    // The refresh animation stops first, whatever flag the server reports.
                    swipeToLoadLayout.finishRefresh();

                    YunduoApiListResult<CourseBean> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiListResult<CourseBean>>() {});

                    // Flag 0 means success. For example, a first page of 0 courses shows the empty
                    // hint, and setData then disables load-more because 0 < 20.
                    if (result.getFlag() == 0) {

                        List<CourseBean> courses = result.getData();
                        if (courses.size() == 0) {
                            showEmptyHintView();
                        } else {
                            empty.setVisibility(View.GONE);
                        }
                        setData(true, courses);
                    } else {
                        // On a server-reported failure load-more is disabled, so only a pull to
                        // refresh can fetch again.
                        noticeError(result.getMsg());
                        swipeToLoadLayout.setEnableLoadMore(false);
                    }

                }

                @Override
                protected void onHandleError(Throwable e) {
                    super.onHandleError(e);
                    swipeToLoadLayout.finishRefresh();
                }

                @Override protected void onHandleComplete() {
                    getIProgressDialog().dismiss();
                }
            });

    }

    /**
     * Unlike refresh, keeps mNextRequestPage as setData last left it, so after page 1 this asks
     * for page 2. A failed request does not advance the counter, so the next pull retries the same
     * page.
     */
    private void loadMore() {

        JsonObject jsonObject = BasicBean.newInstance(this);
        jsonObject.addProperty("token", Setting.getInstance().getToken());
        jsonObject.addProperty("userId", Setting.getInstance().getUserId());
        jsonObject.addProperty("pageSize", PAGE_SIZE);
        jsonObject.addProperty("page", mNextRequestPage);

        NetManager.getApiDataFirstNet("user/queryMyCourse", jsonObject)
            .subscribe(new BaseSubscriber<Response<String>>() {

                @Override protected void onHandleSuccess(Response<String> t) {

                    // Ends the load-more animation before parsing, whether or not the server
                    // reports success.
                    swipeToLoadLayout.finishLoadMore();

                    YunduoApiListResult<CourseBean> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiListResult<CourseBean>>() {});

                    if (result.getFlag() == 0) {
                        List<CourseBean> courses = result.getData();
                        // setData skips appending an empty page but still disables load-more,
                        // because 0 is below PAGE_SIZE.
                        setData(false, courses);
                    } else {
                        noticeError(result.getMsg());
                        swipeToLoadLayout.setEnableLoadMore(false);
                    }

                }

                @Override
                protected void onHandleError(Throwable e) {
                    // On a transport error only the animation is stopped; load-more stays enabled
                    // and the page counter is unchanged.
                    super.onHandleError(e);
                    swipeToLoadLayout.finishLoadMore();
                }

            });

    }

    /**
     * Builds a hint with the course word highlighted. Tapping it posts ToCourseListEvent on the
     * default EventBus and then closes this screen.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        spanBuild.append(new SpecialTextUnit("亲，您还没有购买课程，不如去"))
                .append(new SpecialTextUnit("课程").setTextColor(getResources().getColor(com.yunduo.video.R.color.blue)))
                .append("看看吧.");
        empty.setHintContent(spanBuild.build());
        empty.setVisibility(View.VISIBLE);
        empty.addClickListener((v) ->{
            EventBus.getDefault().post(new ToCourseListEvent());
            MyCourseActivity.this.finish();
        });
    }


    private void initView() {

        // The back icon is tinted to the navigation title color and given bounds from its minimum
        // size, which setCompoundDrawables needs in order to draw it.
        Drawable backIcon = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color)));
        backIcon.setBounds(0, 0, backIcon.getMinimumWidth(), backIcon.getMinimumHeight());
        mBack.setCompoundDrawables(backIcon, null, null, null);
        mTitle.setText(R.string.my_course);

        // The adapter starts with no data and is filled by refresh. It also supplies the paint,
        // visibility and margins for the divider decoration.
        mAdapter = new MyCourseAdapter(null);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .paintProvider(mAdapter)
                .visibilityProvider(mAdapter)
                .marginProvider(mAdapter)
                .build());

        //刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        //加载
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    @Override
    protected void createComponent() {
        // Extends the base setup by injecting this activity's @Inject fields from the
        // application's component.
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

    /**
     * Each call advances mNextRequestPage by one, even for an empty page, and a null list counts
     * as size 0. Example: refresh gets 20 items, the page becomes 2 and load-more stays on.
     * loadMore then gets 7 items, which are appended; the page becomes 3 and load-more turns off
     * since 7 < 20.
     */
    private void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //不够一页就关闭加载更多
           swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    @OnClick(R.id.toolbar_back) void back() {
        finish();
    }
}
