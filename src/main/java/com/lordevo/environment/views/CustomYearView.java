/*
 * Draws the year overview of the haibin calendar as small month grids. Each month title comes from
 * a string array, and in leap years a fixed label is added to the right of February's title. Week
 * headers also come from a string array indexed by weekIndex. The selected day gets a filled
 * circle, and day numbers are drawn on top of it. onDrawScheme is left empty, so scheme markers
 * never appear in this view.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.lordevo.environment.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.YearView;

public class CustomYearView extends YearView {

    private Paint leapMarkPaint;
    /**
     * Moves the month title left of the cell centre by 3dp, and the leap label keeps the same
     * shift so it still lines up after the title.
     */
    private int gapPx;

    public CustomYearView(Context context) {
        super(context);
        leapMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gapPx = dpToPx(context, 3);
        leapMarkPaint.setTextSize(dpToPx(context, 12));
        leapMarkPaint.setColor(0xFFD1D1D1);
        leapMarkPaint.setAntiAlias(true);
        leapMarkPaint.setFakeBoldText(true);
    }

    private static int dpToPx(Context context, float dp) {
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {//scheme点，不绘制
    }

    @Override
    protected void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int technologicalProcess) { //月份及二月旁边的闰年标签

        // month is 1-based, so January reads index 0. The array needs at least 12 entries, or
        // month 12 throws an index error.
        String monthString = getContext().getResources().getStringArray(R.array.month_string_array)[month-1];
        float left = x + mItemWidth/2 - gapPx;
        float top = y + mMonthTextBaseLine;
        canvas.drawText(monthString, left, top, mMonthTextPaint);

        // The leap label starts after the measured title width plus 6dp. It shares the title's
        // baseline but uses its own smaller, grey, bold paint.
        if(month == 2 && isLeapYear(year)){
            float monthStringWidth = measureTextWidth(mMonthTextPaint, monthString);
            canvas.drawText("闰年", x + mItemWidth/2 - gapPx + monthStringWidth + dpToPx(getContext(), 6), y + mMonthTextBaseLine, leapMarkPaint);
        }
    }
    private float measureTextWidth(Paint textPaint,String text)
    {
        return textPaint.measureText(text);
    }
    /**
     * Applies the Gregorian rule: divisible by 4 but not by 100, or divisible by 400. So 2024 and
     * 2000 are leap years, and 1900 is not.
     */
    private static boolean isLeapYear(int mYear) {
        if(mYear%4==0&&mYear%100!=0){
            return true;
        }else if(mYear%400==0){
            return true;
        }else{
            return false;
        }
    }

    @Override
    protected void onDrawWeek(Canvas canvas, int weekIndex, int x, int y, int width, int technologicalProcess) {//星期头
        // weekIndex is used as the array index directly, so the array must hold at least as many
        // entries as there are header columns.
        canvas.drawText(getContext().getResources().getStringArray(R.array.year_view_week_string_array)[weekIndex],
                x + width / 2,
                y + mWeekTextBaseLine,
                mWeekTextPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {//选中背景
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Divides before multiplying, so a 40px side gives 40 / 8 = 5, times 5 = 25. The diameter
        // of 50 is larger than the cell, so the circle spreads past the cell's edges.
        int radius = Math.min(mItemWidth, mItemHeight) / 8 * 5;
        canvas.drawCircle(cx, cy, radius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + mTextBaseLine;//基线位置
        int cx = x + mItemWidth / 2;
        // A selected day gets no separate paint for today; only hasScheme chooses between mSchemeTextPaint and mSelectTextPaint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    hasScheme ? mSchemeTextPaint : mSelectTextPaint);

        } else if (hasScheme) {
            // A day that is not selected is checked for being the current day first. So today uses
            // mCurDayTextPaint even when it also has a scheme.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            mSchemeTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            mCurMonthTextPaint);
        }
    }

}
