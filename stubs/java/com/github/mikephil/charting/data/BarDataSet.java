// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): the bars of a bar
// chart with their colours (one per stack segment for stacked bars) and highlight alpha.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }
}
