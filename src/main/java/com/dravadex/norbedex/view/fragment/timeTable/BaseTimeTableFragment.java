/*
 * Lists the classes of a date range under pinned per-day headers, and lets a booked class be
 * cancelled from its row. A subclass supplies the RecyclerView through listView() and calls
 * initList() before any load, because the network answer writes into the adapter that initList
 * creates. Each load records its range and focus day in fields. An answer is shown only if its
 * range still matches the latest request; the list is rebuilt by rows() and scrolled to the focus
 * day's header. reload() repeats the latest request, which is how a successful cancel refreshes
 * the list, and onLoaded() runs after every request, answered or failed.
 */
package com.dravadex.norbedex.view.fragment.timeTable;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.norbedex.basemodule.base.data.Setting;
import com.dravadex.norbedex.basemodule.util.DateUtil;
import com.dravadex.norbedex.view.adapter.TimeTableHeadAdapter;
import com.dravadex.norbedex.view.bean.TimeTablePinnedHeaderEntity;
import com.dravadex.norbedex.view.fragment.base.BaseFragment;
import com.google.gson.JsonObject;
import com.norbedex.edu.net.request.BasicBean;
import com.norbedex.edu.net.response.bean.CourseScheduleBean;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.norbedex.edu.net.response.YunduoApiListResult;
import com.norbedex.edu.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.norbedex.basemodule.util.JsonUtil;
import com.norbedex.edu.net.response.bean.BaseYunduoApi;
import cn.hungbot.mingdegk.edu.R;
import cn.hungbot.mingdegk.edu.net.NetManager;

/**
 * What both timetable styles share: the classes of a span of days, listed day by day under a
 * pinned date header (a day without classes shows one "no class" row), and cancelling a booked
 * class from its row.
 */
public abstract class BaseTimeTableFragment extends BaseFragment {
    /**
     * Set by the subclasses' newInstance straight into the field, before the views exist, so it is
     * not kept in the fragment's arguments.
     */
    protected String title;
    protected TimeTableHeadAdapter adapter;
    /**
     * The range of the most recent load call; null until the first load, which is what makes
     * reload() do nothing before then.
     */
    private LocalDate shownFrom;
    private LocalDate shownTo;
    /**
     * The day to scroll to, kept only so reload() can scroll back to it.
     */
    private LocalDate focus;

    /** The list the classes go in. */
    protected abstract RecyclerView listView();

    /** Called when a load has ended, answered or not. */
    protected void onLoaded() {
    }

