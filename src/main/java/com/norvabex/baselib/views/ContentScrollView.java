package com.norvabex.baselib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling content inside a {@link ScrollLayout}: the layout asks it whether it is at its top
 * before it moves the panel, and is told when it scrolls.
 */
public class ContentScrollView extends ScrollView {

    private ScrollLayout scrollLayout;

    public ContentScrollView(Context context) {
        super(context);
    }

    public ContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setScrollLayout(ScrollLayout scrollLayout) {
        this.scrollLayout = scrollLayout;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollLayout != null) {
            scrollLayout.onChildScrolled(t);
        }
    }
}
