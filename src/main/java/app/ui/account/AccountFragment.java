/*
 * Builds the account screen. Once the view exists, onViewCreated finds child views through a
 * per-view cache, sets click handlers that navigate with ARouter or log out, and fills in the
 * version, account name and balance summary. It then subscribes to EventBus so that AdEvents
 * refresh the summary, and asks the view model to load. Both onVisible and onLazyLoad log the same
 * event through ConfigManager. The view cache is emptied in onDestroyView, while the EventBus
 * subscription lasts until onDestroy.
 */
package app.ui.account;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import sdk.common.base.AppContextHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import sdk.account.client.core.store.ConfigHelper;
import sdk.account.core.base.model.AccountInfo;

import app.ads.bridge.ConfigManager;
import app.common.SessionManager;
import com.app.core.event.AdEvents;
import app.core.common.data.UserData;
import app.core.feature.injection.Injection;

import app.ads.text.base.StringTable;
import app.res.ResIdsCore;
import app.res.ResIdsExtra;
import app.res.ResIdsNav;
import ui.fragment.LazyFragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.support.LogoutHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

public final class AccountFragment extends LazyFragment {

    // 视图缓存
    public Map<Integer, View> viewCache4 = new LinkedHashMap<>();
    /**
     * Created on first getValue and kept in this fragment's ViewModelStore, so it outlives
     * configuration changes. The factory calls requireContext, so the first access must happen
     * while the fragment is attached.
     */
    public final Lazy viewModel = new ViewModelLazy(
        Reflection.getOrCreateKotlinClass(AccountViewModel.class),
        () -> {
            ViewModelStore store = ((ViewModelStoreOwner) this).getViewModelStore();
            return store;
        },
        () -> {
            Injection provider = Injection.INSTANCE;
            Context context = AccountFragment.this.requireContext();
            return provider.createViewModelFactory(context);
        }
    );

