// Stands in for NCalendar's CalendarPainter: how a calendar draws the cell of one day.
package com.necer.painter;

import android.widget.TextView;

import java.time.LocalDate;

public interface CalendarPainter {
    /**
     * @param selected the selected day
     * @param today    today's date
     * @param inPage   false for the days of a neighbouring month that fill a month page
     */
    void onDrawDay(TextView dayView, LocalDate date, boolean selected, boolean today, boolean inPage);
}
