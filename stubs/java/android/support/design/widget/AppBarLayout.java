/*
 * Stand-in for the design support library class of the same name, which the served SmartRefreshLayout 2.x
 * AARs were compiled against (they are not jetified): SmartRefreshLayout listens to the offset of an app
 * bar inside a CoordinatorLayout content. The app has none, so it takes listeners and scrolls nothing.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }
}
