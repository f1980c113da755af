/*
 * Draws each day cell of a month calendar grid. The selected day gets a filled circle, and days
 * with a scheme get a full-size red circle unless selected. A scheme day also shows a small white
 * badge with its scheme text in the top-right corner, and every cell shows the day number or a
 * today label in the middle. onPreviewHook sizes the circles from the cell size before drawing;
 * the library calls the other hooks for each cell.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CustomMonthView extends MonthView {
    private int circleRadius;
    private Paint schemeTextPaint = new Paint();
    private Paint lunarTextPaint = new Paint();
    private Paint markPaint = new Paint();
    private Paint schemeBgPaint = new Paint();
    private Paint todayPaint = new Paint();
    private float schemeRadius;
    private int schemePadding;
    private float selectedRadius;
    /**
     * Offset from the badge top to its text baseline, taken from todayPaint's font metrics plus 1
     * dp.
     */
    private float schemeTextBaseline;

    public CustomMonthView(Context context) {
        super(context);

        schemeTextPaint.setTextSize(dpToPx(context, 8));
        schemeTextPaint.setColor(0xffffffff);
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);

        lunarTextPaint.setColor(0xff489dff);
        lunarTextPaint.setAntiAlias(true);
        lunarTextPaint.setTextAlign(Paint.Align.CENTER);

        todayPaint.setAntiAlias(true);
        todayPaint.setStyle(Paint.Style.FILL);
        todayPaint.setTextAlign(Paint.Align.CENTER);
        todayPaint.setFakeBoldText(true);
        todayPaint.setColor(0xffffffff);

        schemeBgPaint.setAntiAlias(true);
        schemeBgPaint.setStyle(Paint.Style.FILL);
        schemeBgPaint.setColor(0xffeaeaea);

        markPaint.setAntiAlias(true);
        markPaint.setStyle(Paint.Style.FILL);
        markPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(Color.RED);
        // Badge radius and its inset from the cell corner. The constructor value of selectedRadius
        // is overwritten in onPreviewHook.
        schemeRadius = dpToPx(getContext(), 7);
        schemePadding = dpToPx(getContext(), 3);
        selectedRadius = dpToPx(context, 10);

        Paint.FontMetrics metrics = todayPaint.getFontMetrics();
        schemeTextBaseline = schemeRadius
                - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);
    }


    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onPreviewHook() {
        lunarTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Uses integer arithmetic. With cells of 120 by 100, 100/11 is 9 and the radius is 45 px,
        // just under half the shorter side.
        circleRadius = Math.min(mItemWidth,mItemHeight)/11 * 5;
        // The scheme circle reuses the radius of the selection circle.
        selectedRadius = circleRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // When isSelected(calendar) holds, the circle is painted transparent so nothing shows; otherwise it
        // is red.
        if (isSelected(calendar)){
            markPaint.setColor(Color.TRANSPARENT);
        }else{
            markPaint.setColor(Color.RED);
        }
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, selectedRadius, markPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The text baseline sits 1 dp above the library's baseline; cx is the horizontal centre of
        // the cell.
        float baselineY = y + mTextBaseLine - dpToPx(getContext(), 1);
        int cx = x + mItemWidth / 2;

        if (hasScheme) {
            todayPaint.setColor(0xffffffff);
            // The badge text starts half a radius left of the badge centre, which keeps it inside
            // the circle.
            canvas.drawCircle(x + mItemWidth - schemePadding - schemeRadius / 2, y + schemePadding + schemeRadius, schemeRadius, todayPaint);
            schemeTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + mItemWidth - schemePadding - schemeRadius, y + schemePadding + schemeTextBaseline, schemeTextPaint);
        }

        final String todayText = "今";

        // Selected cells use the library's selected text paint. In every branch, today shows the
        // today label instead of its number.
        if (isSelected) {
            canvas.drawText(calendar.isCurrentDay()?todayText: String.valueOf(calendar.getDay()),cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            if (calendar.isCurrentDay()){
                todayPaint.setColor(0xffffffff);
                canvas.drawText(todayText, cx, baselineY, todayPaint);
            }else{
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            }
        } else {
            if (calendar.isCurrentDay()){
                // An unscheduled today is drawn in cyan; on a scheme day it is drawn in white over
                // the red circle.
                todayPaint.setColor(Color.parseColor("#00ffff"));
                canvas.drawText(todayText, cx, baselineY, todayPaint);
            }else{
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }

    }

    private static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 7 dp at density 2.75 is 19.25 + 0.5, which truncates to 19.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
