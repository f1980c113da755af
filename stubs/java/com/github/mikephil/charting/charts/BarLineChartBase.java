// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): the base of line
// and bar charts: their x axis and left/right y axes, drag and zoom settings and the view port.
// valueToPixel maps the x range onto the width and the y range (the left axis' minimum/maximum when
// set) onto the height.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private boolean dragXEnabled = true;
    private boolean dragYEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean drawGridBackground;
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setDragEnabled(boolean enabled) {
        dragXEnabled = enabled;
        dragYEnabled = enabled;
    }

    public void setDragXEnabled(boolean enabled) {
        dragXEnabled = enabled;
    }

    public void setDragYEnabled(boolean enabled) {
        dragYEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    /** Lowest x shown; bar charts widen the range by half a bar on each side. */
    protected float xMin() {
        return mData.getXMin();
    }

    protected float xMax() {
        return mData.getXMax();
    }

    protected float yMin() {
        return axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
    }

    protected float yMax() {
        return axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : mData.getYMax();
    }

    /** Where value lies between min and max, from 0 to 1 (0.5 when the range is empty). */
    protected static float fraction(float value, float min, float max) {
        return max > min ? (value - min) / (max - min) : 0.5f;
    }

    @Override
    protected float[] valueToPixel(float x, float y) {
        return new float[]{fraction(x, xMin(), xMax()) * getWidth(), (1f - fraction(y, yMin(), yMax())) * getHeight()};
    }

    /** Selects, over all data sets, the entry nearest the tapped x whose y lies nearest the tap. */
    @Override
    protected Highlight highlightForTouch(float px, float py) {
        float x = xMin() + (xMax() - xMin()) * (getWidth() > 0 ? px / getWidth() : 0f);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Entry nearest = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) {
                    nearest = e;
                }
            }
            if (nearest != null) {
                float distance = Math.abs(valueToPixel(nearest.getX(), nearest.getY())[1] - py);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(nearest.getX(), s, -1);
                }
            }
        }
        return best;
    }
}
