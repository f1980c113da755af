// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): holds the
// touch matrix (zoom and pan) the app sets on a chart. The stand-in draws no data, so nothing is
// zoomed by it.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {

    private final Matrix matrixTouch = new Matrix();

    /** Takes newMatrix as the chart's touch matrix and returns it; redraws the chart if asked. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return newMatrix;
    }
}
