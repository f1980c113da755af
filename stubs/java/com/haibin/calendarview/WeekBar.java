// Stand-in for CalendarView (com.haibin:calendarview), which no registry serves.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row of weekday names above the days. Subclasses fill it with their own views and are told
 * the selected day and the first day of the week (1 Sunday, 2 Monday, 7 Saturday).
 */
public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    protected void onWeekStartChange(int weekStart) {
    }

    /** The column (0-6) of the day's weekday in a week that starts on weekStart. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        int week = date.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        if (weekStart == 2) {
            return week == 0 ? 6 : week - 1;
        }
        if (weekStart == 7) {
            return week == 6 ? 0 : week + 1;
        }
        return week;
    }
}
