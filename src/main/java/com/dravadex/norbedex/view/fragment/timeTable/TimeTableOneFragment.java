/*
 * Shows the timetable one week at a time. Each day the week calendar reports becomes a load of the
 * Sunday-to-Saturday week that holds it, with that day as the focus, and the month label is
 * updated. Pulling down repeats the latest load through reload(). onLoaded is overridden to end
 * the pull-down indicator. The ad view is tied to the fragment's lifecycle and is filled the first
 * time the fragment becomes visible to the user.
 */
package com.dravadex.norbedex.view.fragment.timeTable;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.view.widget.YdADView;
import com.lqr.recyclerview.LQRRecyclerView;
import com.necer.calendar.WeekCalendar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.LocalDate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.hungbot.mingdegk.edu.R;

/**
 * The timetable as a week strip: picking a day lists the classes of its week (Sunday to
 * Saturday), day by day; "今天" goes back to today. Pull down to load again.
 */
public class TimeTableOneFragment extends BaseTimeTableFragment {
    /** Where the timetable's ads are placed (YdADView.fillData). */
    static final int AD_POSITION = 3;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.yd_tv_mon)
    TextView yd_tv_mon;
    @BindView(R.id.weekCalendar)
    WeekCalendar weekCalendar;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    LQRRecyclerView mRecyclerView;
    @BindView(R.id.toolbar_back)
    Button toolbar_back;
    @BindView(R.id.toolbar_right_text)
    TextView toolbar_right_text;
    @BindView(R.id.fl_top_view)
    FrameLayout fl_top_view;
    @BindView(R.id.yd_adview)
    YdADView yd_adview;

    public static TimeTableOneFragment newInstance(String title) {
        TimeTableOneFragment fragment = new TimeTableOneFragment();
        fragment.title = title;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_time_table_one);
        // Binding must follow setContentView, because the ButterKnife views are looked up in
        // mContentView.
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        mTitle.setText(title);
        toolbar_right_text.setText(R.string.mine2_today);
        // Only pull-to-refresh is used; a week is loaded whole, so there is no next page to pull
        // up for.
        swipeToLoadLayout.setEnableLoadMore(false);
        initList();
        // The ad view observes this fragment's lifecycle.
        getLifecycle().addObserver(yd_adview);
    }

    @Override
    protected RecyclerView listView() {
        return mRecyclerView;
    }

    @Override
    protected void setListener() {
        weekCalendar.setOnCalendarChangedListener((calendar, year, month, date) -> {
            yd_tv_mon.setText(getString(R.string.mine2_year_month, year, month));
            // getValue() runs from Monday as 1 to Sunday as 7, so % 7 makes Sunday 0. A Wednesday
            // (3) steps back 3 days to its Sunday, and a Sunday stays where it is.
            LocalDate sunday = date.minusDays(date.getDayOfWeek().getValue() % 7);
            load(sunday, sunday.plusDays(6), date);
        });
        toolbar_right_text.setOnClickListener(v -> weekCalendar.toToday());
        swipeToLoadLayout.setOnRefreshListener(layout -> reload());
    }

    @Override
    protected void onLoaded() {
        // Guards against a load ending after the bound views have been cleared.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        // Ads are filled on first visibility only, with the slot shared with TimeTableTwoFragment.
        yd_adview.fillData(AD_POSITION);
    }

    @OnClick(R.id.toolbar_back)
    void viewClick(View view) {
        // The back button closes the whole host activity, not just this fragment.
        requireActivity().finish();
    }
}
