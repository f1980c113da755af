package com.lordevo.environment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class TouchHorizontalScrollView extends HorizontalScrollView {
    /**
     * While true, every touch event is taken from the children and handled by this scroll view
     * itself.
     */
    private boolean intercept=false;
    public TouchHorizontalScrollView(Context context) {
        super(context);
    }

    public TouchHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // The lists inside lay out only as many cells as fit a given width, so the content is
        // measured with no width at all and every column of the table is laid out.
        super.measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Checked on each event, so turning this on mid-gesture takes over the rest of that
        // gesture.
        if (intercept) {
            return true;
        }else {
            return (super.onInterceptTouchEvent(ev));
        }
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
