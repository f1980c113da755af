/*
 * Stand-in for the support library class of the same name, which the served SmartRefreshLayout 2.x
 * AARs were compiled against (they are not jetified): it is the AndroidX class under the old name.
 */
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
