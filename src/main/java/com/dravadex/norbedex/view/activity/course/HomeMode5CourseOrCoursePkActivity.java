/*
 * Shows one scrollable list that holds either courses or course packages, with a filter panel, a
 * search entry and pull-to-refresh. onCreate binds the views, then initView reads the title and
 * category extras, builds the presenter and places the filter fragment in the sort layout. A list
 * kind is chosen through getJsonObject, which rewires the tap, refresh and load-more handlers in
 * listener and then installs a fresh adapter that starts a presenter refresh. Position 0 means
 * courses and any other value means packages. The presenter receives this activity when it is
 * built, and the adapter, the refresh layout and the show methods are public.
 */
package com.dravadex.norbedex.view.activity.course;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.response.bean.CourseNewBean;
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;
import com.norbedex.edu.util.BundleUtil;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.adapter.CourseListAdapterModeFive;
import com.dravadex.norbedex.view.adapter.CoursePackageAdapterModeFive;
import com.dravadex.norbedex.view.fragment.base.BaseCourseTypeFragment;
import com.dravadex.norbedex.view.fragment.course.CourseOrCoursePackageTypeFragment;
import com.dravadex.norbedex.view.fragment.presenter.CourseOrCoursePkPrenster;
import com.dravadex.norbedex.view.widget.EmptyHintView;
import com.dravadex.norbedex.view.widget.Home4SlidingTabLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * 课程页皮肤模式
 */
public class HomeMode5CourseOrCoursePkActivity extends BaseActivity implements BaseCourseTypeFragment.OnParamsListener {
    public static final int RESULT_CODE = 1001;
    public static final int REQUEST_CODE = 1000;
    /**
     * Intent extra key; initView stores its value in categoryCode.
     */
    public static final String KEY_CATEGORYCODE = "categoryCode";
    /**
     * Intent extra key for the title; initView falls back to the coursepackage string resource
     * when the value is missing or empty.
     */
    private static final String TITLE = "title";
    /**
     * Position value for which the refresh and load-more handlers do nothing; 0 selects courses
     * and any other value selects packages.
     */
    private static final int POSITION_DEFAULT = -1;
    static String YDHXSTRING = "样本机构";
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(com.necer.R.id.title)
    TextView mTitle;
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    @BindView(R.id.sort_layout)
    FrameLayout mSortLayout;
    @BindView(R.id.toolbar_search_edit4_5)
    TextView toolbarSearchEdit4_5;
    @BindView(R.id.toolbar_sort_4_5)
    CheckBox toolbarSort_4_5;
    @BindView(R.id.toolbar_sort)
    CheckBox mSortBox;
    @BindView(R.id.toolbar_search_layout)
    LinearLayout toolbarSearchLayout;
    @BindView(R.id.course_sliding_tablayout)
    Home4SlidingTabLayout courseSlidingTablayout;

