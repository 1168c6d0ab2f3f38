/*
 * Shows a month calendar for booking and lists the free times of the chosen day, fetched from
 * course/findCanMeetTime. A change of day in the calendar sets selectedDate and starts a request.
 * The reply puts dots on the month's days that have free times and stores the day's list, which
 * showTimes turns into one tappable row per time. initMeetInfo must run before the user picks a
 * day, because it stores the course, teacher and listener that requests and taps read. Each row
 * hands the listener the start of the chosen day in epoch milliseconds.
 */
package com.dravadex.norbedex.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.necer.calendar.MonthCalendar;
import com.necer.painter.InnerPainter;
import com.norbedex.edu.YunApplation;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.YunduoApiResult;
import com.norbedex.edu.net.subsciber.BaseSubscriber;
import com.norbedex.edu.util.CommonUtil;
import com.norbedex.edu.util.SqlUtil;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/**
 * The booking calendar: a month calendar with a dot on the days that have free times; the free
 * times of the selected day are listed under it (of one teacher, or of all the course's teachers),
 * and a tap on one goes to the listener.
 */
public class MyCalendarMeetView extends LinearLayout {
    static String YDHXSTRING = "示例公司";

    MonthCalendar monthcalendar;
    TextView tv_date;
    TextView tv_time_title;
    LinearLayout li_time_content;
    LinearLayout li_hint_empty;
    ImageView img_calendar_next;
    ImageView img_calendar_pre;
    LinearLayout li_times;

    /** A free time of a day; id is the slot to book when the times are one teacher's. */
    public static class MeetTime {
        long id;
        /**
         * timeBegin is also the key that, with the day and the teacher, looks up a booking in the
         * local database.
         */
        String timeBegin;
        String timeEnd;
        int timeLenth;
        /** Teachers free at this time. */
        int teacherCount;

        public long getId() {
            return id;
        }

        public String getTimeBegin() {
            return timeBegin;
        }

        public String getTimeEnd() {
            return timeEnd;
        }

        public int getTimeLenth() {
            return timeLenth;
        }
    }

    /** The reply of course/findCanMeetTime: the days of the month with free times, the day's times. */
    static class MeetTimeData {
        /**
         * These days are handed to the calendar painter as its list of dotted days.
         */
        List<String> dates;
        List<MeetTime> times;
    }

    /**
     * timeDate is the start of the selected day in the device's time zone, in epoch milliseconds.
     */
    public interface OnMeetTimeClickListener {
        void onMeetTimeClick(View view, long timeDate, MeetTime time);
    }

    private long classTypeId;
    private long teacherId;
    private OnMeetTimeClickListener listener;
    /**
     * The day whose times are shown or being loaded. Each reply is compared with it, so a reply
     * for a day the user has already left is dropped.
     */
    private LocalDate selectedDate;
    /**
     * The times of the last accepted reply. It is null until a reply arrives, and showTimes treats
     * null like an empty list.
     */
    private List<MeetTime> times;

    public MyCalendarMeetView(Context context) {
        this(context, null);
    }

    public MyCalendarMeetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_my_calendar_meet, this);
        ButterKnife.bind(this);
    }

    /**
     * Starts the calendar on today.
     *
     * @param teacherId the teacher whose free times are shown, 0 for all teachers of the course
     */
    public void initMeetInfo(long classTypeId, long teacherId, OnMeetTimeClickListener listener) {
        this.classTypeId = classTypeId;
        this.teacherId = teacherId;
        this.listener = listener;
        // Each calendar change rewrites the month header. The times are loaded again only when the
        // day itself differs from selectedDate, so a repeated callback for the same day makes no
        // new request.
        monthcalendar.setOnCalendarChangedListener((calendar, year, month, date) -> {
            tv_date.setText(year + "年" + month + "月");
            if (!date.equals(selectedDate)) {
                selectedDate = date;
                loadTimes(date);
            }
        });
    }

    /**
     * Arrow clicks turn the calendar by one month page; other ids are ignored.
     */
    public void viewClick(View view) {
        int id = view.getId();
        if (id == R.id.img_calendar_next) {
            monthcalendar.toNextPager();
        } else if (id == R.id.img_calendar_pre) {
            monthcalendar.toLastPager();
        }
    }

    private void loadTimes(LocalDate date) {
        tv_time_title.setText(date.getMonthValue() + "月" + date.getDayOfMonth() + "日 可约时间");
        JsonObject param = BasicBean.newInstance(getContext());
        param.addProperty("token", Setting.getInstance().getToken());
        param.addProperty("classTypeId", classTypeId);
        param.addProperty("teacherId", teacherId);
        // LocalDate.toString gives the ISO form year-month-day, with a two-digit month and day.
        param.addProperty("timeDateStr", date.toString());
        NetManager.getApiDataFirstNet("course/findCanMeetTime", param)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        YunduoApiResult<MeetTimeData> result = JsonUtil.json2Bean(t.body(),
                                new TypeToken<YunduoApiResult<MeetTimeData>>() {});
                        // Replies can arrive out of order. One for a day other than the one
                        // selected now is ignored, as is a null reply, a failed one (flag not 0)
                        // or one without data; in each case the list shown stays as it was.
                        if (!date.equals(selectedDate) || result == null || result.getFlag() != 0 || result.getData() == null) {
                            return;
                        }
                        ((InnerPainter) monthcalendar.getCalendarPainter()).setPointList(result.getData().dates);
                        times = result.getData().times;
                        showTimes();
                    }
                });
    }

    /** Lists the free times of the selected day again (e.g. after one was booked). */
    public void showTimes() {
        li_times.removeAllViews();
        li_time_content.setVisibility(VISIBLE);
        boolean none = times == null || times.isEmpty();
        li_hint_empty.setVisibility(none ? VISIBLE : GONE);
        li_times.setVisibility(none ? GONE : VISIBLE);
        if (none) {
            return;
        }
        // This is computed once for all rows and depends on the device's zone, so the same day
        // gives a different number in another zone.
        long timeDate = selectedDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int padding = CommonUtil.dip2px(getContext(), 10);
        for (MeetTime time : times) {
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding, padding, padding, padding);
            // Only one teacher's times can be marked booked. With teacherId 0 the local database
            // is not asked, and each row shows the count of free teachers instead.
            boolean booked = teacherId > 0 && SqlUtil.isContainInTeacherHourBeans(
                    YunApplation.getYunApplation().getMDaoSession(), teacherId, timeDate, time.timeBegin);
            String text = time.timeBegin + "-" + time.timeEnd;
            if (teacherId > 0) {
                text += booked ? "  已约" : "  约课";
            } else {
                text += "  " + time.teacherCount + "位老师可约";
            }
            item.setText(text);
            item.setTextColor(CommonUtil.getColor(booked ? R.color.white : R.color.black));
            item.setBackgroundResource(booked ? R.color.blue : R.color.white);
            // Booked rows still pass taps on. The listener receives the row, the start of the day
            // and the MeetTime.
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMeetTimeClick(v, timeDate, time);
                }
            });
            li_times.addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
