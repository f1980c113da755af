/*
 * A HorizontalScrollView that intercepts a gesture only when its own logic would and the gesture
 * detector reports a scroll that is mostly horizontal. Once a scroll step moves more vertically
 * than horizontally, scrollEnabled stays false until ACTION_UP resets it.
 */
package com.lordevo.environment.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ZoomScrollView extends HorizontalScrollView {
    private boolean scrollEnabled;
    private GestureDetector gestureDetector;

    public ZoomScrollView(Context context) {
        this(context, null);
    }

    public ZoomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
        scrollEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP)
            scrollEnabled = true;
        // The non-short-circuit & makes both super and the detector see every event, so the
        // detector keeps its state.
        return super.onInterceptTouchEvent(ev) & gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        // Scrolling happens in super, but only events with two or more pointers are reported as
        // handled.
        if(ev.getPointerCount()<2)
            return false;
        else return true;
    }

    public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Only checked while still enabled, so one vertical-leaning step disables interception
            // for the rest of the gesture.
            if (scrollEnabled) {
                if (Math.abs(distanceX) >= Math.abs(distanceY))
                    scrollEnabled = true;
                else
                    scrollEnabled = false;
            }
            return scrollEnabled;
        }
    }
}
