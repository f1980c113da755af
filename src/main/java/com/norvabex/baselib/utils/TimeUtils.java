package com.norvabex.baselib.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions for the date pickers: the text the screens hand over ("yyyy-MM-dd",
 * "yyyy-MM-dd HH:mm" or "yyyy-MM-dd HH:mm:ss") to the Calendar a picker starts from, and the
 * picked Date back to text.
 */
public class TimeUtils {

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static String daysFromNow(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), pattern);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getToday() {
        return format(new Date(), DateUtils.PATTERN_DAY);
    }

    /** Now to the minute, "yyyy-MM-dd HH:mm". */
    public static String getNow() {
        return format(new Date(), DateUtils.PATTERN_MINUTE);
    }

    /** The default start of a range: {@code days} days before now, "yyyy-MM-dd HH:mm:ss". */
    public static String getDefaultStart(int days) {
        return daysFromNow(-days, DateUtils.PATTERN_FULL);
    }

    /** The earliest time a future picker allows: {@code days} days after now, "yyyy-MM-dd HH:mm". */
    public static String getEarliestTime(int days) {
        return daysFromNow(days, DateUtils.PATTERN_MINUTE);
    }

    /** The latest month a month picker allows: {@code months} months before this one, "yyyy-MM-01". */
    public static String getLatestMonth(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -months);
        return format(calendar.getTime(), DateUtils.PATTERN_DAY);
    }

    /** A picked date as "yyyy-MM-dd HH:mm:ss". */
    public static String formatDate(Date date) {
        return date == null ? "" : format(date, DateUtils.PATTERN_FULL);
    }

    /** The day part of a time text, "yyyy-MM-dd". */
    public static String toDayText(String time) {
        Date date = DateUtils.parseDate(time);
        return date == null ? "" : format(date, DateUtils.PATTERN_DAY);
    }

    /** A time text to the minute, "yyyy-MM-dd HH:mm". */
    public static String toMinuteText(String time) {
        Date date = DateUtils.parseDate(time);
        return date == null ? "" : format(date, DateUtils.PATTERN_MINUTE);
    }

    /** Reads a time text; null when it holds no date. */
    public static Date toDate(String time) {
        return DateUtils.parseDate(time);
    }

    /** The day of a time text at midnight; now when the text holds no date. */
    public static Calendar toCalendar(String time) {
        Calendar calendar = toMinuteCalendar(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        return calendar;
    }

    /** A time text to the minute; now when the text holds no date. */
    public static Calendar toMinuteCalendar(String time) {
        Calendar calendar = Calendar.getInstance();
        Date date = TextUtils.isEmpty(time) ? null : DateUtils.parseDate(time);
        if (date != null) {
            calendar.setTime(date);
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Date addDays(Date date, int days) {
        return DateUtils.addDays(date, days);
    }

    /** 1 when {@code first} is before {@code second}, 0 when equal, -1 when after. */
    public static int compareDate(Date first, Date second) {
        return Integer.signum(second.compareTo(first));
    }

    /** Whether {@code date} lies from {@code start} to {@code end}, both included. */
    public static boolean isBetween(Date date, Date start, Date end) {
        return !date.before(start) && !date.after(end);
    }
}
