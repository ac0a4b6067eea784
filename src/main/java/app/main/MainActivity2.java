/*
 * Hosts a four-tab bottom bar bound to a fragment switcher, and keeps the two on the same index
 * whether the tab comes from a tap, an intent or a pending value from the external channel. A
 * local broadcast receiver handles three actions. One posts a signed-out login event and stamps
 * the time. Another posts a signed-in event and, if enough time has passed since that stamp,
 * queues a delayed main-thread message. The third asks the current sign task fragment to show its
 * pending toasts. The delayed message may run a login check and navigation, and sets a flag that
 * onResume consumes to open the login screen once; registrations made in onCreate are released in
 * onDestroy.
 */
package app.main;

import app.core.main.ui.activity.BaseActivity;
import app.ui.fragment.FragmentSwitcher;
import app.core.common.config.remote.AppConfig;
import app.lifecycle.CoinLayoutIds;
import app.lifecycle.CoinValueIds;
import app.tabs.ui.AppSettings;
import com.app.common.main.ResourceIds;
import app.lifecycle.StyleIds;
import app.lifecycle.ViewIds;
import app.ads.text.base.StringTable;
import app.util.ToastHelper;
import app.ads.bridge.Channels;
import app.ads.bridge.ConfigManager;
import app.coin.tasks.reward.CoinTaskManager;
import app.coin.tasks.reward.TaskPopupHelper;
import app.lifecycle.SignTaskFragment;
import com.app.core.event.AdEvents;
import com.app.core.event.LoginStateEvent;
import com.app.core.page.ActivityStack;
import com.app.core.user.AppPreferences;
import com.app.model.coin.SignTaskInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldeza.bridge.ads.IAdsChannel;
import com.weldeza.bridge.external.IExternalChannel;
import com.weldeza.bridge.home.IHomeChannel;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdk.core.init.InitSdk;

@Route(path = "")
public final class MainActivity2 extends BaseActivity implements TabBar.OnTabSelectedListener {
    /**
     * Time in milliseconds when the signed-out action last arrived, compared against the
     * configured delay when the signed-in action comes in; it starts at 0 until the first such
     * action.
     */
    public long lastPausedAt;
    /**
     * Set by the delayed message handler and read in onResume, which clears it only when it
     * actually opens the login screen.
     */
    public boolean pendingLoginCheck;

