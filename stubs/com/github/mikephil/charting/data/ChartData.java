// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData (not served by Maven Central): called members only.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T> {
    protected final List<T> mDataSets;
    protected float mValueTextSize = 10f;
    protected int mValueTextColor = 0xFF000000;

    @SafeVarargs
    protected ChartData(T... dataSets) {
        this.mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    /**
     * Kept once for the whole chart, whereas MPAndroidChart passes the size on to every data set.
     */
    public void setValueTextSize(float size) { this.mValueTextSize = size; }
    public float getValueTextSize() { return mValueTextSize; }
    public void setValueTextColor(int color) { this.mValueTextColor = color; }
    public int getValueTextColor() { return mValueTextColor; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return mDataSets.get(index); }
    public List<T> getDataSets() { return mDataSets; }
}
