/*
 * Places every item in adapter order, starting a new row when an item's width plus margins would
 * pass the right padding edge, and records the total content height. Layout and scrolling share
 * one vertical offset that shifts all children. A relayout places children at the old offset and
 * then clamps it to the new content height, so the scroll position survives until the content gets
 * shorter.
 */
package com.norvabex.baselib.views;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and wraps to a new row when the next one does not fit (tags,
 * check options). The list takes the height of all rows; with {@code scrollable} it scrolls
 * vertically when that is taller than the list.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final boolean scrollable;
    private int verticalOffset;
    private int contentHeight;

    public FlowLayoutManager(Context context, boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass rebuilds every child from the recycler; all items are laid out, not only the
        // visible ones.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            contentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The x > left test means an item wider than the row still starts a row of its own
            // instead of leaving an empty row before it.
            if (x + w > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin - verticalOffset,
                    x + w - lp.rightMargin, y + h - lp.bottomMargin - verticalOffset);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // Example: two rows of heights 40 and 30, with top and bottom padding of 8, give 8 + 40 +
        // 30 + 8 = 86.
        contentHeight = y + rowHeight + getPaddingBottom();
        int laidOffset = verticalOffset;
        // Children were placed with the old offset; clamping it to the new content and shifting by
        // the difference keeps them in range when items shrink or are removed.
        verticalOffset = Math.max(0, Math.min(verticalOffset, contentHeight - getHeight()));
        offsetChildrenVertical(laidOffset - verticalOffset);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollable;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(max, verticalOffset + dy));
        int consumed = target - verticalOffset;
        verticalOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
