package com.norvabex.baselib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A panel that slides over the screen below its top edge: OPENED it shows all of its content,
 * CLOSED it is pushed down so only its top part (a third of its height) stays visible. Dragging it
 * moves it; on release it settles on the nearer end. A drag starts only when the inner scroll
 * view (and list) are at their top, so their own scrolling keeps working.
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {
        OPENED, CLOSED
    }

    public interface OnScrollChangedListener {
        /** 0 when opened, 1 when closed. */
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        void onChildScroll(int top);
    }

    private final int touchSlop;
    private Status status = Status.OPENED;
    private OnScrollChangedListener listener;
    private ContentScrollView scrollView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public void setAssociatedScrollView(ContentScrollView scrollView) {
        this.scrollView = scrollView;
        scrollView.setScrollLayout(this);
    }

    public void setRecycleView(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    public void scrollToOpen() {
        settle(Status.OPENED);
    }

    void onChildScrolled(int top) {
        if (listener != null) {
            listener.onChildScroll(top);
        }
    }

    /** How far down the panel goes when closed. */
    private int closedOffset() {
        return getHeight() * 2 / 3;
    }

    private void settle(Status target) {
        status = target;
        moveTo(target == Status.OPENED ? 0 : closedOffset());
        if (listener != null) {
            listener.onScrollFinished(target);
        }
    }

    private void moveTo(int offset) {
        int max = closedOffset();
        offset = Math.max(0, Math.min(max, offset));
        scrollTo(0, -offset);
        if (listener != null) {
            listener.onScrollProgressChanged(max == 0 ? 0f : offset / (float) max);
        }
    }

    private boolean childrenAtTop() {
        if (scrollView != null && scrollView.getScrollY() > 0) {
            return false;
        }
        if (recyclerView != null && layoutManager != null && recyclerView.getChildCount() > 0
                && layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
            return false;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Down pulls the panel closed when the content is at its top; up opens a closed one.
                if ((dy > touchSlop && childrenAtTop()) || (dy < -touchSlop && status == Status.CLOSED)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo((int) (-getScrollY() + ev.getY() - lastY));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                settle(-getScrollY() > closedOffset() / 2 ? Status.CLOSED : Status.OPENED);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
