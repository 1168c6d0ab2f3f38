/*
 * Shows the training-plan list screen. It has a title bar, a filter panel held by a child
 * TrainingPlanListTypeFragment, and a pager whose page receives rows through getContentData. On
 * setup it fetches the category list, gives it to the filter fragment, builds the pager and asks
 * the TrainingPlanListPrenster for a first refresh. Confirmed filters, page changes, and EventBus
 * refresh or load-more events all rebuild the request params from the filter fragment before they
 * call the presenter. The category code and id live in static fields that every instance shares.
 */
package com.dravadex.norbedex.view.fragment.trainingplan;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;
import cn.hungbot.mingdegk.edu.net.NetTikuManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiListResult;
import com.norbedex.edu.net.response.bean.CategoryBean;
import com.norbedex.edu.net.response.bean.TrainingPlanCategoryBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.util.BundleUtil;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.event.CourseGoneMainActivityBottomBarEvent;
import com.norbedex.edu.view.event.CourseLoadMoreEvent;
import com.norbedex.edu.view.event.CoursePKToTabLayoutPositionEvent;
import com.norbedex.edu.view.event.CourseRreshListenerEvent;
import com.norbedex.edu.view.event.CourseVisibleMainActivityBottomBarEvent;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.basemodule.util.YDToastUtil;
import com.dravadex.norbedex.view.activity.trainingplan.TrainingPlanListActivity;
import com.dravadex.norbedex.view.fragment.component.MenuBarTab;
import com.dravadex.norbedex.view.adapter.BasePagerAdapter;
import com.dravadex.norbedex.view.fragment.base.BaseCourseTypeFragment;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.dravadex.norbedex.view.fragment.presenter.TrainingPlanListPrenster;
import com.dravadex.norbedex.view.widget.Home4SlidingTabLayout;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainingPlanListFragment
        extends BaseFragment
        implements BaseCourseTypeFragment.OnParamsListener {
    static String YDHXSTRING = "Example Co.";
    @BindView(com.necer.R.id.title)
    TextView mTitle;
    @BindView(R.id.course_or_coursepk_view)
    View courseOrCoursepkView;
    private NetManager mNetManager;
    @BindView(R.id.course_sliding_tablayout)
    Home4SlidingTabLayout coursePackageSlidingTablayout;
    @BindView(R.id.course_package_view_pager)
    NoScrollViewPager coursePackageViewPager;
    @BindView(R.id.sort_layout)
    FrameLayout mSortLayout;
    private TrainingPlanListTypeFragment mFrament;
    private MenuBarTab coursePackageActivity;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.view_top_diver)
    View view_top_diver;
    @BindView(R.id.toolbar_search_edit_new)
    EditText toolbar_search_edit_new;
    @BindView(R.id.tv_et_hint)
    TextView tv_et_hint;
    @BindView(R.id.img_search_icon)
    ImageView img_search_icon;
    @BindView(R.id.img_sort)
    ImageView img_sort;
    private int mode;
    private TrainingPlanListPrenster prenster;
    /**
     * Static, so every instance and every caller of the setters share one value; initViews
     * overwrites both from the arguments each time a fragment sets up its views.
     */
    public static long categoryCode;
    public static int categorieId;
    public static void setCategoryCode(long categoryCode) {
        TrainingPlanListFragment.categoryCode = categoryCode;
    }
    public static void setCategorieId(int categorieId) {
        TrainingPlanListFragment.categorieId = categorieId;
    }
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<String> titleList = new ArrayList<>();

    /**
     * Packs the category code, category id and tab title into the arguments under the same keys
     * that initViews reads back.
     */
    public static TrainingPlanListFragment newInstance(String code,int categorieId,String hometabTitle) {
        TrainingPlanListFragment fragment = new TrainingPlanListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryCode",code);
        bundle.putInt("categorieId",categorieId);
        bundle.putString("homeTabTitle",hometabTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Tab title read from the arguments; it becomes the title text and is passed to the pager
     * page.
     */
    private String bundleTitle;
    public String getBundleTitle() {
        return bundleTitle;
    }

    /**
     * Opening the filter panel hides the bottom bar, so the bar is made visible again before the
     * host is finished.
     */
    @OnClick(R.id.big_back)
    void back() {
        EventBus.getDefault().post(new CourseVisibleMainActivityBottomBarEvent(0));
        context.finish();
    }
    /**
     * Views are bound and the EventBus registration is made before initViews runs, because
     * initViews reads bound views and starts a network request.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_training_plan_list);
        ButterKnife.bind(this, mContentView);
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        // The host hands its API client as a MenuBarTab: TrainingPlanListActivity or the main screen.
        coursePackageActivity = (MenuBarTab) getActivity();
        mNetManager = coursePackageActivity.getNetManager();
        Bundle bundle = getArguments();
        categoryCode = BundleUtil.getLongFormBundle(bundle,"categoryCode");
        categorieId = BundleUtil.getIntFormBundle(bundle,"categorieId");
        bundleTitle = BundleUtil.getStringFormBundle(bundle, "homeTabTitle");
        mTitle.setText(bundleTitle);
        mTitle.setTextColor(CommonUtil.getColor(bokecc.livesdk.R.color.black));
        img_sort.setVisibility(View.VISIBLE);
        tvBack.setVisibility(View.GONE);
        view_top_diver.setVisibility(View.GONE);
        toolbar_search_edit_new.setVisibility(View.GONE);
        tv_et_hint.setText("搜索培训计划名称");
        tv_et_hint.setVisibility(View.VISIBLE);
        img_search_icon.setImageResource(R.mipmap.home_5_search_but);
        // The filter fragment is created and given its listener before the presenter is built,
        // because the presenter takes it as a constructor argument.
        mFrament = TrainingPlanListTypeFragment.newInstance();
        // commitAllowingStateLoss lets the replace go through even after the host's state has been
        // saved, though the transaction is then not kept across a restore.
        getChildFragmentManager().beginTransaction().replace(R.id.sort_layout, mFrament).commitAllowingStateLoss();
        mFrament.setOnParamsListener(this);
        prenster = new TrainingPlanListPrenster(mNetManager, this, mFrament);
        setThemMode();
        // Set before getTypeList so that a later onFirstUserVisible does not fetch the category
        // list a second time.
        isLoad = true;
        getTypeList();
    }
    private void setThemMode() {
        coursePackageSlidingTablayout.setTextUnselectColor(getResources().getColor(R.color.home_mode5_title));
        coursePackageSlidingTablayout.setTextSelectColor(getResources().getColor(R.color.black_2a));
        coursePackageSlidingTablayout.setCustommSelectTextView(true);
        coursePackageSlidingTablayout.setmSelectTextsize(17);
        coursePackageSlidingTablayout.setSelectTextBold(true);
        mTitle.setVisibility(View.VISIBLE);
        coursePackageSlidingTablayout.setVisibility(View.GONE);
    }
    private boolean isLoad = false;

    @Override
    public void onFirstUserVisible(boolean isSceneRestore) {
        // Loads only if initViews has not already started the fetch.
        if (!isLoad) {
            isLoad = true;
            getTypeList();
        }
    }

    /**
     * Toggles the filter panel; the bottom bar is hidden while the panel is visible and shown
     * again when the panel closes. INVISIBLE keeps the panel's space in the layout.
     */
    @OnClick(R.id.img_sort)
    void filter() {
        if (mSortLayout.getVisibility() == View.VISIBLE) {
            EventBus.getDefault().post(new CourseVisibleMainActivityBottomBarEvent(0));
            mSortLayout.setVisibility(View.INVISIBLE);
        } else {
            EventBus.getDefault().post(new CourseGoneMainActivityBottomBarEvent(0));
            mSortLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfirm(JsonObject mParams) {
        EventBus.getDefault().post(new CourseVisibleMainActivityBottomBarEvent(0));
        // The confirmed filter replaces the presenter's params before refresh is called; each call
        // site in this class keeps this assign-then-call order.
        prenster.mParams = mParams;
        prenster.refresh();
        mSortLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onHide() {
        EventBus.getDefault().post(new CourseVisibleMainActivityBottomBarEvent(0));
        mSortLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens only in initView, so this check skips the unregister when views
        // were never set up.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @OnClick(R.id.constlayout_4)
    void toSearch(){
        // Passes the search screen the current title and the filter's params, both read at click
        // time.
        JsonObject jsonObject = mFrament.genAddParams();
        ModeController.jump2TrainingPlanSearch(mTitle.getText().toString(),jsonObject);
    }
    // Only a single "all" tab is shown, whatever the category list holds.
    private void setTabLayoutData( List<TrainingPlanCategoryBean> mCategoryList) {
        // Clearing first keeps repeated loads from stacking pages; afterwards the list holds
        // exactly one page, at position 0.
        fragmentList.clear();
        titleList.clear();
        fragmentList.add(TrainingPlanListTabLayoutViewPagerFragment.newInstance(bundleTitle));
        titleList.add("全部");
        // toArray with a zero-length array returns a new String array sized to titleList, which
        // here has one entry.
        String[] title = new String[0];
        title = titleList.toArray(title);
        coursePackageViewPager.setAdapter(new BasePagerAdapter(getChildFragmentManager(), fragmentList));
        coursePackageSlidingTablayout.setViewPager(coursePackageViewPager,title);
        // setChecked runs first, then the pager position is reset to 0 and the params are rebuilt
        // from the filter, so the refresh matches the single page just installed.
        mFrament.setChecked();
        prenster.setVpPosition(0);
        prenster.mParams = mFrament.genAddParams();
        prenster.refresh();
    }

    private void getTypeList() {
        // Fetches the category list without cache. On success with a non-empty list, the filter
        // fragment gets the categories and the current categoryCode, then the pager is built and
        // the first refresh runs. An empty list leaves the screen with no pages and sends no
        // request. A failed result shows the server's message as a toast, and a transport error
        // goes to the base subscriber.
        NetTikuManager.getApiDataNoCache("course/classPackage/category/list",
                BasicBean.getBaseMap())
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult listResult = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<TrainingPlanCategoryBean>>() {
                                });
                        if (listResult.isSuccess()) {
                            List<TrainingPlanCategoryBean> mCategoryList = listResult.getData();
                            if (CheckUtil.isNotEmpty(mCategoryList)) {
                                mFrament.setData(mCategoryList,categoryCode);
                                setTabLayoutData(mCategoryList);
                            }
                        } else {
                            YDToastUtil.showStringToast(YunApplation.context, listResult.getMsg());
                        }
                    }
                    @Override
                    protected void onHandleError(Throwable t) {
                        super.onHandleError(t);
                    }
                });
    }

    /**
     * Returns the code of the first category whose id equals categorieId, then sets categorieId to
     * 0, so a second call finds nothing. Example: with categorieId 7 and a bean with id 7 and code
     * "x", it returns "x" and categorieId becomes 0. If categorieId is 0 or less, the list is
     * empty, or nothing matches, it returns an empty string.
     */
    public String getcategoryCodeByCategorieId(List<CategoryBean> mCategoryList) {
        if ((categorieId > 0) && CheckUtil.isNotEmpty(mCategoryList)) {
            for (CategoryBean bean : mCategoryList) {
                if (bean.getId() == categorieId) {
                    categorieId = 0;
                    return bean.getCode();
                }
            }
        }
        return "";
    }
    /**
     * Walks every nested getNextLeve level depth-first and returns the same list it was given;
     * nothing in the lists is changed here.
     */
    private List<CategoryBean> genAllData(List<CategoryBean> lists, CategoryBean allBean) {
        for (CategoryBean sonBeans : lists) {
            ArrayList<CategoryBean> nextLeve = sonBeans.getNextLeve();
            if (nextLeve != null) {
                genAllData(nextLeve, allBean);
            }
        }
        return lists;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoursePKToTablayoutEvent(CoursePKToTabLayoutPositionEvent event) {
        // The null checks cover events that arrive after unbind has cleared the views; the event's
        // flag is used as the tab index.
        if ((coursePackageSlidingTablayout != null) && (coursePackageViewPager != null)) {
            coursePackageSlidingTablayout.setCurrentTab(event.getFlag());
        }
    }
    /**
     * Must be called only after initView has bound mBack.
     */
    public void showBackIcon() {
        mBack.setVisibility(View.VISIBLE);
    }
    @BindView(R.id.big_back)
    Button mBack;
    @Override
    protected void setListener() {
        coursePackageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // On a page change, the filter's selected id is set from the mChildBean entry at
                // the same index, then the params are rebuilt and a refresh runs for that page.
                // When mChildBean is non-empty, it must have an entry at position.
                if (CheckUtil.isNotEmpty(mFrament.mChildBean)) {
                    mFrament.setMSelectedId(mFrament.mChildBean.get(position).getId());
                }
                mFrament.setChecked();
                prenster.setVpPosition(position);
                prenster.mParams = mFrament.genAddParams();
                prenster.refresh();
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Sends loaded rows to the page at position. position must index fragmentList, and the entry
     * must be a TrainingPlanListTabLayoutViewPagerFragment for the cast to hold, which
     * setTabLayoutData ensures. Nothing happens before the pager is built.
     */
    public void getContentData(List list ,int position,boolean isRefresh){
        if (CheckUtil.isNotEmpty(fragmentList)) {
            TrainingPlanListTabLayoutViewPagerFragment fragment = (TrainingPlanListTabLayoutViewPagerFragment) fragmentList.get(position);
            fragment.upPackageData( list ,isRefresh);
        }
    }
    /**
     * Both methods rebuild params from the current filter before asking the presenter to refresh
     * or to load the next page.
     */
    public void coursePackageFragmentRefresh() {
        prenster.mParams = this.mFrament.genAddParams();
        prenster.refresh();
    }
    public void coursePackageFragmentLoadMroe() {
        prenster.mParams = this.mFrament.genAddParams();
        prenster.loadMore();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCoursePkRefreshEvent(CourseRreshListenerEvent refreshListenerEvent) {
        // Only flag 2 triggers a refresh here; this fragment ignores other flags on this event.
        if (refreshListenerEvent.getFlag() == 2) {
            coursePackageFragmentRefresh();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCoursePkLoadMroeEvent(CourseLoadMoreEvent loadMoreEvent) {
        // Only flag 3 triggers load-more here.
        if (loadMoreEvent.getFlag() == 3) {
            this.coursePackageFragmentLoadMroe();
        }
    }
    @Override
    public void onUserVisible() {
    }
    @Override
    public void onUserInvisible() {
    }
}
