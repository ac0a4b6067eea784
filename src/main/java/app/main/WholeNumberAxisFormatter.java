/*
 * Labels axis values as whole numbers by truncating toward zero, so 4.9 shows as 4 and -1.5 as -1.
 */
package app.main;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.components.AxisBase;

public final class WholeNumberAxisFormatter extends ValueFormatter {
    @Override
    public String getAxisLabel(final float n, final AxisBase axis) {
        final int n2 = (int) n;
        final String s = String.valueOf(n2);
        return s;
    }
}
