package com.norvabex.baselib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings as the screens use them. Dates travel between screens, pickers and requests as
 * "yyyy-MM-dd" (a day), "yyyy-MM-dd HH:mm:ss" (a moment) or "yyyy-MM-dd HH:mm" (to the minute);
 * the display forms are made from those. Input strings are read by their leading part, so a
 * full moment may be passed wherever a day is expected. Null or unreadable input gives "".
 */
public class DateUtils {

    public static final String PATTERN_FULL = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String PATTERN_HOUR = "yyyy-MM-dd HH";
    public static final String PATTERN_DAY = "yyyy-MM-dd";
    public static final String PATTERN_MONTH = "yyyy-MM";

    /** Read in this order: the first pattern that reads the leading part of the text wins. */
    private static final String[] READ_PATTERNS = {PATTERN_FULL, PATTERN_MINUTE, PATTERN_HOUR, PATTERN_DAY, PATTERN_MONTH};

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Parses "yyyy-MM-dd[ HH[:mm[:ss]]]" or "yyyy-MM"; null when the text holds no date. */
    public static Date parseDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        for (String pattern : READ_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static String reformat(String text, String pattern) {
        Date date = parseDate(text);
        return date == null ? "" : format(date, pattern);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getToday() {
        return format(new Date(), PATTERN_DAY);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return format(new Date(), PATTERN_FULL);
    }

    /** Now in milliseconds, as text: callers append it to make unique keys and file names. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** This month as "yyyy-MM". */
    public static String getThisMonth() {
        return format(new Date(), PATTERN_MONTH);
    }

    /** Now as "yyyy-MM-dd HH" (the minute is appended by the caller). */
    public static String getCurrentDateHour() {
        return format(new Date(), PATTERN_HOUR);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The month of today, 1 to 12. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** The moment {@code days} days before now ("yyyy-MM-dd HH:mm:ss"); a negative count goes forward. */
    public static String getDaysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return format(calendar.getTime(), PATTERN_FULL);
    }

    /** The first moment of this month, "yyyy-MM-01 00:00:00". */
    public static String getStartDate() {
        return getThisMonth() + "-01 00:00:00";
    }

    /** A date as "yyyy-MM-dd HH:mm:ss"; "" for null. */
    public static String formatDate(Date date) {
        return date == null ? "" : format(date, PATTERN_FULL);
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** The given time plus {@code hours} hours, as "yyyy-MM-dd HH:mm:ss". */
    public static String addTime(String time, int hours) {
        Date date = parseDate(time);
        if (date == null) {
            return "";
        }
        return format(new Date(date.getTime() + hours * 3600_000L), PATTERN_FULL);
    }

    /** The day part, "yyyy-MM-dd": the form requests and pickers take. */
    public static String toDateOnly(String time) {
        return reformat(time, PATTERN_DAY);
    }

    /** To the minute, "yyyy-MM-dd HH:mm". */
    public static String formatToMinute(String time) {
        return reformat(time, PATTERN_MINUTE);
    }

    /** "yyyy-MM", the month a request asks for. */
    public static String toMonthString(String time) {
        return reformat(time, PATTERN_MONTH);
    }

    /** A day for display, "yyyy年MM月dd日". */
    public static String toDisplayDate(String time) {
        return reformat(time, "yyyy年MM月dd日");
    }

    /** A month for display, "yyyy年MM月". */
    public static String formatMonth(String time) {
        return reformat(time, "yyyy年MM月");
    }

    /** Month and day for labels, "M月d日". */
    public static String formatMonthDay(String time) {
        return reformat(time, "M月d日");
    }

    /** "MM-dd HH:mm". */
    public static String formatMonthDayHourMinute(String time) {
        return reformat(time, "MM-dd HH:mm");
    }

    /** "HH:mm". */
    public static String formatHourMinute(String time) {
        return reformat(time, "HH:mm");
    }

    /** The clock part, "HH:mm:ss". */
    public static String formatDisplayTime(String time) {
        return reformat(time, "HH:mm:ss");
    }

    /** A count of seconds as "HH:mm:ss" (hours may pass 24). */
    public static String formatDuration(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Milliseconds of a time string read with {@code pattern} (null: "yyyy-MM-dd HH:mm:ss"); 0 when unreadable. */
    public static long parseToMillis(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern == null ? PATTERN_FULL : pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Milliseconds (as text) formatted with {@code pattern} (null: "yyyy-MM-dd HH:mm:ss"). */
    public static String formatMillis(String millis, String pattern) {
        try {
            return format(new Date(Long.parseLong(millis.trim())), pattern == null ? PATTERN_FULL : pattern);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /** 1 when {@code first} is before {@code second}, 0 when equal, -1 when after (or unreadable). */
    public static int compareTime(String first, String second) {
        Date a = parseDate(first);
        Date b = parseDate(second);
        if (a == null || b == null) {
            return -1;
        }
        return Integer.signum(b.compareTo(a));
    }

    /** 0 when {@code time} is before {@code start}, 1 from start to end, 2 after end. */
    public static int compareTimeRange(String time, String start, String end) {
        if (compareTime(time, start) == 1) {
            return 0;
        }
        if (compareTime(end, time) == 1) {
            return 2;
        }
        return 1;
    }

    /** Whole minutes from now until {@code time} (negative when it has passed). */
    public static long minutesFromNow(String time) {
        Date date = parseDate(time);
        if (date == null) {
            return 0;
        }
        return (date.getTime() - System.currentTimeMillis()) / 60_000L;
    }
}
