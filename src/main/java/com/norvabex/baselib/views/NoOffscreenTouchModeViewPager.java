package com.norvabex.baselib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A {@link NoOffscreenViewPager} for tab screens: touches go to the pages, never to paging, so
 * the page changes only when the tab bar calls setCurrentItem.
 */
public class NoOffscreenTouchModeViewPager extends NoOffscreenViewPager {

    public NoOffscreenTouchModeViewPager(Context context) {
        super(context);
    }

    public NoOffscreenTouchModeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
