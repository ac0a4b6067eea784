// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (not served by Maven Central):
// called members only; draws the bars, their value labels and the x-axis labels on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context) { this(context, null); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Redraws at once, where MPAndroidChart's setData expects a following invalidate() call.
     */
    public void setData(BarData data) { this.data = data; invalidate(); }
    public BarData getData() { return data; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getMaxEntryCount() == 0) return;
        int n = data.getMaxEntryCount();
        float labelSpace = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? dp(xAxis.getTextSize()) * 1.6f : 0f;
        float valueSpace = dp(data.getValueTextSize()) * 1.4f;
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + valueSpace, bottom = getHeight() - getPaddingBottom() - labelSpace;
        float slot = (right - left) / n;
        float max = data.getYMax() > 0f ? data.getYMax() : 1f;
        float base = axisLeft.baselineOrZero();
        for (IBarDataSet set : data.getDataSets()) {
            ValueFormatter vf = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = left + slot * (e.getX() + 0.5f);
                float h = (bottom - top) * Math.max(0f, e.getY() - base) / (max - base > 0f ? max - base : 1f);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                // Each bar fills 0.6 of its slot (0.3 on each side of the centre), while
                // MPAndroidChart sizes bars by BarData's bar width, 0.85 by default.
                canvas.drawRect(cx - slot * 0.3f, bottom - h, cx + slot * 0.3f, bottom, paint);
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(dp(data.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                String v = vf != null ? vf.getFormattedValue(e.getY()) : String.valueOf(e.getY());
                canvas.drawText(v, cx, bottom - h - dp(2f), paint);
            }
        }
        if (axisLeft.isDrawZeroLineEnabled() || xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getTextColor());
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        if (labelSpace > 0f) drawXLabels(canvas, paint, left, slot, n);
    }
}
