/*
 * Stand-in for the support library class of the same name, which the served SmartRefreshLayout 2.x
 * AARs were compiled against (they are not jetified): it is the AndroidX class under the old name.
 */
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
