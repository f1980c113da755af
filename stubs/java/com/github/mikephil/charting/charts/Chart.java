// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): the base of the
// chart views. It holds what it is given (data, legend, description, marker, touch settings) and
// draws no data: it shows the no-data text while it has none, and the marker at the selected value.
// Values are placed by a plain linear mapping of the data's range onto the view (valueToPixel), which
// is also how a tap finds the value to select.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private MarkerView marker;
    private Highlight highlighted;
    private String noDataText = "No chart data available.";
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean touchEnabled = true;
    private float downX;
    private float downY;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data (the no-data text shows again). */
    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    /** Empties the data of its data sets. */
    public void clearValues() {
        if (mData != null) {
            mData.clearValues();
        }
        highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataPaint.setColor(color);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** No animation here: the chart is simply redrawn. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    /**
     * Selects the entry at the highlight's x in its data set (null clears the selection) and hands
     * it to the marker's refreshContent.
     */
    public void highlightValue(Highlight highlight) {
        Entry entry = highlight == null ? null : entryFor(highlight);
        highlighted = entry == null ? null : highlight;
        if (entry != null && marker != null) {
            marker.refreshContent(entry, highlight);
        }
        invalidate();
    }

    /** The entry of the highlight's data set whose x is nearest the highlight's x. */
    protected Entry entryFor(Highlight highlight) {
        if (mData == null) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - highlight.getX()) < Math.abs(best.getX() - highlight.getX())) {
                best = e;
            }
        }
        return best;
    }

    /** Pixel position of the value (x, y) in this view. */
    protected abstract float[] valueToPixel(float x, float y);

    /** The highlight for a tap at (px, py), or null when there is nothing to select. */
    protected abstract Highlight highlightForTouch(float px, float py);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    highlightValue(highlightForTouch(event.getX(), event.getY()));
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (noDataText != null) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            }
            return;
        }
        if (highlighted != null && marker != null) {
            Entry entry = entryFor(highlighted);
            if (entry != null) {
                float[] pos = valueToPixel(entry.getX(), entry.getY());
                marker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets a small default size, not all the room that is left
        int size = (int) (50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
