/*
 * A relative layout that never takes touch events from its children. Instead, it tells the
 * NestedScrollView passed to setScrollView whether it may intercept the current gesture, based on
 * how many pointers are down.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

public class InterceptLinearLayout extends RelativeLayout {
    private NestedScrollView scrollView;
    private HorizontalScrollView horizontalScrollView;

    public InterceptLinearLayout(Context context) {
        super(context);
    }


    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a scroll view nothing is changed. The method always returns false, so children
        // still get every event and only the scroll view's permission to intercept changes.
        if (scrollView == null)
            return false;

        //当手指抬起的时候,让ScrollView重新拿回Touch事件
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            //否则在多于两指时让ScrollView不能拦截Touch事件
            int ptCount = ev.getPointerCount();
            if (ptCount > 2) {
                scrollView.requestDisallowInterceptTouchEvent(true);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
