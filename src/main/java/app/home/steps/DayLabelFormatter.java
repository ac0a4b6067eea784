/*
 * Turns chart x-axis positions into day labels by looking the position up in a label array that is
 * fixed at construction.
 */
package app.home.steps;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.components.AxisBase;

import app.ads.text.base.StringTable;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

public final class DayLabelFormatter extends ValueFormatter {

    public final String[] labels;

    public DayLabelFormatter(String[] labels) {
        this.labels = labels;
    }

    // Shows the second part of the date label split by the pattern, else the raw axis value.
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        // The float x value is truncated to an array index, so it must lie inside labels. The
        // fragment builds seven labels for x positions 0 to 6.
        String label = labels[(int) value];
        String dayDigits = String.valueOf(value);
        if (label != null) {
            Pattern pattern = Pattern.compile(StringTable.get(""));
            // A limit of 2 gives at most two pieces, so everything after the first separator stays
            // together in the second piece.
            List<String> match = StringsKt.split(label, pattern, 2);
            if (match != null) {
                String first = match.get(1);
                if (first != null) {
                    dayDigits = first;
                }
            }
        }
        return dayDigits;
    }
}
