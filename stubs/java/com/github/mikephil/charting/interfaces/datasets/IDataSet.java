// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): what a chart
// reads from any of its data sets.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    boolean isHighlightEnabled();
}
