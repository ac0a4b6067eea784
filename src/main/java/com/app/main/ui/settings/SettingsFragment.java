package com.app.main.ui.settings;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.alibaba.android.arouter.launcher.ARouter;

import com.app.core.AppManager;
import ui.fragment.LazyFragment;
import com.app.main.prefs.Prefs;
import app.ads.text.base.StringTable;
import app.tabs.ui.LayoutIds;
import com.app.main.ui.StringIds;
import app.tabs.ui.ViewIds;
import com.app.mvvm.factory.ViewModelFactoryProvider;

import sdk.common.base.AppContextHolder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashMap;
import java.util.Map;

public class SettingsFragment extends LazyFragment {
    /** Views already looked up, keyed by id. */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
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
                ViewModelFactoryProvider provider = ViewModelFactoryProvider.INSTANCE;
                Context context = SettingsFragment.this.requireContext();
                return provider.getFactory(context);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new ViewModelStoreSupplier(fragmentSupplier), factoryProducer);
    }

    public static final void onResetClicked(SettingsFragment fragment, View view) {
        fragment.getViewModel().reset();
    }

    public static final void onPrivacyClicked(SettingsFragment fragment, View view) {
        ARouter.getInstance().build(StringTable.decode(""))
                .withString(StringTable.decode(""), fragment.getString(StringIds.privacy_policy))
                .withString(StringTable.decode(""),
                StringTable.decode(""))
                .navigation();
    }

    public static final void onSwitchChanged(CompoundButton button, boolean isChecked) {
        Prefs.INSTANCE.putBoolean(StringTable.decode(""), isChecked);
        AppManager.getInstance().onSettingChanged();
    }

    public static final void onAgreementClicked(SettingsFragment fragment, View view) {
        ARouter.getInstance().build(StringTable.decode(""))
                .withString(StringTable.decode(""), fragment.getString(StringIds.user_agreement))
                .withString(StringTable.decode(""),
                StringTable.decode(""))
                .navigation();
    }

    public static final void onAboutClicked(View view) {
        ARouter.getInstance()
                .build(StringTable.decode("")).navigation();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.settings_fragment;
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModelLazy.getValue();
    }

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
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
            toggle.setChecked(Prefs.INSTANCE.getBoolean(StringTable.decode(""), true));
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
