/*
 * Hosts a two-page booking screen: a segmented tab bar switches a pager between a teacher-list
 * fragment and a time fragment. A sliding drawer holds a cart whose header and content views are
 * refilled from the injected database session and network manager each time the screen resumes. A
 * background view appears while the drawer is open and closes it when tapped. The screen registers
 * with EventBus during setup, finishes itself when a commit event arrives, and unregisters on
 * destroy.
 */
package com.dravadex.norbedex.view.activity.course;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hungbot.mingdegk.edu.net.NetManager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.necer.R;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.norbedex.edu.util.GodUtils;
import com.norbedex.edu.view.event.MeetCommitEvent;
import com.dravadex.norbedex.database.dao.DaoSession;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.presenter.MeetMainPresenter;
import com.dravadex.norbedex.view.adapter.BasePagerAdapter;
import com.dravadex.norbedex.view.fragment.meet.MeetMainTeachersFragment;
import com.dravadex.norbedex.view.fragment.meet.MeetMainTimeFragment;
import com.dravadex.norbedex.view.widget.MeetShopCartContentView;
import com.dravadex.norbedex.view.widget.MeetShopCartHeadView;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;
import com.dravadex.norbedex.view.widget.slidingdrawer.OnDrawerCloseListener;
import com.dravadex.norbedex.view.widget.slidingdrawer.OnDrawerOpenListener;
import com.dravadex.norbedex.view.widget.slidingdrawer.OnDrawerScrollListener;
import com.dravadex.norbedex.view.widget.slidingdrawer.SlidingDrawer;

import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetMainActivity extends BaseActivity
        implements
        OnDrawerScrollListener, OnDrawerOpenListener, OnDrawerCloseListener  {

    /**
     * Cart content and header views; resetShoppingCart refills both on every resume.
     */
    @BindView(R.id.content)
    MeetShopCartContentView content;
    @BindView(cn.hungbot.mingdegk.edu.R.id.drawer)
    SlidingDrawer drawer;
    @BindView(cn.hungbot.mingdegk.edu.R.id.handle)
    MeetShopCartHeadView handle;
    /**
     * Visible only while the drawer is open; tapping it closes the drawer.
     */
    @BindView(cn.hungbot.mingdegk.edu.R.id.view_bg)
    View view_bg;
    @BindView(cn.hungbot.mingdegk.edu.R.id.segmentTabLayout)
    SegmentTabLayout segmentTabLayout;
    @BindView(com.yunduo.video.R.id.view_pager)
    NoScrollViewPager view_pager;

    @BindView(cn.hungbot.mingdegk.edu.R.id.back)
    Button mBack;

    public static final String KEY_HEADPICURL = "KEY_HEADPICURL";
    public static final String KEY_TEACHER_NAME = "KEY_TEACHER_NAME";
    public static final String KEY_CLASSTYPEID = "KEY_CLASSTYPEID";
    /**
     * Read once in initView from the "COURSE_ID" extra, 0 when that extra is absent, and passed to
     * the cart header on every resume.
     */
    public long classTypeId;

    /**
     * Built in initView from the same injected network manager and session that the cart views
     * receive.
     */
    MeetMainPresenter presenter;

    /**
     * Assigned by MeetMainActivity_MembersInjector, which writes these fields directly, so they
     * cannot be private.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    /**
     * Accessors expose the injected objects and the class type id to code that holds this
     * activity, including the two fragments that receive `this` in initView.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public long getClassTypeId() {
        return classTypeId;
    }

    public NetManager getmNetManager() {
        return mNetManager;
    }

    /**
     * Runs the application component's injection, which sets mDaoSession and mNetManager; initView
     * and resetShoppingCart pass these fields on and would hand out null if injection had not run.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

    @OnClick({cn.hungbot.mingdegk.edu.R.id.back, cn.hungbot.mingdegk.edu.R.id.view_bg})
    public void viewClick(View view) {
        switch (view.getId()) {
            case cn.hungbot.mingdegk.edu.R.id.back:
                this.finish();
                break;
            // Disabling the background first means further taps do nothing while the close
            // animation runs; onDrawerClosed turns it back on.
            case cn.hungbot.mingdegk.edu.R.id.view_bg://点击背景隐藏购物车
                view_bg.setEnabled(false);
                drawer.animateClose();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.hungbot.mingdegk.edu.R.layout.activity_meet_main);
        // Binding must come before initView, which uses every bound view.
        ButterKnife.bind(this);

        initView();
    }


    private void initView() {
        // Removed again in onDestroy, where the isRegistered check skips unregistering if this
        // line never ran.
        EventBus.getDefault().register(this);

        getIntent().getExtras();
        classTypeId= getIntent().getLongExtra("COURSE_ID",0L);

        presenter = new MeetMainPresenter(mNetManager, mDaoSession, this);

        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(cn.hungbot.mingdegk.edu.R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(com.gensee.demo.R.color.navigation_title_color)));
        // setCompoundDrawables draws at the drawable's current bounds, so without sizing it here
        // to its minimum size the icon would have zero size and not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);

        // Tab order must match the fragment order below, because onTabSelect passes the position
        // straight to the pager: tab 0 shows the teachers fragment and tab 1 the time fragment.
        String[] mTitles = {"约老师","约时间"};

        segmentTabLayout.setTabData(mTitles);
        segmentTabLayout.setTextSelectColor(CommonUtil.getColor(com.yunduo.video.R.color.blue));
        segmentTabLayout.setTextUnselectColor(CommonUtil.getColor(bokecc.livesdk.R.color.white));
        segmentTabLayout.setIndicatorColor(CommonUtil.getColor(bokecc.livesdk.R.color.white));

        // 设置segmentTabLayout的底色
        try
        {
            // The private mBarColor field is written by reflection with the blue color passed
            // through GodUtils.TranslateDark with 20; any exception is swallowed and the bar keeps
            // its previous color.
            Field f = segmentTabLayout.getClass().getDeclaredField("mBarColor");
            f.setAccessible(true);
            int color= GodUtils.TranslateDark(CommonUtil.getColor(com.yunduo.video.R.color.blue),20);
            f.set(segmentTabLayout, color);
        }
        catch (Exception e)
        {
        }

        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                view_pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MeetMainTeachersFragment.newInstance(this));
        fragments.add(MeetMainTimeFragment.newInstance(this));

        BasePagerAdapter adapter = new BasePagerAdapter(
                getSupportFragmentManager(), fragments);
        view_pager.setAdapter(adapter);

        // The activity listens to the drawer itself; only the open and close callbacks do any
        // work.
        drawer.setOnDrawerScrollListener(this);
        drawer.setOnDrawerOpenListener(this);
        drawer.setOnDrawerCloseListener(this);
    }



    /**
     * Delivered on the main thread, so finish runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetCommitEvent(MeetCommitEvent event) {
        this.finish();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after onCreate, so the cart is rebuilt
        // each time the screen returns to the foreground.
        resetShoppingCart();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /***
     * 重置购物车底部
     ***/
    private void resetShoppingCart() {
        handle.initMeetInfo(this,classTypeId,mNetManager, mDaoSession);
        content.initMeetInfo(mDaoSession);
    }

    @Override
    public void onDrawerOpened() {
       view_bg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDrawerClosed() {
        view_bg.setVisibility(View.GONE);
        // Re-enabling here undoes the disable in viewClick, so the background can close the drawer
        // the next time it opens.
        view_bg.setEnabled(true);

    }

    @Override
    public void onScrollEnded() {

    }

    @Override
    public void onScrollStarted() {

    }

    static String YDHXSTRING="Example Co.";
}
