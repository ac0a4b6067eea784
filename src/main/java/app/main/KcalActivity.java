/*
 * Bar-chart screen built on BarChartActivity that fills fixed labels, requests chart data from a
 * lazily created view model and draws whatever that view model publishes. initViews reads a label
 * array from resources, subscribes to the view model's LiveData and then asks it to load data for
 * those labels. Each emitted triple of entries, labels and style goes to showChart. initToolbar
 * and showSummary write resource strings and style numbers into text views found through getView,
 * which caches lookups in viewCache13. Any such view absent from the layout is skipped.
 */
package app.main;

import kotlin.Lazy;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.github.mikephil.charting.data.BarEntry;
import app.base.data.livedata.LiveDataUtils;
import app.core.feature.injection.Injection;
import app.core.module.sport.DownloadCallback;
import app.tabs.ui.PermissionType;
import app.chart.bar.BarChartActivity;
import app.chart.bar.BarStyle;
import com.weldeza.stepcount.wp.detail.kcal.KcalViewModel;
import app.tabs.ui.ViewIds;
import app.ads.text.base.StringTable;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "/DC0QCCQwd/KcalActivity")
public final class KcalActivity extends BarChartActivity {

   /**
    * One formatter shared by bar labels and the summary numbers, so both show values the same way;
    * its pattern comes from the string table.
    */
   public final DecimalFormat decimalFormat = new DecimalFormat(StringTable.decode(""));
   /**
    * Backing store for getView, keyed by view id; it holds only views that were actually found.
    */
   public Map<Integer, View> viewCache13 = new LinkedHashMap();

    /**
     * Builds the view model on the first getValue call, using this activity's ViewModelStore and a
     * factory from Injection, so later calls and the activity's store share one instance.
     */
    public final Lazy viewModel =
            new ViewModelLazy<>(
                    Reflection.getOrCreateKotlinClass(KcalViewModel.class),
                    new ActivityViewModelStoreSupplier(this),
                    new Function0<ViewModelProvider.Factory>() {
                        @Override
                        public final ViewModelProvider.Factory invoke() {
                            return Injection.INSTANCE.createViewModelFactory(KcalActivity.this);
                        }
                    });

    @Override
    public String formatLabel(float value, float maxValue) {
        // Only a positive bar at or above maxValue gets a label. For example, value 250 with
        // maxValue 250 gives the formatted 250 plus the unit string, while 120 with maxValue 250,
        // or 0, gives no text.
        return value > 0.0F && value >= maxValue ? decimalFormat.format(Float.valueOf(value)) + getString(PermissionType.unitLabel) : "";
    }

    @Override
    public void showSummary(BarStyle cd) {
        // Throws on a null style before any view is touched.
        Intrinsics.checkNotNullParameter(cd, StringTable.decode(""));
        TextView view = (TextView) getView(ViewIds.viewTotal);
        if (view != null) {
            view.setText(decimalFormat.format(Float.valueOf(cd.getSpacing())).toString());
        }
        TextView view1 = (TextView) getView(ViewIds.viewPanel);
        if (view1 != null) {
            view1.setText(String.valueOf(cd.getColor()));
        }
        TextView view2 = (TextView) getView(ViewIds.viewFlipper);
        if (view2!= null) {
            view2.setText(decimalFormat.format(Float.valueOf(cd.getRadius())).toString());
        }

        TextView view3 = (TextView) getView(ViewIds.viewSwipe);
        if (view3 != null) {
            view3.setText(decimalFormat.format(Float.valueOf(cd.getSize())).toString());
        }
    }

    @Override
    public void initViews() {
        // Category labels from resources, handed to the view model, which sends them back as the
        // triple's second element.
        String[] stringArray = getResources().getStringArray(DownloadCallback.chartLabels);
        Intrinsics.checkNotNull(stringArray, StringTable.decode(""));
        LiveDataUtils.observe(
                this,
                getViewModel().getDataLiveData(),
                new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        // Precondition: the LiveData must emit a Triple of an entry list, a label
                        // array and a BarStyle, or these casts throw ClassCastException.
                        onDataLoaded((Triple<? extends ArrayList<BarEntry>, String[], BarStyle>) obj);
                        // Kotlin function types expect a Unit return.
                        return Unit.INSTANCE;
                    }

                    // Passes the triple's three parts to showChart in the same order.
                    public final void onDataLoaded(Triple<? extends ArrayList<BarEntry>, String[], BarStyle> result) {
                        showChart(
                                (ArrayList<BarEntry>) result.getFirst(),
                                                  (String[])result.getSecond(),
                                (BarStyle)result.getThird());
                    }
                }
        );

        getViewModel().getData(stringArray);
    }

    /**
     * The first call creates the view model through the lazy; every later call returns that same
     * instance.
     */
    public final KcalViewModel getViewModel() {
        return (KcalViewModel) viewModel.getValue();
    }

    @Override
    public void initToolbar() {
        TextView view = (TextView) getView(ViewIds.viewClear);
        if(view != null){
            view.setText(getString(PermissionType.pageTitle));
        }

        TextView view1 = (TextView) getView(ViewIds.viewSpacer);
        if(view1 != null){
            view1.setText(getString(PermissionType.spacerLabel));
        }

        TextView view2 = (TextView) getView(ViewIds.viewDetail);
        if(view2 != null){
            view2.setText(getString(PermissionType.detailLabel));
        }

        TextView view3 = (TextView) getView(ViewIds.viewPopup);
        if(view3 != null){
            view3.setText(getString(PermissionType.unitLabel));
        }

        TextView view4 = (TextView) getView(ViewIds.viewTabLabel);
        if(view4 != null){
            view4.setText(getString(PermissionType.tabLabel));
        }

        TextView view5 = (TextView) getView(ViewIds.viewGrid);
        if(view5 != null){
            view5.setText(getString(PermissionType.gridLabel));
        }

        TextView view6 = (TextView) getView(ViewIds.viewSubtitle);
        if(view6 != null){
            view6.setText(getString(PermissionType.subtitleLabel));
        }

        TextView view7 = (TextView) getView(ViewIds.viewDescription);
        if(view7!= null){
            view7.setText(getString(PermissionType.unitLabel));
        }

        TextView view8 = (TextView) getView(ViewIds.viewBrowser);
        if(view8!= null){
            view8.setText(getString(PermissionType.browserLabel));
        }

        TextView view9 = (TextView) getView(ViewIds.viewDivider);
        if(view9 != null){
            view9.setText(getString(PermissionType.unitLabel));
        }
    }

    // Looks a view up once and keeps it in the cache afterwards.
    @Override
    public View getView(int id) {
        // An id that findViewById cannot resolve is never stored, so each later call searches
        // again and still returns null.
        Map<Integer, View> map = viewCache13;
        View result = map.get(id);
        if (result == null) {
            result = findViewById(id);
            if (result != null) {
                map.put(id, result);
            } else {
                result = null;
            }
        }
        return result;
    }
}
