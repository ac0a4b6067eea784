/*
 * Adds one view model, created from the class that getViewModelClass returns, to the base
 * activity. onCreate creates the view model before the base onCreate runs initView, initData and
 * initListeners, so those methods can call getViewModel. It then subscribes to the view model's
 * exception and integer LiveData. The view model is added as a lifecycle observer and removed
 * again in onDestroy.
 */
package app.calendar.module.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.pribetix.parallelcalendar.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.TimeoutCancellationException;

public abstract class BaseViewModelActivity<VM extends BaseViewModel> extends BaseActivity {

    /**
     * Subclasses must return a class here: with null no view model is set, and observeViewModel
     * and onDestroy then throw from getViewModel.
     */
    public Class<VM> getViewModelClass() {
        return null;
    }

    public void onIntChanged(Integer intData) {
    }

    public void onException(Exception e) {
        // Only timeouts produce a toast; other exceptions are ignored unless a subclass overrides
        // this.
        if (e instanceof TimeoutCancellationException) {
            showToast("请求超时");
        }
    }

    public final void observeViewModel() {
        VM vm = getViewModel();
        vm.getExceptionLiveData().observe(this, this::onException);
        vm.getIntLiveData().observe(this, this::onIntChanged);
    }

    public final void initViewModel() {
        Class<VM> clazz = getViewModelClass();
        if (clazz != null) {
            // The provider is scoped to this activity, so it returns the same instance across
            // configuration changes.
            VM vm = new ViewModelProvider(this).get(clazz);
            setViewModel(vm);
            getLifecycle().addObserver(getViewModel());
            getViewModel().getContext(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initViewModel();
        super.onCreate(savedInstanceState);
        observeViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getLifecycle().removeObserver(getViewModel());
    }

    public VM viewModel;

    public final void setViewModel(VM vm) {
        this.viewModel = vm;
    }

    public final VM getViewModel() {
        VM vm = this.viewModel;
        if (vm != null) {
            return vm;
        }
        // Throws UninitializedPropertyAccessException, so the throw below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
