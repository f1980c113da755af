package com.norvabex.baselib.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A {@link NoOffscreenViewPager} whose pages change by swiping as well as by setCurrentItem.
 */
public class NoOffscreenScrollViewPager extends NoOffscreenViewPager {

    public NoOffscreenScrollViewPager(Context context) {
        super(context);
    }

    public NoOffscreenScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
