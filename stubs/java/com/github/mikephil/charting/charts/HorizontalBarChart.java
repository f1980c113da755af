// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): a bar chart with
// horizontal bars: x runs up the view (first bar at the bottom), y across it. A tap selects the bar
// at that height and, for a stacked bar, the segment under the finger (Highlight.getStackIndex).
// setTouchHBar (an addition of the fork the app was built with) turns that tap selection on or off.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class HorizontalBarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean highlightFullBar;
    private boolean touchHBar = true;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** When true a tap selects the whole stacked bar rather than one segment. */
    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    public void setTouchHBar(boolean enabled) {
        touchHBar = enabled;
    }

    @Override
    protected float xMin() {
        return super.xMin() - 0.5f;
    }

    @Override
    protected float xMax() {
        return super.xMax() + 0.5f;
    }

    @Override
    protected float[] valueToPixel(float x, float y) {
        return new float[]{fraction(y, yMin(), yMax()) * getWidth(), (1f - fraction(x, xMin(), xMax())) * getHeight()};
    }

    @Override
    protected Highlight highlightForTouch(float px, float py) {
        if (!touchHBar) {
            return null;
        }
        float x = xMin() + (xMax() - xMin()) * (getHeight() > 0 ? 1f - py / getHeight() : 0f);
        float y = yMin() + (yMax() - yMin()) * (getWidth() > 0 ? px / getWidth() : 0f);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (Math.abs(e.getX() - x) <= 0.5f) {
                    return new Highlight(e.getX(), s, highlightFullBar ? -1 : stackIndex(e, y));
                }
            }
        }
        return null;
    }

    /** The segment of a stacked bar that the value y falls in, or -1 for a plain bar. */
    private static int stackIndex(BarEntry e, float y) {
        float[] vals = e.getYVals();
        if (vals == null || vals.length == 0) {
            return -1;
        }
        float end = 0f;
        for (int i = 0; i < vals.length; i++) {
            end += vals[i];
            if (y < end) {
                return i;
            }
        }
        return vals.length - 1;
    }
}
