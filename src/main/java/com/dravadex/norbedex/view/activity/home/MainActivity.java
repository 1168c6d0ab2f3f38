/*
 * Builds the main screen's bottom bar from the menu entries stored in the database and switches
 * between tab fragments by hiding and showing them. onCreate turns each "appFoot" entry, in
 * sequence order, into a fragment through newTab, skips page codes without a screen, and falls
 * back to a single mine tab. addTab and select keep the fragment list, the title list and the
 * current index in step. The activity also hides or shows the bar on course events, opens the
 * splash ad's picture when the splash was tapped, and as a MenuBarTab hands tabs the injected API
 * client and database session.
 */
package com.dravadex.norbedex.view.activity.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dravadex.norbedex.database.bean.AdInfo;
import com.dravadex.norbedex.database.bean.MenuBarBean;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.database.dao.MenuBarBeanDao;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.component.MainActivityComponent;
import com.dravadex.norbedex.view.activity.module.MainActivityModule;
import com.dravadex.norbedex.view.fragment.component.MenuBarTab;
import com.dravadex.norbedex.view.fragment.home.HomeFragment;
import com.dravadex.norbedex.view.fragment.mine.UserModeOneFragment;
import com.dravadex.norbedex.view.fragment.mine.VipAreaFragment;
import com.dravadex.norbedex.view.fragment.trainingplan.TrainingPlanListFragment;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.helper.JtxApp;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.view.event.CourseGoneMainActivityBottomBarEvent;
import com.norbedex.edu.view.event.CourseVisibleMainActivityBottomBarEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * The main screen: one tab per entry of the stored bottom menu (page type "appFoot", in sequence
 * order) whose page has a screen here. The tabs take the API client and database session from
 * it as a MenuBarTab.
 */
public class MainActivity extends BaseActivity implements MenuBarTab {
    /** Page codes of the bottom menu that open a tab here. */
    static final int PAGE_HOME = 1;
    static final int PAGE_TRAINING_PLAN = 3;
    static final int PAGE_VIP = 4;
    static final int PAGE_MINE = 5;

    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    private MainActivityComponent mainActivityComponent;
    private LinearLayout bottomBar;
    private final List<Fragment> tabs = new ArrayList<>();
    private final List<TextView> tabTitles = new ArrayList<>();
    /**
     * -1 means no tab is shown yet, so the first select(0) never returns early.
     */
    private int current = -1;
    /**
     * Tab i is added under the tag main_tab_i, and addTab looks the same tag up to reuse a
     * fragment that was restored after re-creation.
     */
    private static final String TAB_TAG = "main_tab_";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomBar = findViewById(R.id.main_bottom_bar);
        // Reads mDaoSession, which createComponent injects.
        List<MenuBarBean> menus = mDaoSession.getMenuBarBeanDao().queryBuilder()
                .where(MenuBarBeanDao.Properties.PageType.eq("appFoot"))
                .orderAsc(MenuBarBeanDao.Properties.Sequence).list();
        for (MenuBarBean menu : menus) {
            Fragment tab = newTab(menu);
            if (tab != null) {
                addTab(menu.getName(), tab);
            }
        }
        // Makes sure select(0) has a tab to show even when no stored entry maps to a screen.
        if (tabs.isEmpty()) {
            addTab(getString(R.string.mine), new UserModeOneFragment());
        }
        select(0);
        EventBus.getDefault().register(this);
        // isClick is cleared first so the picture opens only once; with no stored ad, null is
        // passed.
        if (YunApplation.isClick) {
            // The splash picture was tapped: its ad's picture opens over the main screen.
            YunApplation.isClick = false;
            List<AdInfo> ads = ShowActivity.newestAd(mDaoSession);
            JtxApp.previewPictureSplashBackground(ads.isEmpty() ? null : ads.get(0).getImgUrl());
        }
    }

    private Fragment newTab(MenuBarBean menu) {
        switch (menu.getPageCode()) {
            case PAGE_HOME:
                return new HomeFragment();
            case PAGE_TRAINING_PLAN:
                return TrainingPlanListFragment.newInstance(null, 0, menu.getName());
            case PAGE_VIP:
                return VipAreaFragment.newInstance(menu.getName());
            case PAGE_MINE:
                return new UserModeOneFragment();
            // Any other page code gives null and onCreate leaves that entry out, so a tab's index
            // can differ from the entry's place in the menu.
            default:
                return null;
        }
    }

    private void addTab(String title, Fragment tab) {
        // The index is fixed when the tab is added, captured by the click listener and used as the
        // tag suffix; for example, the third tab has index 2 and tag main_tab_2.
        final int index = tabs.size();
        Fragment restored = getSupportFragmentManager().findFragmentByTag(TAB_TAG + index);
        // Reusing the restored fragment keeps a second copy from being added over the one the
        // fragment manager already holds.
        tabs.add(restored != null ? restored : tab);
        TextView tv = new TextView(this);
        tv.setText(title);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, 24, 0, 24);
        tv.setOnClickListener(v -> select(index));
        // Zero width with weight 1 gives each title an equal share of the bar.
        bottomBar.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tabTitles.add(tv);
    }

    /** Shows tab {@code index}, adding it the first time. */
    void select(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            // Only fragments already added can be hidden; tabs never selected are not in the
            // manager yet.
            if (i != index && tabs.get(i).isAdded()) {
                transaction.hide(tabs.get(i));
            }
        }
        Fragment tab = tabs.get(index);
        if (tab.isAdded()) {
            transaction.show(tab);
        } else {
            // The first selection adds the tab under its tag, so a later re-creation can find it.
            transaction.add(R.id.main_content, tab, TAB_TAG + index);
        }
        // commitAllowingStateLoss lets a tap that comes after the state was saved still switch
        // tabs instead of throwing, though that switch is not kept in the saved state.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabTitles.size(); i++) {
            // The selected title turns blue and all the others gray.
            tabTitles.get(i).setTextColor(CommonUtil.getColor(i == index ? R.color.blue : R.color.gray_four));
        }
        current = index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomBarGone(CourseGoneMainActivityBottomBarEvent event) {
        bottomBar.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomBarVisible(CourseVisibleMainActivityBottomBarEvent event) {
        bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        // The subcomponent built with this activity's module is kept so that tabs can reach it
        // through getMainActivityComponent.
        mainActivityComponent = ((YunApplation) getApplication()).getAppComponent().plus(new MainActivityModule(this));
        mainActivityComponent.inject(this);
    }

    public MainActivityComponent getMainActivityComponent() {
        return mainActivityComponent;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public NetManager getNetManager() {
        return mNetManager;
    }

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
