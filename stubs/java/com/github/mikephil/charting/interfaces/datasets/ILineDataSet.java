// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): a data set of a
// line chart (LineDataSet).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
