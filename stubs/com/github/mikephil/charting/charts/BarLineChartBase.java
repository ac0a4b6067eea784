// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarLineChartBase (not served by Maven Central):
// called members only; the axes, legend, description and touch settings that the bar and line charts share.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class BarLineChartBase extends View {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected final Legend legend = new Legend();
    protected final Description description = new Description();
    protected boolean drawGridBackground;
    protected boolean scaleEnabled = true;
    protected boolean touchEnabled = true;
    protected boolean dragEnabled = true;
    protected boolean pinchZoom;

    protected BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }

    public void setDrawGridBackground(boolean enabled) { this.drawGridBackground = enabled; }
    /**
     * setScaleEnabled, setDragEnabled and setPinchZoom only store a flag in this stub, and no zoom
     * or drag gesture is ever handled, unlike MPAndroidChart, where these settings switch real
     * gestures on or off.
     */
    public void setScaleEnabled(boolean enabled) { this.scaleEnabled = enabled; }
    public void setTouchEnabled(boolean enabled) { this.touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { this.dragEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { this.pinchZoom = enabled; }

    protected float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    /** The x-axis labels under the n slots of the given width, from the axis' formatter. */
    protected void drawXLabels(Canvas canvas, Paint paint, float left, float slot, int n) {
        ValueFormatter xf = xAxis.getValueFormatter();
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            String label = xf != null ? xf.getAxisLabel(i, xAxis) : String.valueOf(i);
            // Labels always go along the bottom edge, one per slot index, whatever
            // XAxis.getPosition() returns, unlike MPAndroidChart, which places them by the axis
            // position (TOP by default) and labels x values, not slot indexes.
            canvas.drawText(label, left + slot * (i + 0.5f), getHeight() - getPaddingBottom() - dp(2f), paint);
        }
    }
}
