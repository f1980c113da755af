/*
 * Bottom-sheet calendar that opens at a given date, marks a list of dates, and returns the picked
 * date as a zero-padded year-month-day string. The constructor stores the start date and the dates
 * to mark. onCreate scrolls CalendarView to the start date, wires the header clicks and registers
 * this class as the select listener. onCalendarSelect keeps the header labels and selectedDate in
 * step with the calendar. The finish text passes selectedDate to DateSelectListener before
 * dismissing, cancel dismisses with no callback, and setCancelable(false) blocks the back key and
 * outside taps.
 */
package com.lordevo.environment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordevo.environment.R;
import com.lordevo.environment.util.KeyboardUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.norvabex.baselib.utils.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarDialog extends Dialog implements CalendarView.OnCalendarSelectListener
{

    TextView monthDayText;
    TextView yearText;
    TextView lunarText;
    RelativeLayout toolLayout;
    CalendarView calendarView;
    TextView currentDayText;
    CalendarLayout calendarLayout;

    private int selectedYear;
    /**
     * Starts as the constructor's string and is replaced on each onCalendarSelect call; finish
     * returns whatever it holds at that moment.
     */
    private String selectedDate;
    DateSelectListener dateListener;
    /**
     * Dates to mark on the calendar; null or empty means nothing is marked.
     */
    List<String> dates;

    public CalendarDialog(@NonNull Context context, String date, List<String> dates)
    {
        super(context, R.style.custom_dialog);
        this.selectedDate = date;
        this.dates = dates;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar);

        Window window = getWindow();
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        setCancelable(false);


        TextView cancelView = findViewById(R.id.tv_cancel);
        TextView finishView = findViewById(R.id.tv_finish);

        cancelView.setOnClickListener(new ButtonClickListener());
        finishView.setOnClickListener(new ButtonClickListener());

        monthDayText = findViewById(R.id.tv_month_day);
        yearText = findViewById(R.id.tv_year);
        lunarText = findViewById(R.id.tv_lunar);
        toolLayout = findViewById(R.id.rl_tool);
        calendarView = findViewById(R.id.calendarView);

        // The start date must split on '-' into at least three parts (year, month, day), or
        // indexing split[2] throws. Each part goes through KeyboardUtils.parseInt.
        String[] split = selectedDate.split("-");
        calendarView.scrollToCalendar(KeyboardUtils.parseInt(split[0]), KeyboardUtils.parseInt(split[1]), KeyboardUtils.parseInt(split[2]));
        currentDayText = findViewById(R.id.tv_current_day);

        monthDayText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A tap on a collapsed calendar expands it. A tap on an expanded one opens the
                // year picker at selectedYear and shows the year in this label, hiding the year
                // and lunar labels until the next onCalendarSelect makes them visible again.
                // calendarLayout is assigned later in onCreate, which finishes before any tap can
                // run this.
                if (!calendarLayout.isExpand()) {
                    calendarLayout.expand();
                } else {
                    calendarView.showYearSelectLayout(selectedYear);
                    lunarText.setVisibility(View.GONE);
                    yearText.setVisibility(View.GONE);
                    monthDayText.setText(String.valueOf(selectedYear));
                }
            }
        });

        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                calendarView.scrollToCurrent();
            }
        });

        calendarLayout = findViewById(R.id.calendarLayout);
        calendarView.setOnCalendarSelectListener(this);

        yearText.setText(String.valueOf(calendarView.getCurYear()));
        // selectedYear starts at the calendar's current year, not the year of the start date, so a
        // year picker opened before any selection starts at the current year.
        selectedYear = calendarView.getCurYear();
        monthDayText.setText(DateUtils.formatMonthDay(selectedDate));
        // The lunar text stays empty until a date is selected.
        lunarText.setText("");
        // Shows today's day number; the fl_current click above scrolls the calendar back to today.
        currentDayText.setText(String.valueOf(calendarView.getCurDay()));


        //标记列表中的日期
        if(dates != null && dates.size() > 0)
        {
            Map<String, Calendar> map = new HashMap<>();
            for(String date: dates)
            {
                String[] temp = date.split("-");
                if(temp != null && temp.length > 2)
                {
                    int year = KeyboardUtils.parseInt(temp[0]);
                    int month = KeyboardUtils.parseInt(temp[1]);
                    int day = KeyboardUtils.parseInt(temp[2]);
                    // Two Calendar objects are built per date: one only to produce the map key
                    // through toString, and the other as the stored value. Entries that split into
                    // fewer than three parts are skipped.
                    map.put(createScheme(year, month, day, 0xFFFF0000, "异").toString(), createScheme(year, month, day, 0xFFFF0000, "异"));
                }
            }
            // setSchemeDate is called only when at least one date was parsed into the map.
            if(map.size() > 0)
            {
                calendarView.setSchemeDate(map);
            }
        }

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick)
    {
        lunarText.setVisibility(View.VISIBLE);
        yearText.setVisibility(View.VISIBLE);
        monthDayText.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        yearText.setText(String.valueOf(calendar.getYear()));
        lunarText.setText(calendar.getLunar());
        selectedYear = calendar.getYear();

        int month = calendar.getMonth();
        int day = calendar.getDay();
        // Pads month and day to two digits. For example, month 3 and day 15 give year + "-03-15",
        // and month 11 and day 5 give year + "-11-05".
        if(month < 10)
        {
            if(day < 10)
            {
                selectedDate = selectedYear + "-0" + month + "-0" + day;
            }
            else
            {
                selectedDate = selectedYear + "-0" + month + "-" + day;
            }
        }
        else
        {
            if(day < 10)
            {
                selectedDate = selectedYear + "-" + month + "-0" + day;
            }
            else
            {
                selectedDate = selectedYear + "-" + month + "-" + day;
            }
        }
    }

    /**
     * Left empty, so a date out of the calendar's range changes neither the labels nor
     * selectedDate.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar)
    {

    }

    /**
     * 标记哪一天
     */
    private Calendar createScheme(int year, int month, int day, int color, String text)
    {
        // Builds a marker Calendar for one day carrying the given scheme color and text, and also
        // attaches an empty Scheme object.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    private class ButtonClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            if (v.getId() == R.id.tv_cancel)
            {
                dismiss();
            }
            else if (v.getId() == R.id.tv_finish)
            {
                // The listener is read at click time; without one, finish just dismisses.
                if (dateListener != null)
                {
                    dateListener.onDateSelected(selectedDate);
                }
                dismiss();
            }
        }
    }


    public interface DateSelectListener
    {
        void onDateSelected(String date);
    }

    public void setDateSelectListener(DateSelectListener listener)
    {
        this.dateListener = listener;
    }
}
