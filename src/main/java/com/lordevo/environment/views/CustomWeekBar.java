/*
 * Week header row for the calendar that highlights the weekday column of the selected date and
 * relabels its columns when the first day of the week changes.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lordevo.environment.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

public class CustomWeekBar extends WeekBar {
    private int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDateSelected(Calendar calendar, int startWeek, boolean isMonthView) {

        // Clears the previous column first. selectedIndex starts at 0, so the first call clears
        // column 0.
        getChildAt(selectedIndex).setSelected(false);

        int index = getViewIndexByCalendar(calendar, startWeek);

        getChildAt(index).setSelected(true);
        selectedIndex = index;

    }

    @Override
    protected void onWeekStartChange(int startWeek) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            textView.setText(getWeekText(i, startWeek));
        }
    }

    private String getWeekText(int index, int startWeek) {
        // With startWeek 1 the columns map directly. With 2 they shift by one, so column 6 wraps
        // to weekArray[0]. Any other value shifts them back, so column 0 reads weekArray[6].
        String[] weekArray = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        if (startWeek == 1) {
            return weekArray[index];
        } else if (startWeek ==2 ) {
            return weekArray[index == 6 ? 0 : (index + 1)];
        } else {
            return weekArray[index == 0 ? 6 :(index-1)];
        }
    }
}
