// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (not served by Maven Central): called members only.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineData extends ChartData<ILineDataSet> {
    private float yMin;
    private float yMax;

    public LineData(ILineDataSet... dataSets) {
        super(dataSets);
        notifyDataChanged();
    }

    /** Recomputes the y range after the entries changed. */
    public void notifyDataChanged() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                yMin = Math.min(yMin, set.getEntryForIndex(i).getY());
                yMax = Math.max(yMax, set.getEntryForIndex(i).getY());
            }
        }
        // With no entries the range here is 0 to 0, whereas MPAndroidChart leaves it at the unset
        // extremes.
        if (yMin > yMax) {
            yMin = 0f;
            yMax = 0f;
        }
    }

    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }

    public int getMaxEntryCount() {
        int n = 0;
        for (ILineDataSet set : mDataSets) n = Math.max(n, set.getEntryCount());
        return n;
    }
}
