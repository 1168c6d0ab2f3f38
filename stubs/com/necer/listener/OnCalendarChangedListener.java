// Stands in for NCalendar's OnCalendarChangedListener: told the shown year and month and the selected date whenever either changes.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;

import java.time.LocalDate;

public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate);
}
