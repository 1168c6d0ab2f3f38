// Stands in for NCalendar's BaseCalendar: a page of day cells (a week or a month) with one selected day, paging, jumping to a date, a painter and a change listener.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;

/**
 * Dates here are java.time.LocalDate throughout, in the listener and painter calls as well; the
 * real NCalendar uses Joda-Time's LocalDate.
 */
public abstract class BaseCalendar extends LinearLayout {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("y-M-d");

    private final LinearLayout grid;
    protected LocalDate pageDate;
    protected LocalDate selectedDate;
    private OnCalendarChangedListener onCalendarChangedListener;
    private CalendarPainter calendarPainter;

    public BaseCalendar(Context context) {
        this(context, null);
    }

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pageDate = LocalDate.now();
        selectedDate = pageDate;
        calendarPainter = new InnerPainter(this);
        notifyCalendar();
    }

    /** The days of the page that shows this date, a whole number of weeks from Sunday. */
    protected abstract List<LocalDate> getPageDays(LocalDate date);

    /** The same place a number of pages on. */
    protected abstract LocalDate stepPage(LocalDate date, int pages);

    /** Whether a day belongs to the page of this date (not a neighbouring month's filler). */
    protected boolean isInPage(LocalDate pageDate, LocalDate day) {
        return true;
    }

    public static LocalDate parseDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            return LocalDate.parse(date.trim(), DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The listener hears once about the current page and selection, then on every change. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        onCalendarChangedListener = listener;
        post(new Runnable() {
            @Override
            public void run() {
                dispatchChanged();
            }
        });
    }

    public CalendarPainter getCalendarPainter() {
        return calendarPainter;
    }

    public void setCalendarPainter(CalendarPainter painter) {
        calendarPainter = painter;
        notifyCalendar();
    }

    /** Selects a date ("yyyy-MM-dd") and shows its page. */
    public void jumpDate(String formatDate) {
        LocalDate date = parseDate(formatDate);
        if (date == null) {
            throw new IllegalArgumentException("not a yyyy-MM-dd date: " + formatDate);
        }
        select(date, true);
    }

    public void jumpDate(int year, int month, int day) {
        select(LocalDate.of(year, month, day), true);
    }

    public void toToday() {
        select(LocalDate.now(), true);
    }

    public void toNextPager() {
        movePages(1);
    }

    public void toLastPager() {
        movePages(-1);
    }

    private void movePages(int pages) {
        pageDate = stepPage(pageDate, pages);
        selectedDate = stepPage(selectedDate, pages);
        notifyCalendar();
        dispatchChanged();
    }

    protected void select(LocalDate date, boolean movePage) {
        selectedDate = date;
        if (movePage || !getPageDays(pageDate).contains(date) || !isInPage(pageDate, date)) {
            pageDate = date;
        }
        notifyCalendar();
        dispatchChanged();
    }

    private void dispatchChanged() {
        if (onCalendarChangedListener != null) {
            LocalDate page = isInPage(pageDate, selectedDate) ? selectedDate : pageDate;
            onCalendarChangedListener.onCalendarChange(this, page.getYear(), page.getMonthValue(), selectedDate);
        }
    }

    /** Draws the page again (after the painter's data changed). */
    public void notifyCalendar() {
        // The page is rebuilt as rows of TextViews that the painter styles one by one; the real
        // calendar paints its days on a Canvas.
        grid.removeAllViews();
        List<LocalDate> days = getPageDays(pageDate);
        LocalDate today = LocalDate.now();
        int cellHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics()));
        LinearLayout row = null;
        for (int i = 0; i < days.size(); i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                grid.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
            }
            final LocalDate day = days.get(i);
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            cell.setTag(day);
            calendarPainter.onDrawDay(cell, day, day.equals(selectedDate), day.equals(today), isInPage(pageDate, day));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(day, false);
                }
            });
            row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
