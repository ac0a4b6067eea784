/*
 * Formats chart point values by truncating them to integers, so 412.7 becomes 412.
 */
package app.home.steps;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 图表标签格式化器
 */
public final class WholeNumberFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
