/*
 * Hosts a tabbed screen: onCreate inflates the main tabs layout and runs setupTabs, which pairs a
 * FragmentSwitcher over the container with the TabBar from the layout, both opened on page 0. Tab
 * taps arrive in onTabSelected, and new intents go through handleIntent to selectTabByCode; both
 * switch the shown fragment and keep the bar in step. The pagerAdapter, tabView and adapter fields
 * are shared by these paths, so setupTabs must run before either of them. onStart drives the SDK,
 * and back presses go to BackPressHandler.
 */
package app.tabs.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ads.bridge.ConfigManager;
import app.core.common.AppState;
import app.core.common.back.BackPressHandler;
import app.core.ui.base.activity.BaseActivity;
import app.ui.fragment.FragmentSwitcher;
import app.core.ui.billing.Billing;
import app.ads.text.base.StringTable;
import app.util.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import sdk.core.init.InitSdk;

import app.main.TabBar;

/**
 * Activity host for a tabbed screen with selectable pages.
 */
public abstract class TabsActivity extends BaseActivity implements TabBar.OnTabSelectedListener {
    /**
     * Assigned only in setupTabs; onTabSelected and selectTabByCode use it without a null check,
     * so they rely on setupTabs having run.
     */
    public FragmentSwitcher pagerAdapter;
    /**
     * Null when the layout has no tab view; the adapter callbacks receive it as it is, even when
     * null.
     */
    public TabBar tabView;
    public TabAdapter adapter;

    public final void setupTabs() {
        // Goes through getAdapter so that a subclass override is used; only when that yields null
        // is a DefaultTabAdapter created and stored through setAdapter.
        TabAdapter tabAdapter = getAdapter();
        if (tabAdapter == null) {
            tabAdapter = new DefaultTabAdapter();
            setAdapter(tabAdapter);
        }
        TabAdapter adapter = tabAdapter;
        FragmentSwitcher switcher = new FragmentSwitcher(this, ViewIds.viewFragmentContainer, adapter.getCount());
        switcher.setFragmentFactory(new FragmentFactory(adapter));
        // Page 0 is shown here and selected in the bar below, so fragment and tab start in
        // agreement.
        switcher.show(0);
        this.pagerAdapter = switcher;

        TabBar tabView = (TabBar) findViewById(ViewIds.viewTabLayout);
        if (tabView != null) {
            tabView.setItems(adapter.getTabs());
            tabView.setSelectedTabListener(this);
            tabView.setCurrentItem(0);
        } else {
            tabView = null;
        }

        this.tabView = tabView;
        adapter.bindTabView(tabView);
    }

    @Override
    public void onTabSelected(int position) {
        FragmentSwitcher fragmentSwitcher = this.pagerAdapter;
        fragmentSwitcher.show(position);
        TabAdapter tabAdapter = getAdapter();
        if (tabAdapter != null) {
            tabAdapter.onPageSelected(this.tabView, position);
        }
    }

    /**
     * Codes 0 to 3 map to the same tab index, and any other code leaves -1 and is ignored; for
     * example, code 2 with tab 0 current shows page 2 and selects tab 2, while code 2 with tab 2
     * already current returns without change.
     */
    public final void selectTabByCode(int code, int subcode, int mode) {
        int index = -1;
        switch (code) {
            case 0:
                index = 0;
                break;
            case 1:
                index = 1;
                break;
            case 2:
                index = 2;
                break;
            case 3:
                index = 3;
                break;
        }

        int targetIndex = index;
        if (targetIndex == -1) {
            return;
        }

        TabBar currentTab = this.tabView;
        // With no tab view this is false, so the fragment still switches.
        boolean alreadySelected = currentTab != null && currentTab.getCurrentItem() == targetIndex;
        if (alreadySelected) {
            return;
        }

        FragmentSwitcher pagerAdapter = this.pagerAdapter;
        pagerAdapter.show(targetIndex);
        TabBar tabView = this.tabView;
        if (tabView != null) {
            tabView.setCurrentItem(targetIndex);
        }
    }

    public void setAdapter(TabAdapter tabAdapter) {
        this.adapter = tabAdapter;
    }

    public final void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // A missing extra, or no extras at all, gives -1 for both codes, which selectTabByCode
        // then ignores, and 16 for the mode.
        int tabCode = extras != null ? extras.getInt(StringTable.resolve(""), -1) : -1;
        int tabSubCode = extras != null ? extras.getInt(StringTable.resolve(""), -1) : -1;
        int tabMode = extras != null ? extras.getInt(StringTable.resolve(""), 16) : 16;
        selectTabByCode(tabCode, tabSubCode, tabMode);
    }

    public TabAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void onBackPressed() {
        BackPressHandler.handle(BackPressHandler.Companion.getInstance(), 0L, new ExitAction(), 1, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setupTabs, whose findViewById lookups search this layout.
        setContentView(LayoutIds.layoutTabsMain);
        setupTabs();
        AppSettings.INSTANCE.setFlag(false);
        // Checks run in order: premium first, then an active trial, then signed out, with signed
        // in as the last case.
        String userType = StringTable.resolve(AppState.getInstance().isPremium() ? ""
                : Billing.INSTANCE.isTrialActive() ? ""
                : !AppState.getInstance().isSignedIn() ? "" : "");
        String userSource;
        // Promo status wins over referral; with neither, null is passed as the source.
        if (AppState.getInstance().isPromoUser()) {
            userSource = StringTable.resolve("");
        } else if (!AppState.getInstance().isReferralUser()) {
            userSource = null;
        } else {
            userSource = StringTable.resolve("");
        }
        ConfigManager.logEvent$default(StringTable.resolve(""), userType, null, userSource, null, null, null, null,
                null, null, null, 2036, null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent, here and in later calls, returns the new
        // intent rather than the launch intent.
        setIntent(intent);
        Intent activityIntent = getIntent();
        handleIntent(activityIntent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(StringTable.resolve(""), null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, in the order init, refresh, start.
        InitSdk.initSdk();
        InitSdk.refreshSdk();
        InitSdk.startSdk();
    }

    /**
     * Adapts TabAdapter.getFragment to the one-argument function the switcher takes; invoke casts
     * its argument to Number, so any other type throws ClassCastException.
     */
    public static final class FragmentFactory extends Lambda implements Function1 {
        public final TabAdapter tabAdapter;

        public FragmentFactory(TabAdapter tabAdapter) {
            super(1);
            this.tabAdapter = tabAdapter;
        }

        public final Fragment fragmentAt(int position) {
            return tabAdapter.getFragment(position);
        }

        @Override
        public Object invoke(Object obj) {
            return fragmentAt(((Number) obj).intValue());
        }
    }

    /**
     * An inner class, so run can pass the enclosing activity to ToastHelper; invoke returns Unit
     * after running it.
     */
    final class ExitAction extends Lambda implements Function0 {
        public ExitAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            ToastHelper.show(TabsActivity.this, PermissionType.backPressHint, 0);
        }
    }
}
