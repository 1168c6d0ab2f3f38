/*
 * Shows the timetable one day at a time under a month calendar that can be folded to a single
 * week. Each day the calendar reports becomes a one-day load, with that same day as the focus, and
 * the month label is updated. The arrows page the calendar, and the fold and open buttons switch
 * its state. After each switch, showFoldState() shows whichever of the two buttons applies. There
 * is no pull-to-refresh here, so onLoaded keeps its empty default.
 */
package com.dravadex.norbedex.view.fragment.timeTable;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.view.widget.YdADView;
import com.lqr.recyclerview.LQRRecyclerView;
import com.necer.calendar.Miui9Calendar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cn.hungbot.mingdegk.edu.R;

/**
 * The timetable as a month calendar: picking a day lists its classes; the arrows turn the month,
 * and the calendar folds to the chosen week (收起) or opens to the month again (展开).
 */
public class TimeTableTwoFragment extends BaseTimeTableFragment {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    LQRRecyclerView mRecyclerView;
    @BindView(R.id.toolbar_back)
    Button toolbar_back;
    @BindView(R.id.miui9calendar)
    Miui9Calendar miui9calendar;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.img_calendar_pre)
    ImageView img_calendar_pre;
    @BindView(R.id.img_calendar_next)
    ImageView img_calendar_next;
    @BindView(R.id.img_shouqi)
    ImageView img_shouqi;
    @BindView(R.id.img_zhankai)
    ImageView img_zhankai;
    @BindView(R.id.yd_adview)
    YdADView yd_adview;
    @BindView(R.id.toolbar_right_text)
    TextView toolbar_right_text;
    @BindView(R.id.fl_top_view)
    FrameLayout fl_top_view;

    /**
     * The title goes straight into the base field rather than into the arguments, and initView
     * then reads it.
     */
    public static TimeTableTwoFragment newInstance(String title) {
        TimeTableTwoFragment fragment = new TimeTableTwoFragment();
        fragment.title = title;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_time_table_two);
        butterKnifeUnBinder = ButterKnife.bind(this, mContentView);
        mTitle.setText(title);
        toolbar_right_text.setText(R.string.mine2_today);
        initList();
        // Called once at setup so that only the button matching the calendar's starting state is
        // visible.
        showFoldState();
        getLifecycle().addObserver(yd_adview);
    }

    @Override
    protected RecyclerView listView() {
        return mRecyclerView;
    }

    @Override
    protected void setListener() {
        miui9calendar.setOnCalendarChangedListener((calendar, year, month, date) -> {
            tv_date.setText(getString(R.string.mine2_year_month, year, month));
            // A one-day range, so the header index worked out in load() is 0 and the list starts
            // at the top.
            load(date, date, date);
        });
        toolbar_right_text.setOnClickListener(v -> miui9calendar.toToday());
        img_shouqi.setOnClickListener(v -> {
            // Switches the calendar first, so showFoldState reads the new state.
            miui9calendar.toWeek();
            showFoldState();
        });
        img_zhankai.setOnClickListener(v -> {
            miui9calendar.toMonth();
            showFoldState();
        });
    }

    /** Offers to fold an open month, or to open a folded week. */
    private void showFoldState() {
        // Exactly one of the two buttons is visible: a folded calendar offers to open, an open one
        // offers to fold.
        boolean folded = miui9calendar.isWeekState();
        img_shouqi.setVisibility(folded ? View.GONE : View.VISIBLE);
        img_zhankai.setVisibility(folded ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        // Uses the same ad slot as the week-strip style.
        yd_adview.fillData(TimeTableOneFragment.AD_POSITION);
    }

    @OnClick(R.id.toolbar_back)
    void viewClick(View view) {
        requireActivity().finish();
    }

    @OnClick({R.id.img_calendar_pre, R.id.img_calendar_next})
    void onViewClick(View view) {
        // Any id other than the previous arrow is treated as next; only these two ids are bound
        // here.
        if (view.getId() == R.id.img_calendar_pre) {
            miui9calendar.toLastPager();
        } else {
            miui9calendar.toNextPager();
        }
    }
}
