/*
 * Checks DateUtil's formatting and parsing with the default time zone forced to UTC. utc saves the
 * zone before each test, and restore puts it back after, so fixed millisecond values and
 * Beijing-time conversions give the same text on any machine.
 */
package com.dravadex.norbedex.basemodule.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Validity dates, scores, time spent and the timetable's Beijing times. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    private TimeZone saved;

    @Before
    public void utc() {
        saved = TimeZone.getDefault();
        // 1714521600000 ms is 2024-05-01 00:00 UTC; under a zone west of UTC the same instant
        // would print 2024-04-30.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void formats() {
        assertEquals("2024-05-01", DateUtil.getYearMonthDay(1714521600000L));
        assertEquals("90", DateUtil.getScoreFormat(90.0));
        assertEquals("90.5", DateUtil.getScoreFormat(90.5));
        // Scores are rounded to two decimals with trailing zeros dropped: 66.666 gives "66.67" and
        // 90.0 gives "90".
        assertEquals("66.67", DateUtil.getScoreFormat(66.666));
        // 330 s is 0 h 5 min 30 s, zero-padded to "00:05:30".
        assertEquals("00:05:30", DateUtil.getCostTime(330));
        assertEquals("01:00:01", DateUtil.getCostTime(3601));
        assertEquals("05-01", DateUtil.getMonthDateString("2024-05-01"));
        assertEquals("05月01日", DateUtil.getMonthDateString("2024-05-01", DateUtil.FORMATOR_MONTH_PUBLIC_DATE));
        assertEquals("星期三", DateUtil.getWeekOfYMD(DateUtil.getDateByYMD("2024-05-01")));
        // FORMATOR_HM keeps minutes, so 10:30:59 prints as "10:30".
        assertEquals("2024-05-01 10:30", DateUtil.getString(DateUtil.getDate("2024-05-01 10:30:59"), DateUtil.FORMATOR_HM));
    }

    /** Server times are Beijing time: 10:00 there is 02:00 UTC. */
    @Test
    public void globalTimesAreBeijing() {
        assertEquals("02:00", DateUtil.getGlobalHMFromDateStr("2024-05-01 10:00:00"));
        Calendar c = Calendar.getInstance();
        c.setTime(DateUtil.getGlobalTime("2024-05-01 10:00"));
        assertEquals(2, c.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void unreadableTexts() {
        // Unparseable or null text gives null rather than an exception.
        assertNull(DateUtil.getDate("tomorrow"));
        assertNull(DateUtil.getDate(null));
        // Unreadable text gives an empty string here, while getMonthDateString returns its input
        // unchanged.
        assertEquals("", DateUtil.getGlobalHMFromDateStr("10 o'clock"));
        assertEquals("soon", DateUtil.getMonthDateString("soon"));
    }
}
