// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by any registry): the chart's
// description label (shown or not).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
