/*
 * Stand-in for the support library class of the same name, which the served SmartRefreshLayout 2.x
 * AARs were compiled against (they are not jetified): it is the AndroidX class under the old name.
 */
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
