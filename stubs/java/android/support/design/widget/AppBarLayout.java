/*
 * Stand-in for the design support library class of the same name, which the served SmartRefreshLayout 2.x
 * AARs were compiled against (they are not jetified): SmartRefreshLayout listens to the offset of an app
 * bar inside a CoordinatorLayout content. The app has none, so it holds its listeners and scrolls nothing.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
    }

    public int getTotalScrollRange() {
        return 0;
    }
}
