// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): turns a value
// into the label text of an axis or a data set; subclasses override getFormattedValue.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
