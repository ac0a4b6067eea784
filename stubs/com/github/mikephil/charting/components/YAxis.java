// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (not served by Maven Central): called members only.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    protected boolean mDrawZeroLine;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition pos) { this.mPosition = pos; }

    /** Draws a line at y = 0 (the bars' baseline). */
    public void setDrawZeroLine(boolean enabled) { this.mDrawZeroLine = enabled; }
    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }
}
