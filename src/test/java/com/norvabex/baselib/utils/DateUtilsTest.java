/*
 * Checks DateUtils' string conversions as the screens chain them. One picked instant is turned
 * into its date, minute, month, display and clock forms. It also covers the today and days-ago
 * defaults, the ordering of two times and of a time against a range, and the fallbacks for bad
 * input.
 */
package com.norvabex.baselib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The date strings the screens build and send, as they chain DateUtils. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateUtilsTest {

    private static Date date(String text) throws Exception {
        // Parses in the JVM's default time zone, and the round trip through formatDate must give
        // back the same text.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
    }

    /** A picked date goes through formatDate, then toDateOnly before it is sent (e.g. AdvanceReportFragment). */
    @Test
    public void pickedDayBecomesRequestDay() throws Exception {
        String picked = DateUtils.formatDate(date("2024-03-05 14:07:09"));
        assertEquals("2024-03-05 14:07:09", picked);
        // Each helper cuts the same instant to its own form: 2024-03-05, 2024-03-05 14:07, 2024-03
        // and 14:07.
        assertEquals("2024-03-05", DateUtils.toDateOnly(picked));
        assertEquals("2024-03-05 14:07", DateUtils.formatToMinute(picked));
        assertEquals("2024-03", DateUtils.toMonthString(picked));
        assertEquals("2024年03月05日", DateUtils.toDisplayDate("2024-03-05"));
        assertEquals("14:07", DateUtils.formatHourMinute(picked));
    }

    /** Defaults: today, and a range start days back (CompanyHistoryAlertFragment: 7 days). */
    @Test
    public void todayAndDaysAgo() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, DateUtils.getToday());
        assertEquals(today, DateUtils.toDateOnly(DateUtils.getDaysAgo(0)));
        // Both dates are cut to midnight before subtracting, so the millisecond gap divided by
        // 86,400,000 gives 7 days.
        long days = (DateUtils.parseDate(DateUtils.getToday()).getTime()
                - DateUtils.parseDate(DateUtils.toDateOnly(DateUtils.getDaysAgo(7))).getTime()) / 86_400_000L;
        assertEquals(7, Math.round((double) days));
    }

    /** AdvanceReportActivity accepts a start only when compareTime(start, end) is 1 or 0. */
    @Test
    public void compareTimeOrdersTwoTimes() {
        // 1 means the first time is earlier. 10:00 is read as 10:00:00, hence 0, and a bare date
        // 2024-03-06 is midnight, which is later than 23:59:59 the day before, hence -1.
        assertEquals(1, DateUtils.compareTime("2024-03-05 10:00:00", "2024-03-05 10:00:59"));
        assertEquals(0, DateUtils.compareTime("2024-03-05 10:00:00", "2024-03-05 10:00"));
        assertEquals(-1, DateUtils.compareTime("2024-03-06", "2024-03-05 23:59:59"));
        // INExecution2Fragment: 0 before the plan, 1 during it, 2 after it.
        assertEquals(0, DateUtils.compareTimeRange("2024-03-05 07:59:59", "2024-03-05 08:00:00", "2024-03-05 17:00:00"));
        assertEquals(1, DateUtils.compareTimeRange("2024-03-05 12:00:00", "2024-03-05 08:00:00", "2024-03-05 17:00:00"));
        // 17:00:01 is one second past the end, so it gives 2, just as 07:59:59 one second before
        // the start gave 0.
        assertEquals(2, DateUtils.compareTimeRange("2024-03-05 17:00:01", "2024-03-05 08:00:00", "2024-03-05 17:00:00"));
    }

    @Test
    public void durationsAndBadInput() {
        // 3665 seconds is 1 hour (3600), 1 minute (60) and 5 seconds, each padded to two digits.
        assertEquals("01:01:05", DateUtils.formatDuration(3665));
        // Null and unparsable text give an empty string instead of throwing.
        assertEquals("", DateUtils.toDateOnly(null));
        assertEquals("", DateUtils.toDateOnly("not a date"));
    }
}
