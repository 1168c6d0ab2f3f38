// Stands in for NCalendar's MonthCalendar: one month per page, in whole weeks from Sunday (neighbouring months' days greyed; tapping one moves to its month).
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class MonthCalendar extends BaseCalendar {

    public MonthCalendar(Context context) {
        super(context);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static List<LocalDate> monthOf(LocalDate date) {
        LocalDate first = date.withDayOfMonth(1);
        LocalDate day = first.minusDays(first.getDayOfWeek().getValue() % 7);
        LocalDate last = date.withDayOfMonth(date.lengthOfMonth());
        List<LocalDate> days = new ArrayList<>(42);
        while (!day.isAfter(last) || days.size() % 7 != 0) {
            days.add(day);
            day = day.plusDays(1);
        }
        return days;
    }

    @Override
    protected List<LocalDate> getPageDays(LocalDate date) {
        return monthOf(date);
    }

    @Override
    protected LocalDate stepPage(LocalDate date, int pages) {
        return date.plusMonths(pages);
    }

    @Override
    protected boolean isInPage(LocalDate pageDate, LocalDate day) {
        return day.getYear() == pageDate.getYear() && day.getMonthValue() == pageDate.getMonthValue();
    }
}
