/*
 * Shows the booking screen's calendar of free times for its course. When a time is tapped, it
 * opens the list of teachers free at that time, passing the course id, the date and the slot's
 * begin, end and length. The host activity is taken as in the teacher tab.
 */
package com.dravadex.norbedex.view.fragment.meet;

import android.content.Intent;
import android.os.Bundle;

import cn.hungbot.mingdegk.edu.R;

import com.dravadex.norbedex.view.activity.course.MeetMainActivity;
import com.dravadex.norbedex.view.activity.course.MeetMainTimeTeacherActivity;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.dravadex.norbedex.view.widget.MyCalendarMeetView;

/**
 * Tab "约时间" of the booking screen: a calendar of the course's free times; a tap on a time lists
 * the teachers free then.
 */
public class MeetMainTimeFragment extends BaseFragment {
    static String YDHXSTRING = "示例公司";

    private MeetMainActivity activity;
    private MyCalendarMeetView calendarView;

    public static MeetMainTimeFragment newInstance(MeetMainActivity activity) {
        MeetMainTimeFragment fragment = new MeetMainTimeFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set in the field only by newInstance; after the system recreates the fragment, it is the
        // host activity.
        if (activity == null) {
            activity = (MeetMainActivity) getActivity();
        }
        setContentView(R.layout.fragment_meet_main_time);
        calendarView = mContentView.findViewById(R.id.calendar_meet);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirstUserVisible) {
        // The calendar is set up only on first visibility, with the course id and 0; the callback
        // gets the tapped date and slot.
        calendarView.initMeetInfo(activity.getClassTypeId(), 0, (view, timeDate, time) -> {
            Intent intent = new Intent(activity, MeetMainTimeTeacherActivity.class);
            intent.putExtra("COURSE_ID", activity.getClassTypeId());
            intent.putExtra(MeetMainTimeTeacherActivity.KEY_TIMEDATE, timeDate);
            intent.putExtra(MeetMainTimeTeacherActivity.KEY_TIMEBEGIN, time.getTimeBegin());
            intent.putExtra(MeetMainTimeTeacherActivity.KEY_TIMEEND, time.getTimeEnd());
            intent.putExtra(MeetMainTimeTeacherActivity.KEY_TIMELENTH, time.getTimeLenth());
            // Started from the host activity rather than the fragment.
            activity.startActivity(intent);
        });
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }
}
