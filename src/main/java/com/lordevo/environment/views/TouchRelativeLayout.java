/*
 * A RelativeLayout whose intercept flag, once set through setIntercept(true), makes it claim every
 * touch gesture from its children; with the flag false, interception is left to RelativeLayout.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchRelativeLayout extends RelativeLayout {
    private boolean intercept=false;
    public TouchRelativeLayout(Context context) {
        super(context);
    }

    public TouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (intercept) {
            return true;
        }else {
            return (super.onInterceptTouchEvent(ev));
        }
    }

    public boolean isIntercept() {
        return intercept;
    }

    /**
     * Takes effect from the next event passed to onInterceptTouchEvent; a gesture already claimed
     * stays with this layout.
     */
    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
