/*
 * Displays a bar chart of distance data. initViews reads label strings from resources, subscribes
 * to the view model's LiveData and asks the view model to build data for those labels. Each
 * emitted Triple of entries, labels and BarStyle is passed to the parent's showChart. formatLabel,
 * showSummary and initToolbar override hooks of the parent chart activity, and all text views are
 * looked up through getView and its cache.
 */
package app.main;

import app.base.data.livedata.LiveDataUtils;
import app.core.feature.injection.Injection;
import app.core.module.sport.DownloadCallback;
import app.tabs.ui.PermissionType;
import app.tabs.ui.ViewIds;
import app.chart.bar.BarChartActivity;
import app.chart.bar.BarStyle;
import com.weldeza.stepcount.wp.detail.distance.DistanceViewModel;
import app.ads.text.base.StringTable;
import com.github.mikephil.charting.data.BarEntry;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

@Route(path = "/DC0QCCQwd/DistanceActivity")
public final class DistanceActivity extends BarChartActivity {

    /**
     * Shared formatter for summary values strictly between 0 and 1. formatLabel instead builds its
     * own instance from the same decoded pattern on each call.
     */
    public final DecimalFormat fractionFormat =
            new DecimalFormat(StringTable.decode(""));
    /**
     * ViewModelLazy resolves the DistanceViewModel only on the first getValue. It uses the store
     * from DistanceStoreSupplier and a factory that Injection builds at that moment. This lets the
     * field be set up during construction, and every later call returns the same instance.
     */
    public final Lazy viewModel =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(
                    DistanceViewModel.class),
                    new DistanceStoreSupplier(this),
                    new Function0<ViewModelProvider.Factory>() {
                        @Override
                        public final ViewModelProvider.Factory invoke() {
                            return Injection.INSTANCE.createViewModelFactory(DistanceActivity.this);
                        }
                    });

    public final DistanceViewModel getViewModel() {
        return (DistanceViewModel) viewModel.getValue();
    }

    @Override
    public void initViews() {
        String[] chartLabels = getResources().getStringArray(
                DownloadCallback.chartLabels
        );
        // The observer hands the Triple's three parts unchanged to showChart. getData then
        // receives the resource label array.
        LiveDataUtils.observe(this, getViewModel().getDataLiveData(),
                new Function1<Triple<? extends ArrayList<BarEntry>, String[], BarStyle>, Unit>() {
                    @Override
                    public Unit invoke(Triple<? extends ArrayList<BarEntry>, String[], BarStyle> result) {
                        showChart(result.getFirst(), result.getSecond(), result.getThird());
                        return Unit.INSTANCE;
                    }
                });
        getViewModel().getData(chartLabels);
    }

    /**
     * Returns a label only when the value is positive and at least the average; otherwise it
     * returns an empty string. Values below 1 go through a new DecimalFormat built from the
     * decoded pattern, and larger ones are truncated to an int. Both get the defaultLabel string
     * appended. For example, 12.7 against an average of 10 gives "12" plus the label, while 5
     * against 8 gives "".
     */
    @Override
    public String formatLabel(float stepsPerHour, float averageStepsPerHour) {
        return stepsPerHour > 0 && stepsPerHour >= averageStepsPerHour
                ? (stepsPerHour < 1
                        ? (new DecimalFormat(StringTable.decode(""))
                                .format(stepsPerHour) + getString(
                                        PermissionType.defaultLabel
                                ))
                        : (((int) stepsPerHour) + getString(
                                PermissionType.defaultLabel
                        )))
                : "";
    }

    /**
     * Spacing, radius and size share one rule. A value strictly between 0 and 1 uses
     * fractionFormat, and anything else is cast to int, which truncates toward zero. So 3.9 shows
     * as "3" and -0.5 as "0". Color is shown through String.valueOf as is, and any view missing
     * from the layout is skipped.
     */
    @Override
    public void showSummary(BarStyle barChartStyle) {
        TextView spacingTextView = getView(ViewIds.viewValue);
        if (spacingTextView != null) {
            spacingTextView.setText(barChartStyle.getSpacing() > 0
                    && barChartStyle.getSpacing() < 1 ? fractionFormat.format(
                    barChartStyle.getSpacing()).toString()
                    : String.valueOf((int) barChartStyle.getSpacing()));
        }
        TextView colorIndicatorView = getView(ViewIds.viewPanel);
        if (colorIndicatorView != null) {
            colorIndicatorView.setText(String.valueOf(barChartStyle.getColor()));
        }
        TextView viewPager2View = getView(ViewIds.viewFlipper);
        if (viewPager2View != null) {
            viewPager2View.setText(
                    barChartStyle.getRadius() > 0
                            && barChartStyle.getRadius() < 1 ? fractionFormat.format(barChartStyle.getRadius())
                            .toString()
                    : String.valueOf((int) barChartStyle.getRadius()));
        }
        TextView valueTextView = getView(ViewIds.viewSwipe);
        if (valueTextView != null) {
            valueTextView.setText(
                    barChartStyle.getSize() > 0 && barChartStyle.getSize() < 1 ? fractionFormat.format(
                            barChartStyle.getSize()).toString()
                    : String.valueOf((int) barChartStyle.getSize()));
        }
    }

    /**
     * Fills fixed captions from string resources. The popup, unit and divider views all get
     * defaultLabel, the same string formatLabel appends, and views that are not found are skipped.
     */
    @Override
    public void initToolbar() {
        TextView clearTextView = getView(ViewIds.viewClear);
        if (clearTextView != null) {
            clearTextView.setText(getString(PermissionType.clearLabel));
        }
        TextView spacerTextView = getView(ViewIds.viewSpacer);
        if (spacerTextView != null) {
            spacerTextView.setText(getString(PermissionType.spacerLabel));
        }
        TextView detailTextView = getView(ViewIds.viewDetail);
        if (detailTextView != null) {
            detailTextView.setText(getString(PermissionType.detailLabel));
        }
        TextView popupTextView = getView(ViewIds.viewPopup);
        if (popupTextView != null) {
            popupTextView.setText(getString(PermissionType.defaultLabel));
        }
        TextView tabLabelTextView = getView(ViewIds.viewTabLabel);
        if (tabLabelTextView != null) {
            tabLabelTextView.setText(getString(PermissionType.tabLabel));
        }
        TextView ofTextView = getView(ViewIds.viewGrid);
        if (ofTextView != null) {
            ofTextView.setText(
                    getString(PermissionType.gridLabel));
        }
        TextView userTextView = getView(ViewIds.viewSubtitle);
        if (userTextView != null) {
            userTextView.setText(getString(PermissionType.subtitleLabel));
        }
        TextView unitTextView = getView(ViewIds.viewUnit);
        if (unitTextView != null) {
            unitTextView.setText(getString(PermissionType.defaultLabel));
        }

        TextView browserTextView = getView(ViewIds.viewBrowser);
        if (browserTextView != null) {
            browserTextView.setText(getString(PermissionType.browserLabel));
        }
        TextView dividerTextView = getView(ViewIds.viewDivider);
        if (dividerTextView != null) {
            dividerTextView.setText(getString(PermissionType.defaultLabel));
        }
    }

    /**
     * Initialised during construction along with the other fields, so it exists before any
     * lifecycle callback can call getView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Returns the cached view or falls back to findViewById, caching only non-null hits. The
     * unchecked cast means a caller asking for the wrong View subtype fails with
     * ClassCastException at its own assignment.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int position) {
        Map map = viewCache;
        View view = (View) viewCache.get(position);
        if (view == null) {
            view = findViewById(position);
            if (view != null) {
                map.put(Integer.valueOf(position), view);
            } else {
                view = null;
            }
        }
        return (T) view;
    }
}
