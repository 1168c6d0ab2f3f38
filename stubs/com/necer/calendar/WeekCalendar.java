// Stands in for NCalendar's WeekCalendar: one week (Sunday to Saturday) per page.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class WeekCalendar extends BaseCalendar {

    public WeekCalendar(Context context) {
        super(context);
    }

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static List<LocalDate> weekOf(LocalDate date) {
        LocalDate sunday = date.minusDays(date.getDayOfWeek().getValue() % 7);
        List<LocalDate> days = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            days.add(sunday.plusDays(i));
        }
        return days;
    }

    @Override
    protected List<LocalDate> getPageDays(LocalDate date) {
        return weekOf(date);
    }

    @Override
    protected LocalDate stepPage(LocalDate date, int pages) {
        return date.plusWeeks(pages);
    }
}
