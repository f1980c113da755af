// Stand-in for CalendarView (com.haibin:calendarview), which no registry serves.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The container that shows the calendar as a whole month (expanded) or as one week (shrunk). The
 * stand-in always shows the whole month, so it stays expanded.
 */
public class CalendarLayout extends LinearLayout {

    private boolean expand = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expand;
    }

    /** Shows the whole month again; false if it already showed it. */
    public boolean expand() {
        boolean changed = !expand;
        expand = true;
        return changed;
    }
}
