package app.chart.bar;

import D0DU.D0CDCQ.ODQ0U.D0DU_2;

import TORDEFEN.CCUCC.UCDQ.DOUOO0U.DC0QCCQ.OQC0QQU0_2;
import TORDEFEN.CCUCC.UCDQ.DOUOO0U.OQC0QQU0.CD;

import app.tools.suite.base.activity.BaseActivity;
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

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final void onBackClicked(BarChartActivity activity, View view) {
        D0DU_2.CD(activity, StringTable.decode(""));
        activity.onBackPressed();
    }

    public abstract void initToolbar();
    public abstract void initViews();
    public abstract String formatLabel(float value, float baseSize);
    public abstract void applyStyle(BarStyle style);

    public final void showChart(ArrayList<CD> entries, String[] dates, BarStyle style) {
        D0DU_2.CD(entries, StringTable.decode(""));
        D0DU_2.CD(dates, StringTable.decode(""));
        D0DU_2.CD(style, StringTable.decode(""));

        TORDEFEN.CCUCC.UCDQ.DOUOO0U.OQC0QQU0.UCDQ dataSet = new TORDEFEN.CCUCC.UCDQ.DOUOO0U.OQC0QQU0.UCDQ(entries, "");
        dataSet.DUUQCCC(-39647);
        dataSet.DOUOO0U(new OQC0QQU0_2() {

            @Override
            public String DOUOO0U(float value) {
                return formatLabel(value, style.getSize());
            }
        });
        dataSet.DOUOO0U(
                -15343978,
                -15343978,
                -15343978,
                -15343978,
                -15343978,
                -15343978,
                -39647
        );

        TORDEFEN.CCUCC.UCDQ.DOUOO0U.OQC0QQU0.CCQC_2<TORDEFEN.CCUCC.UCDQ.DOUOO0U.CCQC.UCDQ.DOUOO0U> data = new TORDEFEN.CCUCC.UCDQ.DOUOO0U.OQC0QQU0.DOUOO0U(dataSet);
        data.DOUOO0U(12f);
        data.UCDQ(-10066330);

        BarChart chart = (BarChart) getView(ViewIds.viewContainer);
        if (chart != null) {

            // Labels the x axis with the date at each bar's index
            chart.getXAxis().DOUOO0U(new OQC0QQU0_2() {

                @Override
                public String DOUOO0U(float value, TORDEFEN.CCUCC.UCDQ.DOUOO0U.ODQ0U.DOUOO0U axis) {
                    String s = dates[(int) value];
                    return s == null ? "" : s;
                }
            });
            chart.getXAxis().DOUOO0U(TORDEFEN.CCUCC.UCDQ.DOUOO0U.ODQ0U.CCQC_2.DOUOO0U.BOTTOM);
            chart.getXAxis().OQC0QQU0(dates.length);
            chart.getXAxis().UCDQ(false);

            chart.setData(data);

            chart.getLegend().DOUOO0U(false);

            chart.getXAxis().CD(false);
            chart.getXAxis().DOUOO0U(-10066330);
            chart.getXAxis().DOUOO0U(12f);

            chart.getAxisLeft().OQC0QQU0(true);
            chart.getAxisLeft().ODQ0U(false);
            chart.getAxisLeft().UCDQ(false);
            chart.getAxisLeft().CD(false);

            chart.getAxisRight().ODQ0U(false);
            chart.getAxisRight().UCDQ(false);
            chart.getAxisRight().CD(false);

            chart.setDrawGridBackground(false);
            chart.setScaleEnabled(false);
            chart.setTouchEnabled(false);
            chart.setPinchZoom(false);

            chart.invalidate();
        }

        applyStyle(style);
    }

    public View getView(int viewId) {
        View v = viewCache.get(viewId);
        if (v == null) {
            v = findViewById(viewId);
            if (v != null) viewCache.put(viewId, v);
        }
        return v;
    }

    public final void setupBarChart() {
        BarChart barChart = (BarChart) getView(ViewIds.viewContainer);
        if (barChart != null) {

            barChart.getDescription().DOUOO0U(false);

            barChart.getXAxis().DOUOO0U(TORDEFEN.CCUCC.UCDQ.DOUOO0U.ODQ0U.CCQC_2.DOUOO0U.BOTTOM);

            barChart.getLegend().DOUOO0U(false);

            barChart.getXAxis().CD(false);
            barChart.getAxisLeft().OQC0QQU0(true);
            barChart.getAxisLeft().ODQ0U(false);
            barChart.getAxisLeft().UCDQ(false);
            barChart.getAxisLeft().CD(false);
            barChart.setDrawGridBackground(false);
            barChart.setScaleEnabled(false);
            barChart.setTouchEnabled(true);
            barChart.setPinchZoom(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
