/*
 * Base screen for a bar chart: onCreate sets the layout, makes a tab-strip click act as back
 * navigation, applies base chart settings through setupBarChart, then calls the subclass hooks
 * initToolbar and initViews in that order. Subclasses pass data to showChart, which builds one
 * data set, colors its bars by index, formats bar values through formatLabel with the style's
 * size, labels the x axis from a dates array, hands the data to the chart and finally calls
 * showSummary. Views are found through getView, which remembers each one it finds in viewCache.
 */
package app.chart.bar;

import kotlin.jvm.internal.Intrinsics;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import app.core.main.ui.activity.BaseActivity;
import app.tabs.ui.LayoutIds;
import app.tabs.ui.ViewIds;
import app.ads.text.base.StringTable;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BarChartActivity extends BaseActivity {

    /**
     * Filled lazily by getView, keyed by view id; ids whose lookup returned null are not stored,
     * so they are looked up again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Static so the tab-strip lambda in onCreate can call it; checks that the activity is
     * non-null, then runs the normal back handling.
     */
    public static final void onBackClicked(BarChartActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, StringTable.decode(""));
        activity.onBackPressed();
    }

    public abstract void initToolbar();
    public abstract void initViews();
    public abstract String formatLabel(float value, float baseSize);
    public abstract void showSummary(BarStyle style);

    /**
     * entries, dates and style must be non-null. Each x-axis label is read as dates[(int) x], so
     * every x position the axis labels must fall in 0..dates.length-1.
     */
    public final void showChart(ArrayList<BarEntry> entries, String[] dates, BarStyle style) {
        Intrinsics.checkNotNullParameter(entries, StringTable.decode(""));
        Intrinsics.checkNotNullParameter(dates, StringTable.decode(""));
        Intrinsics.checkNotNullParameter(style, StringTable.decode(""));

        BarDataSet dataSet = new BarDataSet(entries, "");
        // Same color value as the seventh entry of the bar color list below, so the last regular
        // bar and a highlighted bar look alike.
        dataSet.setHighLightColor(-39647);
        dataSet.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // Each bar's value label comes from the subclass, which gets the style's size
                // along with the raw value.
                return formatLabel(value, style.getSize());
            }
        });
        // MPAndroidChart picks bar colors by index modulo the list size: bars 0–5 get the first
        // color and bar 6 the second. An eighth bar (index 7) wraps to the first color again.
        dataSet.setColors(
                -15343978,
                -15343978,
                -15343978,
                -15343978,
                -15343978,
                -15343978,
                -39647
        );

        BarData data = new BarData(dataSet);
        data.setValueTextSize(12f);
        data.setValueTextColor(-10066330);

        // getView returns null when the layout has no view with this id; chart setup is then
        // skipped, but showSummary below still runs.
        BarChart chart = (BarChart) getView(ViewIds.viewContainer);
        if (chart != null) {

            // Labels the x axis with the date at each bar's index
            chart.getXAxis().setValueFormatter(new ValueFormatter() {

                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    // The axis value is truncated to an int, so x = 2.0 reads dates[2]; a null
                    // element becomes an empty label.
                    String s = dates[(int) value];
                    return s == null ? "" : s;
                }
            });
            chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            chart.getXAxis().setLabelCount(dates.length);
            chart.getXAxis().setDrawAxisLine(false);

            // Data is set before the remaining axis settings, and all of them take effect on the
            // invalidate call at the end, which triggers the redraw.
            chart.setData(data);

            chart.getLegend().setEnabled(false);

            chart.getXAxis().setDrawGridLines(false);
            chart.getXAxis().setTextColor(-10066330);
            chart.getXAxis().setTextSize(12f);

            chart.getAxisLeft().setDrawZeroLine(true);
            chart.getAxisLeft().setDrawLabels(false);
            chart.getAxisLeft().setDrawAxisLine(false);
            chart.getAxisLeft().setDrawGridLines(false);

            chart.getAxisRight().setDrawLabels(false);
            chart.getAxisRight().setDrawAxisLine(false);
            chart.getAxisRight().setDrawGridLines(false);

            chart.setDrawGridBackground(false);
            chart.setScaleEnabled(false);
            // Turns touch off, overriding the true that setupBarChart set in onCreate, so a chart
            // that has data ignores touches.
            chart.setTouchEnabled(false);
            chart.setPinchZoom(false);

            chart.invalidate();
        }

        showSummary(style);
    }

    /**
     * The result is cast unchecked to the caller's type, so a wrong type shows up as a
     * ClassCastException where the result is used, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View v = viewCache.get(viewId);
        if (v == null) {
            v = findViewById(viewId);
            if (v != null) viewCache.put(viewId, v);
        }
        return (T) v;
    }

    /**
     * Called once from onCreate before the subclass hooks run. It enables touch, which showChart
     * later turns off again.
     */
    public final void setupBarChart() {
        BarChart barChart = (BarChart) getView(ViewIds.viewContainer);
        if (barChart != null) {

            barChart.getDescription().setEnabled(false);

            barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

            barChart.getLegend().setEnabled(false);

            barChart.getXAxis().setDrawGridLines(false);
            barChart.getAxisLeft().setDrawZeroLine(true);
            barChart.getAxisLeft().setDrawLabels(false);
            barChart.getAxisLeft().setDrawAxisLine(false);
            barChart.getAxisLeft().setDrawGridLines(false);
            barChart.setDrawGridBackground(false);
            barChart.setScaleEnabled(false);
            barChart.setTouchEnabled(true);
            barChart.setPinchZoom(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any getView call; until then findViewById returns null and
        // nothing is cached.
        setContentView(LayoutIds.layoutActivityMain);
        FrameLayout tabStrip = (FrameLayout) getView( ViewIds.viewTabStrip);
        if (tabStrip != null) {
            tabStrip.setOnClickListener(v -> onBackClicked(BarChartActivity.this, v));
        }
        setupBarChart();
        initToolbar();
        initViews();
    }
}
