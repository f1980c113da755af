/*
 * Stand-in for the design support library class of the same name, which the served SmartRefreshLayout 2.x
 * AARs were compiled against (they are not jetified): SmartRefreshLayout only asks whether its content is
 * one. The app has none, so it is a plain layout under the old name.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
