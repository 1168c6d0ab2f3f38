/*
 * Shows the user's tiku statistics and two tabs of subject lists; each tab is a
 * YdTk2MySubjectItemFragment in a view pager that is switched only through the segment tab bar.
 * onCreate binds the views and builds the tabs. Every onResume asks MySubjectPresenter for
 * statistics and counts, and the presenter answers through updateStatisticsView and
 * updateCountView. The count reply relabels the tabs with their totals and sets remainingDays.
 * remainingDays decides both whether the hint banner shows and whether tapping a subject opens
 * YdTk2SubjectDetailActivity.
 */
package com.dravadex.norbedex.view.activity.tkTwo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.yunduo.video.R;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.DrawableUtils;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.view.activity.base.BaseActivity;
import com.dravadex.norbedex.view.activity.presenter.MySubjectPresenter;
import com.dravadex.norbedex.view.adapter.BasePagerAdapter;
import com.dravadex.norbedex.view.bean.Tk2Bean;
import com.dravadex.norbedex.view.bean.Tk2CountBean;
import com.dravadex.norbedex.view.bean.Tk2Subject;
import com.dravadex.norbedex.view.bean.Tk2WeekBean;
import com.dravadex.norbedex.view.fragment.tkTwo.YdTk2MySubjectItemFragment;
import com.dravadex.norbedex.view.widget.CustomToolbar;
import com.dravadex.norbedex.view.widget.NoScrollViewPager;
import com.dravadex.norbedex.view.widget.YdADView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class YdTk2MySubjectActivity extends BaseActivity implements MySubjectPresenter.MySubjectInterface {

    static String YDHXSTRING = "Example Corp";
    /**
     * Static, so once the user dismisses the hint it stays hidden for every later instance of this
     * activity until the process ends.
     */
    public static boolean isShowExperienceDay = true;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_rank)
    TextView tvRank;
    @BindView(cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_question_count)
    TextView tvQuestionCount;
    @BindView(cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_accuracy)
    TextView tvAccuracy;
    @BindView(cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_duration)
    TextView tvKbCount;
    @BindView(cn.hungbot.mingdegk.edu.R.id.yd_tik2_stl)
    SegmentTabLayout segmentTabLayout;

    @BindView(cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_nvp)
    NoScrollViewPager viewPager;
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    MySubjectPresenter mPresenter;

    @BindView(cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_duration_title)
    TextView tvKbCountTitle;
    @BindView(cn.hungbot.mingdegk.edu.R.id.yd_tk2_id_tiyan_day)
    View tiyanDayView;
    @BindView(cn.hungbot.mingdegk.edu.R.id.yd_tk2_tiyan_day_hint)
    TextView tvTiyanDayHint;

    @BindView(cn.hungbot.mingdegk.edu.R.id.yd_adview)
    YdADView yd_adview;
    @BindView(cn.hungbot.mingdegk.edu.R.id.yd_view_space)
    View yd_view_space;

    /**
     * Last counts written into the tab labels. They start at -1, so the first reply relabels the
     * tabs unless both of its counts are -1.
     */
    int tikuCount = -1;
    int canTikuCount = -1;
    /**
     * Stays 0 until the first count reply arrives.
     */
    int remainingDays;

    public static void start(Context context) {
        Intent intent = new Intent(context, YdTk2MySubjectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, since binding searches the window's decor view. bind
        // must come before addObserver so that yd_adview is non-null and receives the activity's
        // lifecycle events.
        setContentView(cn.hungbot.mingdegk.edu.R.layout.yd_tk2_activity_my_subject);
        ButterKnife.bind(this);
        getLifecycle().addObserver(yd_adview);
        initView();
    }

    private void initView() {
        // The presenter calls back into this activity through MySubjectInterface.
        mPresenter = new MySubjectPresenter(this);
        mToolbar.setTitle(getString(cn.hungbot.mingdegk.edu.R.string.my_tiku));
        mToolbar.showBackIcon();
        GradientDrawable solidDrawable = DrawableUtils.getSolidDrawable(cn.hungbot.mingdegk.edu.R.color.blue_t10,
                new float[]{0, 0, 100, 100, 100, 100, 0, 0});
        tvRank.setBackground(solidDrawable);
        tvKbCountTitle.setText("已做题库(个)");

        // The list index is the tab position, because onTabSelect reads
        // tabFragments.get(position); tab 0 and tab 1 need their fragments in this order.
        tabFragments.clear();
        String tab1 = getString(cn.hungbot.mingdegk.edu.R.string.tiku_tab_one);
        String tab2 = getString(cn.hungbot.mingdegk.edu.R.string.tiku_tab_two);
        String[] mTitles = {tab1, tab2};
        tabFragments.add(YdTk2MySubjectItemFragment.newInstance(0));
        tabFragments.add(YdTk2MySubjectItemFragment.newInstance(1));

        segmentTabLayout.setTextSelectColor(CommonUtil.getColor(bokecc.livesdk.R.color.white));
        segmentTabLayout.setTextUnselectColor(CommonUtil.getColor(R.color.blue));
        segmentTabLayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        segmentTabLayout.setDividerColor(CommonUtil.getColor(R.color.blue));
        segmentTabLayout.setIndicatorCornerRadius(4f);
        segmentTabLayout.setTabWidth(120f);
        segmentTabLayout.setTabData(mTitles);
        // set the bar stroke color through reflection
        Class<?> slidingTabLayout = segmentTabLayout.getClass();
        try {
            Field mBarStrokeColor = slidingTabLayout.getDeclaredField("mBarStrokeColor");
            mBarStrokeColor.setAccessible(true);
            int color = CommonUtil.getColor(R.color.blue);
            mBarStrokeColor.set(segmentTabLayout, color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewPager.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                viewPager.setCurrentItem(position);
                // The cast requires every entry to be a YdTk2MySubjectItemFragment. A tab that
                // already has data is shown without reloading.
                YdTk2MySubjectItemFragment fragment = (YdTk2MySubjectItemFragment) tabFragments.get(position);
                if (fragment.isDataNull())
                    fragment.autoRefresh();

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Runs from onResume, so statistics, counts and the ad are fetched again each time the screen
     * returns to the foreground, not only after creation.
     */
    private void initData() {
        mPresenter.getUserStatistics();
        mPresenter.getTikuCount();
        initAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initAd() {
        yd_adview.fillData(4);
    }


    @Override
    public void updateStatisticsView(Tk2WeekBean tk2WeekBean) {
        // A null result is ignored, and the previous values stay on screen.
        if (tk2WeekBean != null) {

            tvRank.setText("全站排名：" + tk2WeekBean.getRank());
            tvQuestionCount.setText(tk2WeekBean.getQuestionCount());
            tvAccuracy.setText(DateUtil.getScoreFormat(tk2WeekBean.getAccuracy()));
            tvKbCount.setText(tk2WeekBean.getKbCount());
        }
    }

    @Override
    public void updateCountView(Tk2CountBean tk2Count) {
        requestTikuCountSuccess = true;
        setTabText(tk2Count.getStudiedKbCount(), tk2Count.getAllKbCount());
        setTiyanTime(tk2Count);
    }

    boolean requestTikuCountSuccess;

    /**
     * The first argument labels tab one and is cached in this.tikuCount; the second labels tab two
     * and is cached in canTikuCount. Example: counts 3 and 10 give "<tab one>(3)" and "<tab
     * two>(10)". A later resume that returns 3 and 10 again exits early without resetting the tab
     * data.
     */
    public void setTabText(int kbCount, int tikuCount) {
        if (this.tikuCount == kbCount && this.canTikuCount == tikuCount)
            return;
        String s1 = getResources().getString(cn.hungbot.mingdegk.edu.R.string.tiku_tab_one) + "(" + kbCount + ")";
        String s2 = getResources().getString(cn.hungbot.mingdegk.edu.R.string.tiku_tab_two) + "(" + tikuCount + ")";
        segmentTabLayout.setTabData(new String[]{s1, s2});
        this.tikuCount = kbCount;
        this.canTikuCount = tikuCount;
    }

    public void setTiyanTime(Tk2CountBean tk2Count) {
        remainingDays = tk2Count.getRemainingDays();
        // Three cases. A negative value, or a dismissed hint, hides the banner. 0 shows the expiry
        // string. A value above 0 shows the days left; for example, 5 gives a text ending in 剩余5天.
        if (remainingDays > -1 && isShowExperienceDay) {
            tiyanDayView.setVisibility(View.VISIBLE);
            if (remainingDays > 0) {
                tvTiyanDayHint.setText("您免费体验题库，剩余" + tk2Count.getRemainingDays() + "天");
            } else
                //试用到期
                tvTiyanDayHint.setText(getString(cn.hungbot.mingdegk.edu.R.string.yd_tk2_remaining_days_expire));
        } else
            tiyanDayView.setVisibility(View.GONE);
    }

    @OnClick({R.id.yd_tk2_tiyan_day_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //试用期删除
            case cn.hungbot.mingdegk.edu.R.id.yd_tk2_tiyan_day_delete:
                // Clearing the static flag also stops setTiyanTime from showing the banner again
                // on later count replies.
                isShowExperienceDay = false;
                tiyanDayView.setVisibility(View.GONE);
                break;
        }
    }

    public void onClickItemSubject(Tk2Bean tk2Bean, Tk2Subject tk2Subject) {
        // Only exactly -1 blocks the click with the expiry notice. Before any count reply,
        // remainingDays is still 0, so the detail screen opens.
        if (remainingDays == -1) {
            noticeError(getString(cn.hungbot.mingdegk.edu.R.string.yd_tk2_remaining_days_expire));
            return;
        }
        YdTk2SubjectDetailActivity.start(this, tk2Bean.getId(), tk2Subject.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
