/*
 * Formats axis values as whole numbers by truncating toward zero, so 499.9 shows as 499.
 */
package app.home.steps;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.components.AxisBase;

public final class IntegerAxisFormatter extends ValueFormatter {
    @Override
    public String getAxisLabel(float value, AxisBase axisBase) {
        return String.valueOf((int) value);
    }
}
