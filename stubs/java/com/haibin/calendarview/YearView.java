// Stand-in for CalendarView (com.haibin:calendarview), which no registry serves.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A small month of the year overview: the month name, the weekday row and the days, each drawn
 * by the subclass.
 */
public abstract class YearView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mMonthTextPaint = new Paint();
    protected Paint mWeekTextPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected float mMonthTextBaseLine;
    protected float mWeekTextBaseLine;

    protected int mYear;
    protected int mMonth;
    protected List<Calendar> mItems = new ArrayList<>();
    private int monthHeight;
    private int weekHeight;

    public YearView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint, mWeekTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(9 * density);
        }
        mMonthTextPaint.setAntiAlias(true);
        mMonthTextPaint.setTextSize(14 * density);
        mCurMonthTextPaint.setColor(0xFF111111);
        mSchemeTextPaint.setColor(0xFF111111);
        mSelectTextPaint.setColor(Color.WHITE);
        mCurDayTextPaint.setColor(0xFFFF0000);
        mWeekTextPaint.setColor(0xFF979797);
        mMonthTextPaint.setColor(0xFF111111);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setColor(0xFF489DFF);
        monthHeight = (int) (24 * density);
        weekHeight = (int) (16 * density);
        mItemHeight = (int) (16 * density);
    }

    /** The month shown (1-12): the days of that month, the first one under its weekday. */
    void init(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems = CalendarView.monthItems(year, month, false);
        requestLayout();
        invalidate();
    }

    protected abstract void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height);

    protected abstract void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = monthHeight + weekHeight + 6 * mItemHeight;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
        mTextBaseLine = baseline(mCurMonthTextPaint, mItemHeight);
        mMonthTextBaseLine = baseline(mMonthTextPaint, monthHeight);
        mWeekTextBaseLine = baseline(mWeekTextPaint, weekHeight);
    }

    private static float baseline(Paint paint, int height) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return height / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onDrawMonth(canvas, mYear, mMonth, 0, 0, getWidth(), monthHeight);
        for (int i = 0; i < 7; i++) {
            onDrawWeek(canvas, i, i * mItemWidth, monthHeight, mItemWidth, weekHeight);
        }
        int top = monthHeight + weekHeight;
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            if (!calendar.isCurrentMonth()) {
                continue;
            }
            int x = (i % 7) * mItemWidth;
            int y = top + (i / 7) * mItemHeight;
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            // This stub never calls onDrawSelected and always passes isSelected as false, so no
            // day in this view is drawn as selected; the library's YearView draws the selected day
            // through onDrawSelected.
            onDrawText(canvas, calendar, x, y, hasScheme, false);
        }
    }
}
