/*
 * Obtains a SummaryViewModel from its own ViewModelStore and sets its mode to 2 on creation. The
 * view model is built on first access in onCreate, after super.onCreate, with a factory from
 * ViewModelFactoryProvider.
 */
package app.main;

import app.core.common.viewmodel.factory.ViewModelFactoryProvider;
import app.core.module.sport.summary.SummaryViewModel;
import app.core.module.ui.base.BaseActivity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ViewModelActivity extends BaseActivity {

    /**
     * ViewModelStoreSupplier is built with its activity constructor, so invoke reads this
     * activity's store rather than calling an owner supplier.
     */
    public final Lazy viewModel =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(
                    SummaryViewModel.class),
                    new ViewModelStoreSupplier(this),
                    new Function0<ViewModelProvider.Factory>() {
                        @Override
                        public final ViewModelProvider.Factory invoke() {
                            return ViewModelFactoryProvider.createViewModelFactory(ViewModelActivity.this);
                        }
                    });

    public ViewModelActivity() {
        new LinkedHashMap<>();
    }

    public final SummaryViewModel getViewModel() {
        return (SummaryViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().setMode(2);
    }
}
