// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase (not served by Maven Central): called members only.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected int mLabelCount = 6;
    protected float mAxisMinimum;
    protected boolean mCustomAxisMin;
    protected int mGridColor = 0xFFA0A0A0;
    protected float mGridLineWidth = 1f;
    protected int mAxisLineColor = 0xFFA0A0A0;

    public void setValueFormatter(ValueFormatter f) { this.mAxisValueFormatter = f; }
    /**
     * Gives null until a formatter is set in this stub, whereas MPAndroidChart hands back a
     * default formatter in that case.
     */
    public ValueFormatter getValueFormatter() { return mAxisValueFormatter; }
    public void setDrawGridLines(boolean enabled) { this.mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawAxisLine(boolean enabled) { this.mDrawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawLabels(boolean enabled) { this.mDrawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public void setLabelCount(int count) { this.mLabelCount = count; }
    /** force: exactly count labels (not used for drawing here). */
    public void setLabelCount(int count, boolean force) { this.mLabelCount = count; }
    public void setGridColor(int color) { this.mGridColor = color; }
    public void setGridLineWidth(float width) { this.mGridLineWidth = width; }
    public void setAxisLineColor(int color) { this.mAxisLineColor = color; }
    public int getLabelCount() { return mLabelCount; }
    public void setAxisMinimum(float min) { this.mCustomAxisMin = true; this.mAxisMinimum = min; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public float baselineOrZero() { return mCustomAxisMin ? mAxisMinimum : 0f; }
}
