/*
 * Backs a settings screen on top of LazyFragment. In onViewCreated it looks up rows and wires them
 * to open privacy policy, user agreement and about routes through ARouter, call reset on the view
 * model, toggle a stored boolean flag, and show the version name. View lookups go through
 * findCachedViewById, which memoizes into viewCache until onDestroyView clears it. The
 * SettingsViewModel is built lazily in this fragment's own ViewModelStore with a factory from
 * Injection, on the first getViewModel call.
 */
package com.app.main.ui.settings;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.alibaba.android.arouter.launcher.ARouter;

import app.core.feature.ads.AdSdkInitializer;
import ui.fragment.LazyFragment;
import app.core.common.storage.MmkvStore;
import app.ads.text.base.StringTable;
import app.tabs.ui.LayoutIds;
import com.app.main.ui.StringIds;
import app.tabs.ui.ViewIds;
import app.core.feature.injection.Injection;

import sdk.common.base.AppContextHolder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashMap;
import java.util.Map;

public class SettingsFragment extends LazyFragment {
    /** Views already looked up, keyed by id. */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Nothing is created until getViewModel first reads this, and later reads return the same
     * instance.
     */
    public final Lazy viewModelLazy;

    public SettingsFragment() {
        super();
        /** Supplies the view-model factory for this fragment's context. */
        final class FactoryProducer extends Lambda<ViewModelProvider.Factory>
                implements Function0<ViewModelProvider.Factory> {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                // Runs only when the lazy view model is first resolved. requireContext throws
                // IllegalStateException if the fragment is not attached at that moment.
                Injection provider = Injection.INSTANCE;
                Context context = SettingsFragment.this.requireContext();
                return provider.createViewModelFactory(context);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The store producer chains FragmentSupplier into ViewModelStoreSupplier, so the view
        // model is kept in this fragment's own store rather than the activity's.
        viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new ViewModelStoreSupplier(fragmentSupplier), factoryProducer);
    }

    /**
     * Reading the view model here creates it on the first click if nothing else has.
     */
    public static final void onResetClicked(SettingsFragment fragment, View view) {
        fragment.getViewModel().reset();
    }

    /**
     * Builds a request for a decoded route with the localized privacy policy text and a second
     * decoded string as extras, then navigates.
     */
    public static final void onPrivacyClicked(SettingsFragment fragment, View view) {
        ARouter.getInstance().build(StringTable.decode(""))
                .withString(StringTable.decode(""), fragment.getString(StringIds.privacy_policy))
                .withString(StringTable.decode(""),
                StringTable.decode(""))
                .navigation();
    }

    /**
     * Stores the new state in MMKV under a decoded key, the same key onViewCreated reads, then
     * asks AdSdkInitializer to update its privacy configuration.
     */
    public static final void onSwitchChanged(CompoundButton button, boolean isChecked) {
        MmkvStore.companion.putBoolean(StringTable.decode(""), isChecked);
        AdSdkInitializer.INSTANCE.updatePrivacyConfig();
    }

    /**
     * Same as onPrivacyClicked except that the first extra holds the localized user agreement
     * text.
     */
    public static final void onAgreementClicked(SettingsFragment fragment, View view) {
        ARouter.getInstance().build(StringTable.decode(""))
                .withString(StringTable.decode(""), fragment.getString(StringIds.user_agreement))
                .withString(StringTable.decode(""),
                StringTable.decode(""))
                .navigation();
    }

    /**
     * Takes only the view, so it fits setOnClickListener as a method reference. It navigates to a
     * decoded route with no extras.
     */
    public static final void onAboutClicked(View view) {
        ARouter.getInstance()
                .build(StringTable.decode("")).navigation();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.settings_fragment;
    }

    /**
     * The cast is needed because the Lazy field is raw-typed.
     */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModelLazy.getValue();
    }

    /**
     * Returns null when there is no root view yet, or none any longer after destruction, or when
     * the id is absent. Only non-null results are cached.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after teardown keeps a recreated view from getting references to the old
        // hierarchy. Subclasses that override clearViewCache have their own map cleared here.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each lookup is null-checked, so a layout without that id just leaves the row without a
        // listener.
        RelativeLayout privacyLayout = (RelativeLayout) findCachedViewById(ViewIds.viewRadio);
        if (privacyLayout != null) {
            privacyLayout.setOnClickListener(clicked -> onPrivacyClicked(this, clicked));
        }
        RelativeLayout agreementLayout = (RelativeLayout) findCachedViewById(ViewIds.viewHint);
        if (agreementLayout != null) {
            agreementLayout.setOnClickListener(clicked -> onAgreementClicked(this, clicked));
        }
        RelativeLayout resetLayout = (RelativeLayout) findCachedViewById(ViewIds.viewSeekBar);
        if (resetLayout != null) {
            resetLayout.setOnClickListener(clicked -> onResetClicked(this, clicked));
        }
        SwitchCompat toggle = (SwitchCompat) findCachedViewById(ViewIds.viewSwitch);
        if (toggle != null) {
            // The checked state is set before the listener is attached, so restoring it does not
            // fire onSwitchChanged. If the key was never written, the default true shows the
            // switch as on.
            toggle.setChecked(MmkvStore.companion.getBoolean(StringTable.decode(""), true));
            toggle.setOnCheckedChangeListener(SettingsFragment::onSwitchChanged);
        }
        RelativeLayout aboutLayout = (RelativeLayout) findCachedViewById(ViewIds.viewTimer);
        if (aboutLayout != null) {
            aboutLayout.setOnClickListener(SettingsFragment::onAboutClicked);
        }
        TextView versionView = (TextView) findCachedViewById(ViewIds.viewImage);
        if (versionView != null) {
            versionView.setText(AppContextHolder.getVersionName());
        }
    }
}
