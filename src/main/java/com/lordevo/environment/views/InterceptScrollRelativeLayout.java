/*
 * A relative layout that, once a NestedScrollView is set, keeps that scroll view from intercepting
 * any gesture in this layout until the finger lifts.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

public class InterceptScrollRelativeLayout extends RelativeLayout {

    private NestedScrollView scrollView;

    public InterceptScrollRelativeLayout(Context context) {
        super(context);
    }

    public InterceptScrollRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView==null) return false;
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            scrollView.requestDisallowInterceptTouchEvent(false);
        }else {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true once a scroll view is set consumes the touch, so the rest of the gesture
        // keeps coming to this layout instead of passing up to its parent.
        if (scrollView!=null) return true;
        else
            return false;
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
