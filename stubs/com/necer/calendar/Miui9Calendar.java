// Stands in for NCalendar's Miui9Calendar: a month calendar that folds to the selected day's week (toWeek/toMonth), with the views it wraps in the layout shown below it.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

import java.time.LocalDate;
import java.util.List;

public class Miui9Calendar extends BaseCalendar {

    private boolean weekState;

    public Miui9Calendar(Context context) {
        super(context);
    }

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isWeekState() {
        return weekState;
    }

    /**
     * The switch to the week page happens at once; the real Miui9Calendar also folds and unfolds,
     * with an animation, when the views below it are dragged.
     */
    public void toWeek() {
        if (!weekState) {
            weekState = true;
            pageDate = selectedDate;
            notifyCalendar();
        }
    }

    public void toMonth() {
        if (weekState) {
            weekState = false;
            pageDate = selectedDate;
            notifyCalendar();
        }
    }

    @Override
    protected List<LocalDate> getPageDays(LocalDate date) {
        return weekState ? WeekCalendar.weekOf(date) : MonthCalendar.monthOf(date);
    }

    @Override
    protected LocalDate stepPage(LocalDate date, int pages) {
        return weekState ? date.plusWeeks(pages) : date.plusMonths(pages);
    }

    @Override
    protected boolean isInPage(LocalDate pageDate, LocalDate day) {
        return weekState || day.getYear() == pageDate.getYear() && day.getMonthValue() == pageDate.getMonthValue();
    }
}
