// Stand-in for CalendarView (com.haibin:calendarview), which no registry serves.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared part of the month and week views: the days shown (mItems, seven a row), the selected
 * one, the paints the subclasses draw with, and the cell size. A tap selects the day under it;
 * a horizontal swipe asks for the previous or next page.
 */
public abstract class BaseView extends View {

    interface Host {
        void onDayClick(Calendar calendar);

        void onSwipe(int direction);
    }

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    protected List<Calendar> mItems = new ArrayList<>();
    protected int mCurrentItem = -1;
    Host host;
    private float downX;
    private float downY;

    public BaseView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        Paint[] texts = {mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint};
        for (Paint p : texts) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(14 * density);
        }
        mCurMonthLunarTextPaint.setTextSize(10 * density);
        mCurMonthTextPaint.setColor(0xFF111111);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mCurMonthLunarTextPaint.setColor(0xFF979797);
        mSchemeTextPaint.setColor(0xFF111111);
        mSelectTextPaint.setColor(Color.WHITE);
        mCurDayTextPaint.setColor(0xFFFF0000);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFFF0000);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF489DFF);
        mItemHeight = (int) (48 * density);
    }

    /** Called after the cell size is known, before drawing: a place to size paints and shapes. */
    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        return mCurrentItem >= 0 && mCurrentItem < mItems.size() && mItems.get(mCurrentItem).equals(calendar);
    }

    void setItems(List<Calendar> items, int currentItem) {
        mItems = items;
        mCurrentItem = currentItem;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = Math.max(1, (mItems.size() + 6) / 7);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rows * mItemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = (w - getPaddingLeft() - getPaddingRight()) / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && host != null) {
            float dx = event.getX() - downX;
            // A move of over a quarter of the width, and more sideways than up or down, counts as
            // a swipe in this stub; the library turns months by paging between views.
            if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                host.onSwipe(dx < 0 ? 1 : -1);
            } else if (mItemWidth > 0) {
                int col = Math.min(6, (int) ((event.getX() - getPaddingLeft()) / mItemWidth));
                int row = (int) (event.getY() / mItemHeight);
                int index = row * 7 + col;
                if (index >= 0 && index < mItems.size()) {
                    host.onDayClick(mItems.get(index));
                }
            }
        }
        return true;
    }
}