    /**
     * The refresh and load-more callbacks are registered in listener; showEmptyHintView hides this
     * layout in favour of emptyView.
     */
    @BindView(R.id.swipe_to_load_layout)
    public SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.toolbar_left)
    Button mBack;
    private CourseOrCoursePkPrenster prenster;
    @BindView(R.id.search_linear)
    LinearLayout searchLinear;
    @BindView(R.id.course_or_pk_rv)
    RecyclerView courseOrPkRv;
    @BindView(R.id.image_couse_search_icon)
    ImageView imageCouseSearchIcon;
    /**
     * Declared as the raw base adapter so it can hold either list kind; each adapter setup method
     * replaces it with a new instance.
     */
    public BaseQuickAdapter mCourseOrCoursePkListAdapter;
    private CourseOrCoursePackageTypeFragment mFrament;
    /**
     * The touch listener currently on the RecyclerView, kept so the next listener call can remove
     * it before adding another.
     */
    private OnItemClickListener itemClick;
    /**
     * Stays -1 until setType runs; showEmptyHintView treats only 0 as the course list.
     */
    int type = -1;
    String categoryCode;

    public void setType(int type) {
        this.type = type;
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    /**
     * ButterKnife.bind must run after setContentView so the views exist, and before initView,
     * which uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_or_package_home5);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Fills mDaoSession and mNetManager from the application's component; initView hands
     * mNetManager to the presenter and the filter fragment, so it must be injected by then.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Applies the title, falling back to the coursepackage string when the extra is empty, and
     * sets up the presenter, the list's layout manager, the filter fragment and the tinted back
     * icon. If the package extra is true, it opens the package list at once.
     */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        categoryCode = BundleUtil.getStringFormBundle(bundle, KEY_CATEGORYCODE);
        String title = BundleUtil.getStringFormBundle(bundle, TITLE);
        if (CheckUtil.isNotEmpty(title)) {
            mTitle.setText(title);
        } else {
            mTitle.setText(R.string.coursepackage);
        }
        prenster = new CourseOrCoursePkPrenster(this, mNetManager);
        courseOrPkRv.setLayoutManager(new LinearLayoutManager(this));
        mFrament = CourseOrCoursePackageTypeFragment.newInstance(mNetManager);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // commitAllowingStateLoss lets the replace go ahead even after the activity state has been
        // saved.
        fragmentManager.beginTransaction().replace(R.id.sort_layout, mFrament).commitAllowingStateLoss();
        // The filter panel starts visible, so the first screen shows the filter until a list kind
        // is chosen; getJsonObject hides it again.
        mSortLayout.setVisibility(View.VISIBLE);
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws nothing unless the
        // drawable has bounds, so the next line sets them from the minimum size.
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf
                (CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        setThemMode();
        // A home package section's "more" opens on the package list.
        if (getIntent().getBooleanExtra(CourseActivity.KEY_PACKAGE, false)) {
            // Type 1 makes showEmptyHintView use the package message; the empty JsonObject gives
            // the presenter no filter parameters.
            setType(1);
            getJsonObject(new JsonObject(), 1);
        }
    }


    /**
     * 肤色
     */
    private void setThemMode() {
        // The search row replaces the title, the other search layout and the tab strip are hidden,
        // and only the 4_5 sort box is shown, with the screen icon.
        searchLinear.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.GONE);
        toolbarSearchLayout.setVisibility(View.GONE);
        courseSlidingTablayout.setVisibility(View.GONE);
        toolbarSort_4_5.setVisibility(View.VISIBLE);
        toolbarSort_4_5.setBackground(getResources().getDrawable(R.mipmap.nav_screen_btn));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Both sort boxes toggle the panel. The check compares only against VISIBLE, so both INVISIBLE
     * and the GONE set by getJsonObject count as hidden, and the next tap shows the panel.
     */
    @OnClick({R.id.toolbar_sort, R.id.toolbar_sort_4_5})
    void filter() {
        if (mSortLayout.getVisibility() == View.VISIBLE) {
            mSortLayout.setVisibility(View.INVISIBLE);
        } else {
            mSortLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A click on the sort frame itself closes the panel.
     */
    @OnClick(R.id.sort_layout)
    void sortCancel() {
        mSortLayout.setVisibility(View.INVISIBLE);
    }


    /**
     * Only closes the filter panel; lists load with new parameters through getJsonObject.
     */
    @Override
    public void onConfirm(JsonObject mParams) {
        mSortLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onHide() {

    }

    @OnClick({R.id.toolbar_search_edit, R.id.toolbar_search_edit4_5})
    void toSearch() {
        // setThemMode hides mTitle, but its text is still the value initView set, and that text is
        // passed to the search screen.
        ModeController.jump2CoursePkSearch(mTitle.getText().toString());
    }

    /**
     * A new adapter is built on every call, so earlier items are dropped before the presenter's
     * courseRefresh runs.
     */
    public void courseAdapterData() {//课程列表
        courseOrPkRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseOrCoursePkListAdapter = new CourseListAdapterModeFive();
        courseOrPkRv.setAdapter(mCourseOrCoursePkListAdapter);
        prenster.courseRefresh();
    }

    /**
     * Same as courseAdapterData, but for packages, ending with coursePkRefresh.
     */
    public void coursePkAdapterData() {//课程包列表
        courseOrPkRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mCourseOrCoursePkListAdapter = new CoursePackageAdapterModeFive();
        courseOrPkRv.setAdapter(mCourseOrCoursePkListAdapter);
        prenster.coursePkRefresh();
    }

    /**
     * RecyclerView keeps every item touch listener that is added, so the old one is removed here
     * by hand. The refresh layout's refresh and load-more setters replace the earlier callbacks.
     */
    private void listener(int position) {
        // Only the list's current kind may answer a tap, so the previous touch listener goes.
        if (itemClick != null) {
            courseOrPkRv.removeOnItemTouchListener(itemClick);
        }
        if (position == 0) {
            courseOrPkRv.addOnItemTouchListener(itemClick = new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int pos) {
                    List list = adapter.getData();
                    if (CheckUtil.isNotEmpty(list)) {
                        // The cast relies on the course adapter being installed; getJsonObject
                        // guarantees this by passing the same position to listener and to the
                        // adapter choice. Empty data or an item that CheckUtil judges empty opens
                        // nothing.
                        CourseNewBean data = (CourseNewBean) list.get(pos);
                        if (CheckUtil.isEmpty(data)) {
                            return;
                        }
                        //详情
                        ModeController.startCourseDetailActivity(data.getClassTypeId());
                    }
                }
            });
        } else {
            courseOrPkRv.addOnItemTouchListener(itemClick = new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int pos) {
                    List list = adapter.getData();
                    if (CheckUtil.isNotEmpty(list)) {
                        // Package counterpart of the course branch: the item's id opens the
                        // package screen, with this activity passed as the context.
                        CoursePackageNewBean data = (CoursePackageNewBean) list.get(pos);
                        if (CheckUtil.isEmpty(data)) {
                            return;
                        }
                        //详情
                        ModeController.startCoursePackageActivity(HomeMode5CourseOrCoursePkActivity.this, data.getId());
                    }
                }
            });
        }
        // Each handler keeps the position from the listener call that made it. For example, after
        // getJsonObject(params, 1) a pull-up calls coursePkLoadMore, and after
        // getJsonObject(params, 0) it calls courseLoadMore.
        swipeToLoadLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (position == POSITION_DEFAULT) {
                } else if (position == 0) {
                    prenster.courseLoadMore();
                } else {
                    prenster.coursePkLoadMore();
                }
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (position == POSITION_DEFAULT) {
                } else if (position == 0) {
                    prenster.courseRefresh();
                } else {
                    prenster.coursePkRefresh();
                }
            }
        });
    }

    /**
     * The message depends on type, not on the last position: 0 gives the no-courses text, and
     * anything else, including the starting -1, gives the no-packages-in-this-category text. The
     * hint then takes the place of the refresh layout.
     */
    public void showEmptyHintView() {
        SimplifySpanBuild builder = new SimplifySpanBuild();
        if (type == 0) {
            builder.append(new SpecialTextUnit("暂无课程."));
        } else {
            builder.append(new SpecialTextUnit("此类别下无课程包."));
        }
        emptyView.setHintContent(builder.build());
        emptyView.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
    }

    /**
     * Reverses showEmptyHintView by hiding the hint and showing the refresh layout.
     */
    public void showCourseView() {//课程页面
        emptyView.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * listener runs first so the new handlers match the adapter about to be installed. mParams is
     * set before the adapter setup because both setup methods call the presenter's refresh
     * straight away. For example, position 0 installs the course adapter, and tapping an item then
     * opens course detail by classTypeId.
     */
    public void getJsonObject(JsonObject mParams, int position) {
        listener(position);
        prenster.mParams = mParams;
        if (position == 0) {
            courseAdapterData();
        } else {
            coursePkAdapterData();
        }
        // GONE here, while the other handlers use INVISIBLE; filter treats both as hidden.
        mSortLayout.setVisibility(View.GONE);
    }
}
