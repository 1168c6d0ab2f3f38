package com.dravadex.norbedex.basemodule.util;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates and times as the server sends and the screens show them. Texts from the server are
 * read as "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; the "Global" readers take
 * them as Beijing time (GMT+8) whatever the device's zone.
 */
public class DateUtil {

    /** Date and minute, e.g. "2024-05-01 10:00". */
    public static final SimpleDateFormat FORMATOR_HM = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /** Month and day of a public (open) course, e.g. "05月01日". */
    public static final SimpleDateFormat FORMATOR_MONTH_PUBLIC_DATE = new SimpleDateFormat("MM月dd日", Locale.CHINA);

    static final TimeZone BEIJING = TimeZone.getTimeZone("GMT+08:00");
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private DateUtil() {
    }

    public static Date getNow() {
        return new Date();
    }

    /** A date text of the server (or epoch milliseconds as text); null when it can't be read. */
    public static Date getDate(String text) {
        return parse(text, TimeZone.getDefault());
    }

    /** "yyyy-MM-dd", e.g. an audit day; null when it can't be read. */
    public static Date getDateByYMD(String ymd) {
        return parse(ymd, TimeZone.getDefault());
    }

    public static String getString(Date date, SimpleDateFormat format) {
        if (date == null) {
            return "";
        }
        synchronized (format) {
            return format.format(date);
        }
    }

    /** Epoch milliseconds as "yyyy-MM-dd". */
    public static String getYearMonthDay(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    public static String getStringYMDfromDate(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** The weekday of the date, e.g. "星期一". */
    public static String getWeekOfYMD(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** "yyyy-MM-dd" as "MM-dd"; a text that can't be read comes back unchanged. */
    public static String getMonthDateString(String ymd) {
        return getMonthDateString(ymd, new SimpleDateFormat("MM-dd", Locale.CHINA));
    }

    public static String getMonthDateString(String ymd, SimpleDateFormat format) {
        Date date = parse(ymd, TimeZone.getDefault());
        if (date == null) {
            return ymd == null ? "" : ymd;
        }
        return getString(date, format);
    }

    /** A Beijing date-time text as a date; null when it can't be read. */
    public static Date getGlobalTime(String text) {
        return parse(text, BEIJING);
    }

    public static Date getGlobalDateByByTime(String text) {
        return parse(text, BEIJING);
    }

    /** The "HH:mm" of a Beijing date-time text, shown in the device's zone; "" when unreadable. */
    public static String getGlobalHMFromDateStr(String text) {
        Date date = parse(text, BEIJING);
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    /** A score or rate without needless decimals: 90.0 → "90", 90.5 → "90.5", 66.666 → "66.67". */
    public static String getScoreFormat(double score) {
        BigDecimal value = new BigDecimal(String.valueOf(score)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return value.scale() <= 0 ? value.setScale(0).toPlainString() : value.toPlainString();
    }

    /** A time spent, in seconds, as "HH:mm:ss", e.g. 330 → "00:05:30". */
    public static String getCostTime(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
    }

    private static Date parse(String text, TimeZone zone) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        if (t.isEmpty()) {
            return null;
        }
        if (t.matches("\\d{10,}")) {
            return new Date(Long.parseLong(t));
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setTimeZone(zone);
            format.setLenient(false);
            try {
                return format.parse(t);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
