// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (not served by Maven Central): called members only.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private int highLightColor = 0xFFBB73;
    private ValueFormatter valueFormatter;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    /** Colours of the bars in turn (bar i takes colors[i % n]). */
    public void setColors(int... colors) {
        this.colors.clear();
        for (int c : colors) this.colors.add(c);
    }

    public void setHighLightColor(int color) { this.highLightColor = color; }
    public int getHighLightColor() { return highLightColor; }
    public void setValueFormatter(ValueFormatter f) { this.valueFormatter = f; }

    /**
     * Gives null until a formatter is set in this stub, whereas MPAndroidChart hands back a
     * default formatter in that case.
     */
    @Override public ValueFormatter getValueFormatter() { return valueFormatter; }
    @Override public int getEntryCount() { return entries.size(); }
    @Override public BarEntry getEntryForIndex(int index) { return entries.get(index); }
    @Override public int getColor(int index) { return colors.get(index % colors.size()); }
    @Override public String getLabel() { return label; }
}
