/*
 * Fragment counterpart of the view model activity. onCreateView delegates to the abstract
 * createView. onViewCreated creates the view model, then calls initView, initDataObservers and
 * onViewReady in that order, and only then the base implementation. The view model is scoped to
 * this fragment but receives the host activity through getContext. The view cache is emptied each
 * time the view is destroyed, and the lifecycle observer is removed on destroy only when a view
 * model exists.
 */
package app.calendar.module.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pribetix.parallelcalendar.base.BaseViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewModelFragment<VM extends BaseViewModel> extends Fragment {

    public VM viewModel;
    /**
     * Returning null leaves viewModel unset; getViewModel then throws, so initView and the data
     * observers must not call it.
     */
    public Class<VM> getViewModelClass() {
        return null;
    }

    /**
     * Keeps insertion order; cleared in onDestroyView so that no entry outlives the view hierarchy
     * it came from.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public void clearViewCache() {
        viewCache.clear();
    }

    public final void setViewModel(VM vm) {
        this.viewModel = vm;
    }

    public void onViewReady() {
    }

    public final void initViewModel() {
        Class<VM> clazz = getViewModelClass();
        if (clazz != null) {
            VM vm = new ViewModelProvider(this).get(clazz);
            setViewModel(vm);
            getLifecycle().addObserver(getViewModel());
            // requireActivity throws if the fragment is not attached; during onViewCreated it is
            // attached.
            getViewModel().getContext(requireActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViewModel();
        initView();
        initDataObservers();
        onViewReady();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    public abstract void initDataObservers();

    public abstract void initView();

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checks the field directly, because getViewModel would throw for a fragment that has no
        // view model class.
        if (viewModel != null) {
            getLifecycle().removeObserver(getViewModel());
        }
    }

    public final VM getViewModel() {
        VM vm = this.viewModel;
        if (vm != null) {
            return vm;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
