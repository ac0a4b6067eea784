/*
 * Main screen that hosts tabbed pages. initView inflates the tab layout and installs it. initData
 * then wraps that layout in an anonymous TabHostController subclass and gives it a
 * MainPagerAdapter built on the support FragmentManager. binding must be set by initView before
 * initData runs, since getBinding throws Kotlin's uninitialized-property exception while it is
 * null. The static factory's createIntent builds the explicit Intent that starts this screen.
 */
package com.pribetix.parallelcalendar.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.home.TabHostController;
import app.calendar.almanac.adapter.MainPagerAdapter;
import app.calendar.module.base.BaseViewModelActivity;
import app.calendar.binding.ViewPagerTabsBinding;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.pribetix.parallelcalendar.vm.CommonVM;

public final class MainActivity extends BaseViewModelActivity<CommonVM> {
    public static final Companion factory = new Companion(null);
    /**
     * Read through getBinding, which throws rather than return null; setBinding rejects a null
     * argument.
     */
    public ViewPagerTabsBinding binding;
    /**
     * Holds the controller built in initData, the only place it is assigned.
     */
    public TabHostController mBinding;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, MainActivity.class);
        }
    }

    public final ViewPagerTabsBinding getBinding() {
        ViewPagerTabsBinding viewPagerTabsBinding = this.binding;
        if (viewPagerTabsBinding != null) {
            return viewPagerTabsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setBinding(ViewPagerTabsBinding viewPagerTabsBinding) {
        Intrinsics.checkNotNullParameter(viewPagerTabsBinding, "<set-?>");
        this.binding = viewPagerTabsBinding;
    }

    @Override
    public void initView() {
        ViewPagerTabsBinding viewPagerTabsBinding = ViewPagerTabsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(viewPagerTabsBinding, "inflate(layoutInflater)");
        setBinding(viewPagerTabsBinding);
        setContentView(getBinding().getRoot());
    }

    @Override
    public void initListeners() {
    }

    @Override
    public Class<CommonVM> getViewModelClass() {
        return CommonVM.class;
    }

    @Override
    public void initData() {
        // The empty braces make an anonymous subclass that overrides nothing; it receives this
        // activity and the inflated tab layout.
        this.mBinding = new TabHostController(this, getBinding()) {
        };
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The adapter uses this activity's support FragmentManager, so its pages are handled as
        // fragments of this activity.
        MainPagerAdapter tabPagerAdapter = new MainPagerAdapter(supportFragmentManager);
        TabHostController tabHostController = this.mBinding;
        if (tabHostController != null) {
            tabHostController.setPagerAdapter(tabPagerAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }
}
