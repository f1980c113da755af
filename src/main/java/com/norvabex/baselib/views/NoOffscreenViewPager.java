package com.norvabex.baselib.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that keeps as few pages beside the current one as ViewPager allows, so the
 * screens of its tabs load when they are reached rather than all at once.
 */
public class NoOffscreenViewPager extends ViewPager {

    /** The page callbacks the screens implement; passed to setOnPageChangeListener. */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public NoOffscreenViewPager(Context context) {
        this(context, null);
    }

    public NoOffscreenViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }
}
