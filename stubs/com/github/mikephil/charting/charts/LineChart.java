// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (not served by Maven Central):
// called members only; draws the lines, their points, value labels and x-axis labels on a Canvas, and a tap
// selects the nearest point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends BarLineChartBase {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private OnChartValueSelectedListener selectionListener;

    public LineChart(Context context) { this(context, null); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(LineData data) { this.data = data; invalidate(); }
    public LineData getData() { return data; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { this.selectionListener = l; }

    /** Takes new entries into account (the y range) and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    /** No animation here: the chart is drawn at once. */
    public void animateXY(int durationMillisX, int durationMillisY) { invalidate(); }

    private float left() { return getPaddingLeft() + dp(24f); }
    private float slot() { return (getWidth() - getPaddingRight() - left()) / Math.max(1, data.getMaxEntryCount()); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getDataSetCount() == 0 || data.getMaxEntryCount() == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only the first data set is hit-tested, and the slot under the finger picks an entry
            // by index, so a tap on a non-empty set always selects one and always reports data set
            // 0; MPAndroidChart searches every set for the nearest point and clears the selection
            // on a repeated tap.
            ILineDataSet set = data.getDataSetByIndex(0);
            int i = Math.max(0, Math.min(set.getEntryCount() - 1, (int) ((event.getX() - left()) / slot())));
            if (selectionListener != null) {
                if (set.getEntryCount() == 0) {
                    selectionListener.onNothingSelected();
                } else {
                    Entry e = set.getEntryForIndex(i);
                    selectionListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), 0));
                }
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Grid lines, axis lines, y-axis labels, the right axis, the legend and the description
        // are never drawn here, unlike MPAndroidChart, which draws them by default.
        if (data == null || data.getMaxEntryCount() == 0) return;
        int n = data.getMaxEntryCount();
        float labelSpace = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? dp(xAxis.getTextSize()) * 1.6f : 0f;
        float left = left(), slot = slot();
        float top = getPaddingTop() + dp(data.getValueTextSize()) * 1.4f;
        float bottom = getHeight() - getPaddingBottom() - labelSpace;
        // The y range is always stretched to reach 0, or the left axis minimum once one is set,
        // and it gets no top or bottom spacing: values 5 to 10 give min 0 and range 10.
        // MPAndroidChart instead starts from the data minimum, less a spacing, unless a minimum is
        // set.
        float min = axisLeft.baselineOrZero() < data.getYMin() ? axisLeft.baselineOrZero() : data.getYMin();
        float range = data.getYMax() - min > 0f ? data.getYMax() - min : 1f;
        for (ILineDataSet set : data.getDataSets()) {
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            // Mode, fill, fill drawable, fill formatter and circle hole are all ignored, so every
            // set is drawn as straight segments with solid dots, unlike MPAndroidChart, which
            // honours each of these settings.
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + slot * (e.getX() + 0.5f), y = bottom - (bottom - top) * (e.getY() - min) / range;
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(line != null ? line.getLineWidth() : dp(1f));
            canvas.drawPath(path, paint);
            ValueFormatter vf = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + slot * (e.getX() + 0.5f), y = bottom - (bottom - top) * (e.getY() - min) / range;
                paint.setStyle(Paint.Style.FILL);
                if (line == null || line.isDrawCirclesEnabled()) {
                    paint.setColor(line != null ? line.getCircleColor() : set.getColor());
                    canvas.drawCircle(x, y, line != null ? line.getCircleRadius() : dp(3f), paint);
                }
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(dp(data.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(vf != null ? vf.getFormattedValue(e.getY()) : String.valueOf(e.getY()), x, y - dp(4f), paint);
            }
        }
        if (labelSpace > 0f) drawXLabels(canvas, paint, left, slot, n);
    }
}
