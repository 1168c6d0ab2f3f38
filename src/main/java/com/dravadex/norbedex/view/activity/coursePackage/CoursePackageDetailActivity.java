/*
 * Shows a course package: cover image, header card, an introduction tab and a stages tab, and a
 * buy button while the user has not bought it. onCreate builds the views and the two pager
 * fragments, then loadDetail fetches the package and, only after that succeeds, loadStages fetches
 * its stages; each result is kept in a field and pushed into the views. A purchase event reloads
 * both. The buy button and toCashier send the user to the pay page, or a guest to login. isPaid,
 * which the header views read through CoursePackageDetailViewTwo, stays false until the package
 * has loaded.
 */
package com.dravadex.norbedex.view.activity.coursePackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.data.ModeController;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiListResult;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.response.bean.CourseBean;
import com.norbedex.edu.net.response.bean.CoursePackageNewBean;
import com.norbedex.edu.net.response.bean.StageAndClassTypesBean;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.dialog.CoursePackageListDialog;
import com.norbedex.edu.view.event.CourseStateChangeEvent;
import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.CheckUtil;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.presenter.MeetDetail2Presenter;
import com.dravadex.norbedex.view.adapter.BasePagerAdapter;
import com.dravadex.norbedex.view.fragment.coursePackage.CoursePackageDetailFragment;
import com.dravadex.norbedex.view.fragment.coursePackage.CoursePackageStageFragment;
import com.dravadex.norbedex.view.widget.Home4SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 课程包详情: cover, the header card (paid or unpaid), an introduction page and the stages with
 * their courses, and a buy button while the package is not bought. Opened with the package id
 * under KEY_ID.
 */
public class CoursePackageDetailActivity extends BaseActivity implements CoursePackageDetailViewTwo {
    static String YDHXSTRING = "示例公司";
    public static final String KEY_ID = "coursePackageId";

    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    /**
     * Package id from the KEY_ID extra, 0 when the extra is missing; it is sent as "id" in both
     * requests and passed to the stage fragment.
     */
    int coursePkgId;
    /**
     * Null until the first successful detail load; isPaid and showAllCourses both depend on it.
     */
    CoursePackageNewBean mPackage;
    private List<StageAndClassTypesBean> mStages;
    private CoursePackageTopView mTopView;
    private CoursePackageTitleView mTitleView;
    private CoursePackageDetailFragment mDetailFragment;
    private CoursePackageStageFragment mStageFragment;
    private TextView mBuy;

