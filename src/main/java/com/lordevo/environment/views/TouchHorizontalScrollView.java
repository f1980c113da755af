package com.lordevo.environment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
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
