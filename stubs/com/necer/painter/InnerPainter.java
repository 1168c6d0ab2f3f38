// Stands in for NCalendar's InnerPainter: the default day painter (selected day on a blue disc, today in red, days of other months in grey, a dot under each date of the point list).
package com.necer.painter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.necer.calendar.BaseCalendar;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InnerPainter implements CalendarPainter {

    private final BaseCalendar calendar;
    private final Set<LocalDate> pointDates = new HashSet<>();

    public InnerPainter(BaseCalendar calendar) {
        this.calendar = calendar;
    }

    /** Dates ("yyyy-MM-dd") that get a dot, e.g. the days that have classes. */
    public void setPointList(List<String> list) {
        pointDates.clear();
        if (list != null) {
            for (String date : list) {
                LocalDate parsed = BaseCalendar.parseDate(date);
                if (parsed != null) {
                    pointDates.add(parsed);
                }
            }
        }
        calendar.notifyCalendar();
    }

    public boolean hasPoint(LocalDate date) {
        return pointDates.contains(date);
    }

    @Override
    public void onDrawDay(TextView dayView, LocalDate date, boolean selected, boolean today, boolean inPage) {
        dayView.setText(date.getDayOfMonth() + "\n" + (pointDates.contains(date) ? "•" : " "));
        if (selected) {
            GradientDrawable disc = new GradientDrawable();
            disc.setShape(GradientDrawable.OVAL);
            disc.setColor(Color.parseColor("#1E88E5"));
            dayView.setBackground(disc);
            dayView.setTextColor(Color.WHITE);
        } else {
            dayView.setBackground(null);
            if (!inPage) {
                dayView.setTextColor(Color.parseColor("#BBBBBB"));
            } else if (today) {
                dayView.setTextColor(Color.parseColor("#E53935"));
            } else {
                dayView.setTextColor(Color.parseColor("#333333"));
            }
        }
    }
}