    /**
     * The id is stored as an int under KEY_ID, which matches the getIntExtra read in onCreate.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, CoursePackageDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_package_detail);
        coursePkgId = getIntent().getIntExtra(KEY_ID, 0);
        mTopView = findViewById(R.id.pkg_top_view);
        mTopView.addOnClickBack(this::finish);
        mTitleView = new CoursePackageTitleView(this);
        ((FrameLayout) findViewById(R.id.pkg_title_container)).addView(mTitleView);
        mBuy = findViewById(R.id.pkg_buy);
        // The bottom button buys the whole package, so the package id is passed as the good and
        // again as the package.
        mBuy.setOnClickListener(v -> buy(coursePkgId));
        findViewById(R.id.pkg_all_course).setOnClickListener(v -> showAllCourses());

        String pkgTitle = getString(R.string.coursepackage);
        mDetailFragment = CoursePackageDetailFragment.newInstance(this, pkgTitle);
        // Fresh fragments are made first and replaced below by any restored ones, so the pager and
        // later data calls reach the same instances the user sees.
        mStageFragment = CoursePackageStageFragment.newInstance(this, coursePkgId);
        // After a re-creation the pager shows the fragments that were restored, so those are kept.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof CoursePackageDetailFragment) {
                mDetailFragment = (CoursePackageDetailFragment) restored;
            } else if (restored instanceof CoursePackageStageFragment) {
                mStageFragment = (CoursePackageStageFragment) restored;
            }
        }
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mDetailFragment);
        fragments.add(mStageFragment);
        ViewPager pager = findViewById(R.id.pkg_view_pager);
        // Page 0 is the introduction and page 1 the stages, in the same order as the two tab
        // titles.
        pager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), fragments));
        ((Home4SlidingTabLayout) findViewById(R.id.pkg_tab)).setViewPager(pager,
                new String[]{getString(R.string.course_pkg_tab_intro), getString(R.string.course_pkg_tab_stage)});
        EventBus.getDefault().register(this);
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A purchase went through: load the package again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseStateChange(CourseStateChangeEvent event) {
        loadDetail();
    }

    /**
     * Both requests send the same body: the common fields from BasicBean plus the package id and
     * the current user id, which toCashier treats as a guest when it is -1.
     */
    private JsonObject params() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("id", coursePkgId);
        params.addProperty("userId", Setting.getInstance().getUserId());
        return params;
    }

    /** The package, then its stages. */
    void loadDetail() {
        // NO_CACHE makes every load ask the server, so the reload after a purchase shows the new
        // bought state.
        NetManager.getApiData("course/classPackage/detail", params(), CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<CoursePackageNewBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiResult<CoursePackageNewBean>>() {
                        });
                // A failed result or missing data shows the server message and stops here, so the
                // stages are not requested.
                if (!result.isSuccess() || result.getData() == null) {
                    noticeError(result.getMsg());
                    return;
                }
                showPackage(result.getData());
                // Stages are fetched only after the package is shown, so mPackage is set whenever
                // mStages is.
                loadStages();
            }
        });
    }

    private void loadStages() {
        NetManager.getApiData("course/classPackage/stages", params(), CacheMode.NO_CACHE).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<StageAndClassTypesBean> result = JsonUtil.json2Bean(response.body(),
                        new TypeToken<YunduoApiListResult<StageAndClassTypesBean>>() {
                        });
                // On failure mStages keeps its earlier value (null on the first load), which
                // leaves the all-courses button doing nothing.
                if (result.isSuccess()) {
                    mStages = result.getData();
                    mStageFragment.setData(mStages);
                } else {
                    noticeError(result.getMsg());
                }
            }
        });
    }

    private void showPackage(CoursePackageNewBean bean) {
        mPackage = bean;
        mTopView.loadImage(CommonUtil.getImageUrl(bean.getCover()));
        mTitleView.setData(bean);
        // The buy button is hidden once hasBuy is 1 and shown otherwise, including after a reload.
        mBuy.setVisibility(isPaid() ? View.GONE : View.VISIBLE);
        if (!isPaid()) {
            double price = bean.getcurrentVipPrice();
            // Example: a price of 0 shows the join-for-study label; a price above 0 shows the buy
            // label, a space, ￥ and the amount formatted by covertYuanToString.
            mBuy.setText(price > 0 ? getString(R.string.now_buy) + " ￥" + CommonUtil.covertYuanToString(price)
                    : getString(R.string.join_for_study));
        }
        // When the introduction fragment has no view yet, initData is posted to the pager and runs
        // on a later pass of the main thread instead of against a missing view.
        if (mDetailFragment.getView() != null) {
            mDetailFragment.initData(bean);
        } else {
            findViewById(R.id.pkg_view_pager).post(() -> mDetailFragment.initData(bean));
        }
    }

    /** All the package's courses, stage by stage, in a sheet. */
    private void showAllCourses() {
        // Both loads must have succeeded; until then a tap does nothing.
        if (mPackage == null || mStages == null) {
            return;
        }
        List<CourseBean> courses = new ArrayList<>();
        for (StageAndClassTypesBean stage : mStages) {
            // Stages with no courses are skipped, so the sheet lists the courses in stage order.
            if (CheckUtil.isNotEmpty(stage.getClassTypes())) {
                courses.addAll(stage.getClassTypes());
            }
        }
        CoursePackageListDialog.newInstance(courses, mPackage.getName(), isPaid()).showDialog(getSupportFragmentManager());
    }

    /** Buying the package (or one stage of it) starts at the cashier; a guest logs in first. */
    public void buy(long comId) {
        toCashier(this, comId, coursePkgId);
    }

    /** The cashier, on a package order of the good; a guest logs in first. */
    public static void toCashier(Activity host, long comId, long packageId) {
        // A user id of -1 means nobody is logged in: login opens and the cashier is not reached.
        if (Setting.getInstance().getUserId() == -1) {
            ModeController.startLogin(host);
            return;
        }
        // Both ids go as strings under comId and classPackageId; the pay screen's class name comes
        // from MeetDetail2Presenter.PAY_PAGE.
        Intent intent = new Intent().setClassName(host, MeetDetail2Presenter.PAY_PAGE);
        intent.putExtra("comId", String.valueOf(comId));
        intent.putExtra("classPackageId", String.valueOf(packageId));
        host.startActivity(intent);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public boolean isPaid() {
        // Only hasBuy equal to 1 counts as bought; before the package loads this is false.
        return mPackage != null && mPackage.getHasBuy() == 1;
    }
}
