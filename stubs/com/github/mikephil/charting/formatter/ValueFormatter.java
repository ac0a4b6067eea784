// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (not served by Maven Central): called members only.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    /** Text for a value drawn on a chart (bar/point label). */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** Text for an axis label; as in MPAndroidChart, defaults to getFormattedValue. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
