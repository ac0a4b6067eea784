/*
 * Shows a line chart fed by a fragment-scoped DownloadCallback view model, plus three text views
 * for a selected value. Both onVisible and onLazyLoad ask the model to load data. Each LiveData
 * emission is a pair of entries and x-axis labels, passed through ChartDataObserver and bindChart
 * into updateChart. updateChart builds a styled dataset on first use and replaces entries
 * afterwards. Tapping a point sends the entry's value, cut to an int, through selectValue into
 * showValues. Every view lookup goes through a per-fragment cache that onDestroyView empties.
 */
package app.main;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.alibaba.android.arouter.launcher.ARouter;

import app.base.data.livedata.LiveDataUtils;
import app.common.viewmodel.ViewModelFactoryProvider;
import ui.fragment.BaseFragment;
import app.ads.text.base.StringTable;
import app.tabs.ui.ColorIds;
import app.tabs.ui.DrawableIds;
import app.tabs.ui.LayoutIds;
import app.tabs.ui.PermissionType;
import app.tabs.ui.ViewIds;
import app.tabs.ui.core.time.util.TimeParts;
import app.tabs.ui.core.time.util.TimeUtils;
import app.tabs.ui.viewmodel.DownloadCallback;
import app.ads.bridge.ConversionUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ChartFragment extends BaseFragment {

    /**
     * Maps view ids to views found under the root view. findView fills it and clearViewCache
     * empties it, so views from a destroyed view hierarchy are not handed out again.
     */
    public Map<Integer, View> viewCache17;
    /**
     * Resolved on the first getValue() call; the store comes from this fragment and the factory
     * from ViewModelFactorySupplier.
     */
    public final Lazy viewModel;

    public ChartFragment() {
        this.viewCache17 = new LinkedHashMap < > ();
        Function0<ViewModelProvider.Factory> factorySupplier = new ViewModelFactorySupplier();
        Function0 ownerSupplier = new FragmentSupplier(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DownloadCallback.class), new ViewModelStoreSupplier(ownerSupplier), factorySupplier);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.layoutEmptyState;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Configures the chart before observing, so styling is in place before the first emission
        // reaches updateChart.
        setupChart();

        LinearLayout linearLayout = (LinearLayout) findView(ViewIds.layoutNavigate);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(clicked -> onNavigateClick(this, clicked));
        }

        // Every emission rebuilds or refreshes the chart through updateChart.
        LiveDataUtils.observe(this, getViewModel().getChartData(), new ChartDataObserver());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Reloads each time the fragment becomes visible, in addition to the lazy-load hook below.
        getViewModel().loadData();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        getViewModel().loadData();
    }

    /**
     * Does nothing if the viewBody view is missing. Touch and drag stay on while scaling and pinch
     * zoom are off.
     */
    public final void setupChart() {
        LineChart lineChart = (LineChart) findView(ViewIds.viewBody);
        if (lineChart != null) {
            lineChart.setDrawGridBackground(false);
            lineChart.setScaleEnabled(false);
            lineChart.setTouchEnabled(true);
            lineChart.setPinchZoom(false);

            lineChart.getDescription().DOUOO0U(false);
            lineChart.getLegend().DOUOO0U(false);

            lineChart.setDragEnabled(true);

            lineChart.getAxisLeft().setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            // With false the label count is not forced, so the library may choose a nearby count
            // instead of exactly 7.
            lineChart.getAxisLeft().setLabelCount(7, false);
            lineChart.getAxisLeft().UCDQ(0f);
            lineChart.getAxisLeft().CD(Color.WHITE);
            lineChart.getAxisLeft().DOUOO0U(Color.BLACK);

            lineChart.getAxisRight().DOUOO0U(false);

            lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            lineChart.getXAxis().ODQ0U(ContextCompat.getColor(lineChart.getContext(), ColorIds.axisColor));
            // The width is given in dp and converted to pixels, so it scales with screen density.
            lineChart.getXAxis().CD((float) ConversionUtils.dpToPx(0.45f));
            lineChart.getXAxis().CD(false);

            lineChart.DOUOO0U(1000, 1000);
        }
    }

    public final DownloadCallback getViewModel() {
        // The first call creates the model, which needs an attached fragment because the factory
        // calls requireContext.
        return (DownloadCallback) this.viewModel.getValue();
    }

    // Looks up a view in the fragment's root view and caches it by id.
    public View findView(int id) {
        View view = this . viewCache17.get(id);
        if (view == null) {
            View fragmentView = getView();
            // A missing root view or id returns null without caching, so a later call looks the
            // view up again.
            if (fragmentView == null) {
                view = null;
            } else {
                view = fragmentView.findViewById(id);
                if (view == null) return null;
                this . viewCache17.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        this . viewCache17.clear();
    }

    /**
     * Installs the label formatter on the x axis and the whole-number formatter on the left axis.
     * It creates a dataset when the chart has no data or its UCDQ() value is zero or less, and
     * otherwise reuses dataset 0.
     */
    public final void updateChart(ArrayList < Entry > data, String[] labels) {
        AxisBase xAxis = null;
        LineChart chart = (LineChart) findView(ViewIds.viewBody);
        if (chart != null) {
            xAxis = chart.getXAxis();
        }
        if (xAxis != null) {
            xAxis.DOUOO0U(new LabelAxisFormatter(labels));
        }

        LineChart leftAxisChart = (LineChart) findView(ViewIds.viewBody);
        AxisBase leftAxis = (leftAxisChart != null) ? leftAxisChart.getAxisLeft() : null;
        if (leftAxis != null) {
            leftAxis.DOUOO0U(new WholeNumberAxisFormatter());
        }

        LineChart mainChart = (LineChart) findView(ViewIds.viewBody);
        if (mainChart.getData() == null || ((LineData) ((LineChart) findView(ViewIds.viewBody)).getData()).UCDQ() <= 0) {
            LineDataSet dataSet = new LineDataSet(data, StringTable.get(""));
            dataSet.DOUOO0U(false);

            dataSet.O0QUQQ(0xFF008AFF);
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            dataSet.DUUQCCC(0xFF008AFF);
            dataSet.ODQ0U((float) ConversionUtils.dpToPx(2.0f));
            dataSet.CD((float) ConversionUtils.dpToPx(1.5f));
            dataSet.CCQC(0x4C00B7FC);
            dataSet.UCDQ(true);

            Drawable drawable = null;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Without an attached activity the drawable stays null and setFillDrawable
                // receives null.
                drawable = ContextCompat.getDrawable(activity, DrawableIds.drawableImage);
            }
            dataSet.setFillDrawable(drawable);
            // The fill level is computed at draw time by fillLevel from the left axis, not fixed
            // here.
            dataSet.setFillFormatter((lineDataSet, dataProvider) -> fillLevel(this, lineDataSet, dataProvider));

            dataSet.DOUOO0U(new WholeNumberValueFormatter());
            LineChart dataChart = (LineChart) findView(ViewIds.viewBody);
            if (dataChart != null) {
                // The chart holds this single dataset, so later emissions take the else branch and
                // reach it at index 0.
                LineData lineData = new LineData(dataSet);
                lineData.DOUOO0U(9f);
                dataChart.setData(lineData);
            }
        } else {
            // The reused dataset keeps the styling set in the first branch; only the new entries
            // are passed to it.
            ILineDataSet lineData = mainChart.getData().DOUOO0U(0);
            ((LineDataSet) lineData).DOUOO0U(data);
            LineChart updateChart = (LineChart) findView(ViewIds.viewBody);
            if (updateChart != null) {
                LineData chartData = updateChart.getData();
                if (chartData != null) {
                    chartData.O0QUQQ();
                }
            }
            LineChart refreshChart = (LineChart) findView(ViewIds.viewBody);
            if (refreshChart != null) {
                refreshChart.U0OO();
            }
        }

        LineChart finalChart = (LineChart) findView(ViewIds.viewBody);
        if (finalChart != null) {
            // Set again on every update, replacing the listener from the previous call.
            finalChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onNothingSelected() {}

                @Override
                public void onValueSelected(Entry entry, Highlight highlight) {
                    int value = 0;
                    if (entry != null) {
                        // A null entry leaves value at 0, so showValues(0) runs.
                        value = (int) entry.CD();
                    }
                    ChartFragment.selectValue(ChartFragment.this, value);
                }
            });
            finalChart.invalidate();
        }
    }

    /**
     * Treats the argument as seconds. The first text view gets TimeUtils.toMinutes as a float, the
     * second an hours:minutes:seconds string, and the third TimeUtils.toSeconds as a float.
     */
    public final void showValues(int seconds) {
        ((TextView) findView(ViewIds.textMinutes)).setText(String.format(StringTable.get(""), Arrays.copyOf(new Object[] {Float.valueOf(TimeUtils.toMinutes(seconds))}, 1)));

        // Parts are written without zero padding and a zero part is replaced by a StringTable
        // string, so 1 h 5 min 7 s reads 1:5:7.
        TimeParts time = TimeUtils.toTimeParts(seconds);
        int hours = time.getHours();
        int minutes = time.getMinutes();
        int sec = time.getSeconds();

        ((TextView) findView(ViewIds.textTime)).setText(
            new StringBuilder()
            .append(hours == 0 ? StringTable.get("") : String.valueOf(hours))
            .append(':')
            .append(minutes == 0 ? StringTable.get("") : String.valueOf(minutes))
            .append(':')
            .append(sec == 0 ? StringTable.get("") : String.valueOf(sec))
            .toString());

        ((TextView) findView(ViewIds.textSeconds)).setText(String.format(StringTable.get(""), Arrays.copyOf(new Object[] {Float.valueOf(TimeUtils.toSeconds(seconds))}, 1)));
    }

    /**
     * Called once by the view model lazy on first access; requireContext throws if the fragment is
     * not attached at that moment.
     */
    final class ViewModelFactorySupplier extends Lambda < ViewModelProvider.Factory > implements Function0 < ViewModelProvider.Factory > {
        ViewModelFactorySupplier() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            ViewModelFactoryProvider factoryProvider = ViewModelFactoryProvider.INSTANCE;
            Context context = requireContext();
            return factoryProvider.createViewModelFactory(context);
        }
    }

    /**
     * Both dataSet and dataProvider are ignored; the level is the left axis value returned by
     * TORDEFEN().
     */
    public static final float fillLevel(ChartFragment fragment, ILineDataSet dataSet, LineDataProvider dataProvider) {
        return ((LineChart) fragment.findView(ViewIds.viewBody)).getAxisLeft().TORDEFEN();
    }

    public static final void selectValue(ChartFragment fragment, int seconds) {
        fragment.showValues(seconds);
    }

    /**
     * Builds an ARouter route whose path comes from StringTable. It puts the fragment's
     * PermissionType.title string under one key and another table string under a second key. The
     * clicked view is not used.
     */
    public static final void onNavigateClick(ChartFragment fragment, View view) {
        ARouter.getInstance().build(StringTable.get(""))
            .withString(StringTable.get(""), fragment.getString(PermissionType.title))
            .withString(StringTable.get(""), StringTable.get(""))
            .navigation();
    }

    /**
     * Adapts the LiveData callback to a Kotlin Function1: invoke casts the value to a Pair of
     * entries and labels, then returns Unit.
     */
    final class ChartDataObserver extends Lambda implements Function1 {
        ChartDataObserver() {
            super(1);
        }

        public final void onDataChanged(Pair < ? extends ArrayList < Entry > , String[] > data) {
            ChartFragment.bindChart(ChartFragment.this, data.getFirst(), data.getSecond());
        }

        @Override
        public Object invoke(Object o) {
            onDataChanged((Pair) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Forwards the observer's pair parts to updateChart unchanged.
     */
    public static final void bindChart(final ChartFragment fragment, final ArrayList < Entry > data, final String[] bottomNames) {
        fragment.updateChart(data, bottomNames);
    }
}
