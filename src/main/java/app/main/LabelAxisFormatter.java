/*
 * Turns x-axis values into text by using the value, cut to an int, as an index into the labels
 * array. It keeps only the part of that label after the first separator match.
 */
package app.main;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.components.AxisBase;

import app.ads.text.base.StringTable;

import java.util.regex.Pattern;

public final class LabelAxisFormatter extends ValueFormatter {
    public final String[] labels;

    public LabelAxisFormatter(final String[] labels) {
        this.labels = labels;
    }

    // Shows the part of the label after the first separator match, or the raw value.
    @Override
    public String getAxisLabel(final float n, final AxisBase axis) {
        final String[] labels = this.labels;
        // Truncation picks the label, so 2.7 reads labels[2]; x values must lie between 0 and
        // labels.length - 1.
        final int index = (int)n;
        final String s = labels[index];
        String s2;
        // Limit 2 keeps everything after the first match as one piece. A null label or one without
        // a match falls back to the float text, such as "3.0".
        if (s != null && (s2 = CollectionsKt.getOrNull(StringsKt.split(s, Pattern.compile(StringTable.get("")), 2), 1)) != null) {}
        else {
            s2 = String.valueOf(n);
        }
        return s2;
    }
}
