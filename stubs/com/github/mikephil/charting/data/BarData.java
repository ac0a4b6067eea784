// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData (not served by Maven Central): called members only.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends ChartData<IBarDataSet> {
    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    /** Largest y over all data sets (0 when empty). */
    public float getYMax() {
        float max = 0f;
        for (IBarDataSet set : mDataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getY());
        }
        return max;
    }

    public int getMaxEntryCount() {
        int n = 0;
        for (IBarDataSet set : mDataSets) n = Math.max(n, set.getEntryCount());
        return n;
    }
}
