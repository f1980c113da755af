// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): the box shown
// at a selected value. It is a RelativeLayout holding the inflated layout; refreshContent lays it
// out for the selected entry, and draw paints it next to the point, kept inside the chart.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    private final MPPointF offset = new MPPointF();
    private final MPPointF drawingOffset = new MPPointF();
    private Chart<?> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutToContent();
    }

    public void setChartView(Chart<?> chart) {
        chartView = chart;
    }

    public Chart<?> getChartView() {
        return chartView;
    }

    /** The offset from the point to the box's top left; (0, 0) unless a subclass moves it. */
    public MPPointF getOffset() {
        return offset;
    }

    /** getOffset, moved where needed so the box stays inside the chart. */
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF base = getOffset();
        drawingOffset.x = base.x;
        drawingOffset.y = base.y;
        float width = getWidth();
        float height = getHeight();
        if (posX + drawingOffset.x < 0) {
            drawingOffset.x = -posX;
        } else if (chartView != null && posX + width + drawingOffset.x > chartView.getWidth()) {
            drawingOffset.x = chartView.getWidth() - posX - width;
        }
        if (posY + drawingOffset.y < 0) {
            drawingOffset.y = -posY;
        } else if (chartView != null && posY + height + drawingOffset.y > chartView.getHeight()) {
            drawingOffset.y = chartView.getHeight() - posY - height;
        }
        return drawingOffset;
    }

    /** Called with the selected entry; subclasses fill in their views, then call super to lay out. */
    public void refreshContent(Entry e, Highlight highlight) {
        layoutToContent();
    }

    /** Paints the box for the point (posX, posY) of the chart. */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF at = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + at.x, posY + at.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private void layoutToContent() {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
