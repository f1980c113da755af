package com.lordevo.environment.views;

import android.content.Context;
import android.graphics.Canvas;

import com.lordevo.environment.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Marker whose layout is inflated but never drawn. Because draw is empty, highlighting an entry
 * shows nothing on the chart.
 */
public class NoContentMarkerView extends MarkerView {

    /**
     * 构造函数
     */
    public NoContentMarkerView(Context context) {

        super(context, R.layout.marker_view_no_content);

    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {

    }
}
