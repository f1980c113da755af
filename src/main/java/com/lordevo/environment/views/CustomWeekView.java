/*
 * Draws one week row of a calendar from the haibin calendar library. onPreviewHook runs before
 * drawing: it copies a text size and sets the selection circle radius from the cell size.
 * onDrawSelected then fills that circle behind the selected day, and onDrawText writes each day's
 * label. A selected day shows a single fixed character, and the current day always shows the
 * character held in today instead of its number. onDrawScheme only picks a colour for
 * dayStatusPaint and draws nothing on the canvas.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class CustomWeekView extends WeekView {

    private Paint smallTextPaint = new Paint();//日期下面的状态文字画笔
    /**
     * Stays 0 until onPreviewHook has run, so a selected circle drawn before then has no size.
     */
    private int circleRadius;//选中日期圆环的半径
    private Paint weekTextPaint = new Paint();//日期数字画笔

    //标记画笔
    private Paint dayStatusPaint = new Paint();
    private Paint circlePaint = new Paint();
    private float markRadius; //正圆半径
    private int dotGap; //选中标识与点的间距
    private float textBaseline; //文字的基线位置
    private Paint titlePaint = new Paint();//标记点画笔

    public CustomWeekView(Context context) {
        super(context);

        smallTextPaint.setTextSize(dpToPx(context, 8));
        smallTextPaint.setColor(Color.WHITE);
        smallTextPaint.setAntiAlias(true);
        smallTextPaint.setFakeBoldText(true);

        weekTextPaint.setColor(0xFF489DFF);
        weekTextPaint.setAntiAlias(true);
        weekTextPaint.setTextAlign(Paint.Align.CENTER);

        titlePaint.setAntiAlias(true);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
        titlePaint.setColor(Color.WHITE);

        dayStatusPaint.setAntiAlias(true);
        dayStatusPaint.setStyle(Paint.Style.FILL);
        dayStatusPaint.setTextAlign(Paint.Align.CENTER);
        dayStatusPaint.setColor(Color.RED);

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(0xFFEAEAEA);

        markRadius = dpToPx(getContext(), 7);
        dotGap = dpToPx(getContext(), 3);
        Paint.FontMetrics fontMetrics = titlePaint.getFontMetrics();
        textBaseline = markRadius - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2 + dpToPx(getContext(), 1);
    }

    /**
     * Adds 0.5 before truncating, which rounds positive results to the nearest pixel; for example,
     * 3dp at density 2.75 gives 8.25 + 0.5 = 8.75, which becomes 8.
     */
    private static int dpToPx(Context context, float dp) {
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) { //画背景
        //圆背景
        int cx = x + mItemWidth / 2;
        // Centred vertically on the full item height, because a week row has only one line of
        // cells and so no y offset.
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onPreviewHook() { //根据需要设置textSize
        weekTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        int min = Math.min(mItemWidth, mItemHeight);
        //圆半径
        circleRadius = min / 11 * 5;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The colour is only stored here. Whatever later draws with dayStatusPaint uses white for
        // a selected day and gray for any other day.
        boolean f = isSelected(calendar);
        if(f){
            dayStatusPaint.setColor(Color.WHITE);
        }else{
            dayStatusPaint.setColor(Color.GRAY);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Lifts the library's baseline by 1dp, and every branch below draws at this height.
        float baselineY = mTextBaseLine - dpToPx(getContext(), 1); //text的基线
        String today = "今";
        int cx = x + mItemWidth / 2;
        float cy = baselineY;
        if (isSelected) {
            String selectDay = calendar.isCurrentDay() ? today : "选";
            canvas.drawText(selectDay, cx, cy, mSelectTextPaint);
        } else if (hasScheme) {
            String day = calendar.isCurrentDay() ? today : String.valueOf(calendar.getDay());
            // The current day wins over month membership. Other scheme days in the shown month get
            // the scheme paint, and days outside the month get the other-month paint.
            Paint pen = calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint;
            canvas.drawText(day, cx, cy, pen);
        } else {
            String day = calendar.isCurrentDay() ? today : String.valueOf(calendar.getDay());
            Paint pen = calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(day, cx, cy, pen);
        }
    }

}
