// Stand-in for CalendarView (com.haibin:calendarview), which no registry serves.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A month of days (weeks start on Sunday) where a tap picks a day and a horizontal swipe turns
 * the month. Marked days (setSchemeDate) get a dot. showYearSelectLayout shows the twelve months
 * of a year instead; picking one shows that month. Each selection is reported to the
 * OnCalendarSelectListener; days outside 1971-2055 are reported as out of range.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;

    private final MonthView monthView;
    private final GridLayout yearLayout;
    private OnCalendarSelectListener listener;
    private Map<String, Calendar> schemeDates;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthView = new DefaultMonthView(context);
        monthView.host = new BaseView.Host() {
            @Override
            public void onDayClick(Calendar calendar) {
                select(calendar.getYear(), calendar.getMonth(), calendar.getDay(), true);
            }

            @Override
            public void onSwipe(int direction) {
                int month = shownMonth + direction;
                int year = shownYear + (month > 12 ? 1 : month < 1 ? -1 : 0);
                month = month > 12 ? 1 : month < 1 ? 12 : month;
                if (year >= MIN_YEAR && year <= MAX_YEAR) {
                    showMonth(year, month);
                }
            }
        };
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        yearLayout = new GridLayout(context);
        yearLayout.setColumnCount(3);
        yearLayout.setVisibility(GONE);
        addView(yearLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        selected = today();
        showMonth(selected.getYear(), selected.getMonth());
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
        if (listener != null && selected != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    /** Selects the day (month 1-12) and shows its month. */
    public void scrollToCalendar(int year, int month, int day) {
        yearLayout.setVisibility(GONE);
        monthView.setVisibility(VISIBLE);
        select(year, month, day, false);
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    /** Shows the twelve months of the year; picking one shows that month and selects its first day. */
    public void showYearSelectLayout(final int year) {
        // Each month is only a text cell here; the library's year view draws each month as a small
        // grid of its days.
        yearLayout.removeAllViews();
        int cell = getResources().getDisplayMetrics().widthPixels / 3;
        for (int m = 1; m <= 12; m++) {
            final int month = m;
            TextView text = new TextView(getContext());
            text.setText(year + "年" + m + "月");
            text.setGravity(Gravity.CENTER);
            text.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            text.setOnClickListener(v -> {
                boolean current = year == getCurYear() && month == getCurMonth();
                scrollToCalendar(year, month, current ? getCurDay() : 1);
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = cell;
            yearLayout.addView(text, lp);
        }
        monthView.setVisibility(GONE);
        yearLayout.setVisibility(VISIBLE);
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Marks the days of the map, keyed by Calendar.toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates;
        showMonth(shownYear, shownMonth);
    }

    private void select(int year, int month, int day, boolean isClick) {
        Calendar calendar = day(year, month, day);
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (listener != null) {
                listener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        selected = calendar;
        showMonth(year, month);
        if (listener != null) {
            listener.onCalendarSelect(calendar, isClick);
        }
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        List<Calendar> items = monthItems(year, month, true);
        int current = -1;
        for (int i = 0; i < items.size(); i++) {
            Calendar item = items.get(i);
            if (schemeDates != null) {
                item.mergeScheme(schemeDates.get(item.toString()));
            }
            if (item.equals(selected)) {
                current = i;
            }
        }
        monthView.setItems(items, current);
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static Calendar day(int year, int month, int day) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        Calendar calendar = new Calendar();
        calendar.setYear(date.get(java.util.Calendar.YEAR));
        calendar.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        java.util.Calendar now = java.util.Calendar.getInstance();
        calendar.setCurrentDay(calendar.isSameDay(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH)));
        return calendar;
    }

    /** The days shown for a month: whole weeks from Sunday, with the days of the months around it. */
    static List<Calendar> monthItems(int year, int month, boolean sixWeeks) {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int count = sixWeeks ? 42 : ((offset + days + 6) / 7) * 7;
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Calendar calendar = day(year, month, i - offset + 1);
            calendar.setCurrentMonth(calendar.getYear() == year && calendar.getMonth() == month);
            items.add(calendar);
        }
        return items;
    }

    /** The plain month drawing: a filled circle for the selection, a dot for a marked day. */
    private static class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            if (calendar.getSchemeColor() != 0) {
                mSchemePaint.setColor(calendar.getSchemeColor());
            }
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() ? (hasScheme ? mSchemeTextPaint : mCurMonthTextPaint) : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
        }
    }
}
