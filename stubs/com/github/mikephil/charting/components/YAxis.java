// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (not served by Maven Central): called members only.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    protected boolean mDrawZeroLine;

    /** Draws a line at y = 0 (the bars' baseline). */
    public void setDrawZeroLine(boolean enabled) { this.mDrawZeroLine = enabled; }
    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }
}