    public final BroadcastReceiver authReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent != null ? intent.getAction() : null;
            if (action == null) {
                return;
            }
            // Dispatches on the action's hash code first and then confirms with equals, so an
            // unrelated action that shares a hash still falls through to return.
            int hashCode = action.hashCode();
            if (hashCode != -1820010083) {
                if (hashCode != -587493109) {
                    if (hashCode == 1357129580 && action.equals(StringTable.get(""))) {
                        ConfigManager.logEvent$default(StringTable.get(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                        EventBus.getDefault().post(new LoginStateEvent(false));
                        lastPausedAt = System.currentTimeMillis();
                        // Cancels any queued delayed message so a login prompt scheduled earlier
                        // does not fire after this action.
                        delayHandler.removeCallbacksAndMessages(null);
                        return;
                    }
                    return;
                }
                if (action.equals(StringTable.get(""))) {
                    ConfigManager.logEvent$default(StringTable.get(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                    EventBus.getDefault().post(new LoginStateEvent(true));
                    // Clears earlier queued messages first, so at most one delayed message is
                    // pending after this branch.
                    delayHandler.removeCallbacksAndMessages(null);
                    long delayMillis = AppConfig.getDelayMillis();
                    // Example: with lastPausedAt 10,000, a delay of 5,000 and a current time of
                    // 16,000, the gap is 6,000, so the message is sent after 100 ms; at a current
                    // time of 14,000, nothing is scheduled.
                    if (System.currentTimeMillis() - lastPausedAt >= delayMillis) {
                        delayHandler.sendEmptyMessageDelayed(65539, 100L);
                        return;
                    }
                    return;
                }
                return;
            }
            if (action.equals(StringTable.get(""))) {
                // Acts only when this activity is the top page, so a broadcast that arrives while
                // another page covers it is dropped.
                if (!(ActivityStack.INSTANCE.getTopPage().getActivity() instanceof MainActivity2)) {
                    return;
                }
                FragmentSwitcher fragmentSwitcher = pagerAdapter;
                Fragment currentFragment = fragmentSwitcher.getCurrentFragment();
                // Any other current fragment, including null, ends handling here.
                SignTaskFragment signTaskFragment = currentFragment instanceof SignTaskFragment ? (SignTaskFragment) currentFragment : null;
                if (signTaskFragment == null) {
                    return;
                }
                signTaskFragment.showPendingToasts();
            }
        }
    };
    /**
     * Main-looper handler created in the constructor; only message code 65539 does anything, and
     * both login-state actions and onDestroy cancel it.
     */
    public final Handler delayHandler;
    public TabBar bottomTabs;
    /**
     * Created in setupTabs; selectTab and onTabSelected dereference it without a check, so they
     * rely on onCreate having run.
     */
    public FragmentSwitcher pagerAdapter;
    /**
     * Intent extra keys read by handleIntent; missing keys default to -1, -1 and 16.
     */
    public static final String EXTRA_TAB = StringTable.get("");
    public static final String EXTRA_SUB_TAB = StringTable.get("");
    public static final String EXTRA_FLAGS = StringTable.get("");

    static {
        new Companion(null);
    }

    // Known tab indices 0..3 are selected as they are; any other value is ignored.
    public final void selectTab(int firstTabState, int secondTabState, int flags) {
        int tabIndex;
        switch (firstTabState) {
            case 0:
                tabIndex = 0;
                break;
            case 1:
                tabIndex = 1;
                break;
            case 2:
                tabIndex = 2;
                break;
            case 3:
                tabIndex = 3;
                break;
            default:
                tabIndex = -1;
                break;
        }
        if (tabIndex != -1) {
            TabBar tabBar = this.bottomTabs;
            // Skips the switch when the bar already shows that tab; if the bar is null, the page
            // is still switched.
            if (!(tabBar != null && tabBar.getCurrentItem() == tabIndex)) {
                FragmentSwitcher fragmentSwitcher = this.pagerAdapter;
                // The switcher and the bar are updated together so the visible fragment and the
                // highlighted tab match.
                fragmentSwitcher.selectPage(tabIndex);
                TabBar tabBar2 = this.bottomTabs;
                if (tabBar2 != null) {
                    tabBar2.setCurrentItem(tabIndex);
                }
            }
        }
    }

    // Masked arguments fall back to a sub-tab of -1 and flags of 16.
    public static void selectTab$default(MainActivity2 activity, int firstTabState, int secondTabState, int flags, int mask, Object marker) {
        // onResume passes mask 6 (bits 2 and 4), so both of its zero arguments are replaced by
        // these defaults.
        activity.selectTab(firstTabState, (mask & 2) != 0 ? -1 : secondTabState, (mask & 4) != 0 ? 16 : flags);
    }

    public final void handleIntent(Intent intent) {
        // Without extras all three values fall back, and tab -1 leaves the current page unchanged.
        Bundle extras = intent.getExtras();
        selectTab(extras != null ? extras.getInt(EXTRA_TAB, -1) : -1, extras != null ? extras.getInt(EXTRA_SUB_TAB, -1) : -1, extras != null ? extras.getInt(EXTRA_FLAGS, 16) : 16);
    }

    public final void setupTabs() {
        // The bar may be absent from the layout, so every later use of it is null-checked.
        this.bottomTabs = (TabBar) findViewById(ResourceIds.bottomTabs);
        TabBar tabBar = this.bottomTabs;
        if (tabBar != null) {
            // Four items in the same order as the factory's positions 0 to 3; the third item uses
            // one resource for both its normal and selected state.
            tabBar.setItems(new TabBar.TabItem[]{new TabBar.TabItem(CoinLayoutIds.tabSignNormal, CoinLayoutIds.tabSignSelected, CoinValueIds.dimenItemSize, CoinValueIds.dimenItemSpacing), new TabBar.TabItem(CoinLayoutIds.tabPhraseNormal, CoinLayoutIds.tabPhraseSelected, CoinValueIds.dimenItemSize, CoinValueIds.dimenItemSpacing), new TabBar.TabItem(CoinLayoutIds.tabMakeMoney, CoinLayoutIds.tabMakeMoney, CoinValueIds.dimenItemSize, CoinValueIds.dimenItemSpacing), new TabBar.TabItem(CoinLayoutIds.tabMineNormal, CoinLayoutIds.progressBarTitle, CoinValueIds.dimenItemSize, CoinValueIds.dimenItemSpacing)});
        }
        // Switcher for four pages in the view pager container; each page is built by the factory
        // set on the next line.
        FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(this, ResourceIds.viewPager, 4);
        this.pagerAdapter = fragmentSwitcher;
        fragmentSwitcher.setPageFactory(TabFragmentFactory.INSTANCE);
        IExternalChannel externalChannel = Channels.getExternalChannel();
        // A pending tab left by the external channel overrides the default first page and is
        // cleared once applied, so onResume does not apply it again.
        int pendingTab = externalChannel.getPendingTab();
        if (pendingTab != -1) {
            FragmentSwitcher fragmentSwitcher1 = this.pagerAdapter;
            fragmentSwitcher1.selectPage(pendingTab);
            externalChannel.clearPendingTab();
        } else {
            FragmentSwitcher fragmentSwitcher2 = this.pagerAdapter;
            fragmentSwitcher2.selectPage(0);
        }
        TabBar tabBar2 = this.bottomTabs;
        if (tabBar2 != null) {
            tabBar2.setSelectedTabListener(this);
        }
        TabBar tabBar3 = this.bottomTabs;
        if (tabBar3 != null) {
            // Mirrors the page chosen above so the bar highlights the same index.
            tabBar3.setCurrentItem(pendingTab != -1 ? pendingTab : 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshHomeInfo(AdEvents event) {
        AppPreferences preferences = AppPreferences.INSTANCE;
        TaskPopupHelper popupHelper = TaskPopupHelper.INSTANCE;
        popupHelper.showPopup(preferences.getPopupType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshUserData(SignTaskInfo event) {
        // Event contents are unused; re-requests task info from the home channel with its default
        // argument.
        IHomeChannel.DefaultImpls.observeTaskInfo$default(Channels.getHomeChannel(), null, 1, null);
    }

    public final void registerAuthReceiver() {
        // Goes through the local broadcast manager, so only in-process broadcasts reach the
        // receiver; the three actions match the receiver's three branches.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        BroadcastReceiver receiver = this.authReceiver;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringTable.get(""));
        intentFilter.addAction(StringTable.get(""));
        intentFilter.addAction(StringTable.get(""));
        manager.registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onBackPressed() {
        // Delegates to the top page's back handling with its default time argument; the callback
        // shows the exit hint toast.
        ActivityStack.handleBackPress$default(ActivityStack.INSTANCE.getTopPage(), 0L, () -> {
            ToastHelper.show(MainActivity2.this, StyleIds.exitHint, 0);
            return Unit.INSTANCE;
        }, 1, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewIds.LAYOUT_MAIN);
        // Runs right after the layout is set, since setupTabs looks up the bar view and the view
        // pager container in it.
        setupTabs();
        AppSettings.INSTANCE.setFlag(false);
        // Each of these registrations has a matching release in onDestroy.
        EventBus.getDefault().register(this);
        registerAuthReceiver();
        CoinTaskManager.INSTANCE.register(this);
        ConfigManager.logEvent$default(StringTable.get(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ads channel is told the activity ended and its cache and tasks are stopped before
        // the listeners are released.
        IAdsChannel router = Channels.getAdsChannel();
        router.onActivityDestroy();
        router.clearCache();
        router.stopTasks();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.authReceiver);
        CoinTaskManager.INSTANCE.unregister(this);
        // Drops any queued delayed message so the handler does nothing after the activity is gone.
        this.delayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent as current before reading it, so later getIntent calls see it too.
        setIntent(intent);
        Intent intent2 = getIntent();
        handleIntent(intent2);
    }

    @Override
    public void onResume() {
        super.onResume();
        IExternalChannel externalChannel = Channels.getExternalChannel();
        // Same pending-tab handoff as setupTabs, for a tab requested while the activity already
        // exists.
        if (externalChannel.getPendingTab() != -1) {
            selectTab$default(this, externalChannel.getPendingTab(), 0, 0, 6, null);
            externalChannel.clearPendingTab();
        }
        boolean isSignedIn = Channels.getHomeChannel().isSignedIn();
        boolean isTaskCompleted = Channels.getHomeChannel().isTaskCompleted();
        // Opens login only when the handler has set the flag and the home channel reports neither
        // a sign-in nor a completed task; otherwise the flag stays set for a later resume.
        if (this.pendingLoginCheck && !isTaskCompleted && !isSignedIn) {
            this.pendingLoginCheck = false;
            IAdsChannel router = Channels.getAdsChannel();
            router.openLogin(this, null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(StringTable.get(""), null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs the three SDK calls every time the activity starts, in the order init, refresh,
        // start.
        InitSdk.initSdk();
        InitSdk.refreshSdk();
        InitSdk.startSdk();
    }

    @Override
    public void onTabSelected(int position) {
        IAdsChannel router = Channels.getAdsChannel();
        // Position 3 also opens the mine screen through the ads channel before the page switch.
        if (position == 3) {
            router.openMine(this, null);
        }
        FragmentSwitcher fragmentSwitcher = this.pagerAdapter;
        fragmentSwitcher.selectPage(position);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MainActivity2() {
        new LinkedHashMap<>();
        Looper mainLooper = Looper.getMainLooper();
        this.delayHandler = new Handler(mainLooper) {
            @Override
            public void handleMessage(Message msg) {
                // Any other message code is ignored.
                if (msg.what != 65539) {
                    return;
                }
                boolean isSignedIn = Channels.getHomeChannel().isSignedIn();
                // The login check runs only when the user is neither signed in nor done with the
                // task, but the flag, the top page state, the event log and the navigation below
                // run either way.
                if (!Channels.getHomeChannel().isTaskCompleted() && !isSignedIn) {
                    IAdsChannel router = Channels.getAdsChannel();
                    router.checkLogin();
                }
                pendingLoginCheck = true;
                ActivityStack.INSTANCE.getTopPage().setLoginPending(true);
                ConfigManager.logEvent$default(StringTable.get(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                // Navigates with a boolean extra and no transition animation, since both animation
                // ids are 0.
                ARouter.getInstance().build(StringTable.get("")).withBoolean(StringTable.get(""), true).withTransition(0, 0).navigation();
            }
        };
    }
}
