/*
 * Keeps a touch-driven child usable inside a NestedScrollView. While a gesture runs inside this
 * layout, the scroll view is told not to intercept it, and on ACTION_UP interception is allowed
 * again. None of this happens until setScrollView is called.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

public class MapRelativeLayout extends RelativeLayout {

    public MapRelativeLayout(Context context) {
        super(context);
    }

    public MapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView == null) {
            return false;
        } else {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
            // Returns false in every case, so children still receive the whole gesture.
            return false;
        }
    }

    private NestedScrollView scrollView;

    public void setScrollView(NestedScrollView nestedScrollView) {
        scrollView = nestedScrollView;
    }

    /*消耗所有触摸事件*/
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any event that no child handled stops here and does not pass to parent views.
        return true;
    }
}