    @Override
    public int getLayoutId() {
        return ResIdsNav.LAYOUT_ACCOUNT;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    public final AccountViewModel getViewModel() {
        return (AccountViewModel) viewModel.getValue();
    }

    /**
     * Returns the cached view, or else searches the current root and caches only a non-null hit.
     * Before the view exists or after it is destroyed, getView is null and this returns null. A
     * missing id is never cached, so it is searched again on each call.
     */
    public View getCachedView(int resId) {
        View cached = viewCache4.get(resId);
        if (cached == null) {
            View root = getView();
            if (root != null) {
                View found = root.findViewById(resId);
                if (found != null) {
                    viewCache4.put(resId, found);
                    cached = found;
                }
            }
        }
        return cached;
    }

    @Override
    public void clearViewCache() {
        // Called from onDestroyView so that references into a destroyed hierarchy are not returned
        // once the view is recreated.
        viewCache4.clear();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The same call appears in onLazyLoad, so the event is logged on each visibility change
        // and on the first lazy load.
        ConfigManager.logEvent$default(
            StringTable.decode(""),
            null, null, null, null, null, null, null, null, null, null,
            2046, null
        );
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        ConfigManager.logEvent$default(
            StringTable.decode(""),
            null, null, null, null, null, null, null, null, null, null,
            2046, null
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onViewCreated, so the subscription outlives view recreation and
        // is removed only here.
        SessionManager.getInstance().onHostDestroyed();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataUpdate(AdEvents event) {
        updateSummaryText();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Each lookup is null-checked, so a layout without one of these views simply skips that
        // handler.
        RelativeLayout homeLayout = (RelativeLayout) getCachedView(ResIdsExtra.HOME_LAYOUT);
        if (homeLayout != null) {
            homeLayout.setOnClickListener(AccountFragment::onHomeClick);
        }

        RelativeLayout settingLayout = (RelativeLayout) getCachedView(ResIdsExtra.SETTINGS_LAYOUT);
        if (settingLayout != null) {
            settingLayout.setOnClickListener(v -> onSettingsClick(this, v));
        }

        RelativeLayout detailLayout = (RelativeLayout) getCachedView(ResIdsExtra.DETAIL_LAYOUT);
        if (detailLayout != null) {
            detailLayout.setOnClickListener(v -> onDetailClick(this, v));
        }

        RelativeLayout logoutLayout = (RelativeLayout) getCachedView(ResIdsExtra.LOGOUT_LAYOUT);
        if (logoutLayout != null) {
            logoutLayout.setOnClickListener(v -> onLogoutClick(this, v));
        }

        TextView route = (TextView) getCachedView(ResIdsExtra.ROUTE_TEXT);
        if (route != null) {
            route.setOnClickListener(v -> onRouteClick(this, v));
        }

        TextView versionText = (TextView) getCachedView(ResIdsExtra.VERSION_TEXT);
        if (versionText != null) {
            versionText.setText(AppContextHolder.getVersionName());
        }

        AccountInfo user = ConfigHelper.queryAccount(getContext());
        String wxNickname = user != null ? user.accountName : null;
        TextView account = (TextView) getCachedView(ResIdsExtra.ACCOUNT_TEXT);
        if (account != null) {
            // A null or empty name shows one decoded string alone; otherwise a second decoded
            // string is placed before the name.
            account.setText(wxNickname == null || wxNickname.length() == 0 ? StringTable.decode("") : StringTable.decode("") + wxNickname);
        }

        updateSummaryText();

        // The guard is needed because onViewCreated runs again for each new view while the
        // fragment stays registered. Registering twice would make EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Called last, after the summary is filled and the subscription is active.
        getViewModel().load();
    }

    public final void updateSummaryText() {
        TextView summaryText = (TextView) getCachedView(ResIdsExtra.SUMMARY_TEXT);
        if (summaryText != null) {
            // The resource format gets exactly one argument, the current balance. For example,
            // with a format of "%s" and a balance of 12, the text shows "12".
            String format = getString(ResIdsCore.SUMMARY_FORMAT);
            Object[] args = new Object[]{UserData.INSTANCE.getBalance()};
            String result = String.format(format, Arrays.copyOf(args, 1));
            summaryText.setText(result);
        }
    }

    public static final void onHomeClick(View v) {
        ARouter.getInstance().build(StringTable.decode("")).navigation();
    }
    
    public static final void onSettingsClick(AccountFragment fragment, View v) {
        ARouter router = ARouter.getInstance();
        Postcard postcard = router.build(StringTable.decode(""));
        String title = fragment.getString(ResIdsCore.SETTINGS_TITLE);
        // Two extras go with the route: the localized title and a second fixed decoded value.
        postcard.withString(StringTable.decode(""), title).withString(StringTable.decode(""), StringTable.decode("")).navigation();
    }

    public static final void onDetailClick(AccountFragment fragment, View v) {
        ARouter router = ARouter.getInstance();
        Postcard postcard = router.build(StringTable.decode(""));
        String title = fragment.getString(ResIdsCore.DETAIL_TITLE);
        postcard.withString(StringTable.decode(""), title).withString(StringTable.decode(""), StringTable.decode("")).navigation();
    }

    public static final void onRouteClick(AccountFragment fragment, View v) {
        ARouter router = ARouter.getInstance();
        Postcard postcard = router.build(StringTable.decode(""));
        // Zero transition resources turn off the animation on the route itself and, just below, on
        // the host activity.
        postcard.withTransition(0, 0).navigation();

        Context context = fragment.getContext();
        Activity activity;
        // The check is false for a null context (a detached fragment) as well as for a
        // non-Activity context, and in both cases the override is skipped.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }

        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
    }
    
    public static final void onLogoutClick(AccountFragment fragment, View v) {
        // Hands the host activity to LogoutHelper, which carries out the logout.
        LogoutHelper.logout(fragment.requireAttachedActivity());
    }
}