    protected void initList() {
        adapter = new TimeTableHeadAdapter(new ArrayList<>());
        RecyclerView list = listView();
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The decoration pins rows of type TYPE_HEADER, so the date header of the day being
        // scrolled through stays at the top.
        list.addItemDecoration(new PinnedHeaderItemDecoration.Builder(TimeTablePinnedHeaderEntity.TYPE_HEADER).create());
        list.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Only a tap on the row's sb_state child asks to cancel; other child clicks on the row
            // are ignored.
            if (view.getId() == R.id.sb_state) {
                confirmCancel(adapter.getItem(position).getData());
            }
        });
    }

    /** Loads and lists the classes from one day to another, both included, showing the focus day first. */
    protected void load(LocalDate from, LocalDate to, LocalDate focus) {
        // Stored before the request goes out, so a later load overwrites them and an earlier
        // answer can tell it has been overtaken.
        shownFrom = from;
        shownTo = to;
        this.focus = focus;
        JsonObject params = BasicBean.newInstance(getActivity());
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("startDate", from.toString());
        params.addProperty("endDate", to.toString());
        NetManager.getApiData("course/schedule/queryMySchedule", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult<CourseScheduleBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<CourseScheduleBean>>() {});
                        if (result == null || !result.isSuccess()) {
                            noticeError(result == null ? null : result.getMsg());
                        } else if (from.equals(shownFrom) && to.equals(shownTo)) {
                            adapter.setNewData(rows(from, to, result.getData()));
                            // Days from the start of the range to the focus day: a range starting
                            // on a Sunday with focus on the Wednesday after gives 3, so the list
                            // scrolls to the fourth header.
                            int day = (int) (focus.toEpochDay() - from.toEpochDay());
                            ((LinearLayoutManager) listView().getLayoutManager()).scrollToPositionWithOffset(headerPosition(day), 0);
                        }
                    }

                    // onLoaded runs after the base handling on both the error path and the
                    // completion path, so a subclass's refresh indicator stops either way.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onLoaded();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        onLoaded();
                    }
                });
    }

    /** Loads the days shown again. */
    protected void reload() {
        // Before the first load there is no range, so e.g. a pull-to-refresh that comes before the
        // calendar has reported a day loads nothing.
        if (shownFrom != null) {
            load(shownFrom, shownTo, focus);
        }
    }

    /** Where the header of the day-th day of the list is. */
    private int headerPosition(int day) {
        // Counts header rows only: the && skips the decrement on class rows, and the
        // post-decrement compares before counting down. For day 2 with headers at 0, 3 and 5, day
        // goes 2→1 at 0 and 1→0 at 3, then matches at 5. Returns 0 if there are fewer headers than
        // that.
        List<TimeTablePinnedHeaderEntity<CourseScheduleBean>> rows = adapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getItemType() == TimeTablePinnedHeaderEntity.TYPE_HEADER && day-- == 0) {
                return i;
            }
        }
        return 0;
    }

    /** Each day from one to the other: its header, then its classes, or one empty row. */
    static List<TimeTablePinnedHeaderEntity<CourseScheduleBean>> rows(LocalDate from, LocalDate to, List<CourseScheduleBean> classes) {
        // Walks every day from from to to, both included; if to is before from the list stays
        // empty. Each class is tested against each day, so one that starts outside the range goes
        // on no day and one that does start inside goes on exactly one.
        List<TimeTablePinnedHeaderEntity<CourseScheduleBean>> rows = new ArrayList<>();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            List<CourseScheduleBean> ofDay = new ArrayList<>();
            if (classes != null) {
                for (CourseScheduleBean bean : classes) {
                    // Times are Beijing's: a class goes on the day it starts here. One without a
                    // readable start time can't be placed on a day.
                    Date start = DateUtil.getGlobalDateByByTime(bean.getStartTime());
                    // The parsed start time is turned into a calendar date in the device's time
                    // zone, and that date is compared with the day.
                    if (start != null && day.equals(start.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())) {
                        ofDay.add(bean);
                    }
                }
            }
            // The header takes the day's midnight and the real class count, counted before the
            // placeholder is added, so an empty day's header says 0.
            rows.add(new TimeTablePinnedHeaderEntity<>(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()), ofDay.size()));
            if (ofDay.isEmpty()) {
                // The placeholder makes sure every day has at least one row under its header.
                ofDay.add(CourseScheduleBean.empty());
            }
            for (CourseScheduleBean bean : ofDay) {
                rows.add(new TimeTablePinnedHeaderEntity<>(bean));
            }
        }
        return rows;
    }

    private void confirmCancel(CourseScheduleBean bean) {
        // Cancelling runs only from the positive button; the negative button has no listener and
        // just closes the dialog.
        new AlertDialog.Builder(requireActivity())
                .setMessage(getString(R.string.mine2_cancel_class_confirm, bean.getName()))
                .setNegativeButton(R.string.mine2_think_again, null)
                .setPositiveButton(R.string.mine2_cancel_class, (dialog, which) -> cancel(bean))
                .show();
    }

    private void cancel(CourseScheduleBean bean) {
        JsonObject params = BasicBean.newInstance(getActivity());
        params.addProperty("token", Setting.getInstance().getToken());
        params.addProperty("id", bean.getId());
        // The cancel goes out as an uncached POST carrying only the token and the class id.
        NetManager.postApiDataNoCache("course/schedule/cancel", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        BaseYunduoApi result = JsonUtil.json2Bean(response.body(), BaseYunduoApi.class);
                        if (result == null || !result.isSuccess()) {
                            // A failed or unreadable answer shows the server's message, if any,
                            // and leaves the list as it is.
                            noticeError(result == null ? null : result.getMsg());
                            return;
                        }
                        noticeError(getString(R.string.mine2_class_cancelled));
                        // On success the latest range is loaded again, so the cancelled class's
                        // row shows its new state.
                        reload();
                    }
                });
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }
}
