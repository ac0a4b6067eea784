/*
 * Labels chart point values by truncating them to int, so a point of 12.8 shows as 12.
 */
package app.main;

import com.github.mikephil.charting.formatter.ValueFormatter;

public final class WholeNumberValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(final float n) {
        final int value = (int) n;
        final String s = String.valueOf(value);
        return s;
    }
}
