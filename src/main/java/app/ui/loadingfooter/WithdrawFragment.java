/*
 * Runs the withdraw screen: it shows points, coin balance and cash, and lists withdraw levels
 * loaded through WalletViewModel. onViewCreated wires the buttons and the list, registers with
 * EventBus, observes the view model and starts the load. Each loaded WithdrawEntity is stored and
 * bound into the views. Tapping a level compares the balance with the level: too little opens a
 * not-enough dialog with ad options, enough opens a withdraw dialog whose reward video submits the
 * withdrawal and reloads. First-time users get two guide popups. onDestroyView releases ads,
 * unregisters from EventBus and clears the view cache.
 */
package app.ui.loadingfooter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import app.ads.bridge.ConfigManager;
import app.ads.bridge.Channels;
import app.ads.api.callback.AdCallback;
import app.core.common.data.UserData;
import com.base.ad.model.entity.AdSlot;
import app.core.common.base.ActivityStack;
import app.base.data.livedata.LiveDataUtils;
import app.core.feature.injection.Injection;
import ui.animation.ViewBounceAnimator;
import app.ui.decor.dialog.TextDialog;
import app.ui.decor.dialog.SizedDialog;
import ui.fragment.LazyFragment;
import app.ui.popup.PopupBuilder;
import app.ui.popup.SessionTracker;
import app.ads.text.base.StringTable;
import app.util.ToastDisplay;
import com.pandroid.rllccts.R;
import com.app.ui.wallet.SessionSettings;
import app.wallet.withdraw.Outcome;
import app.wallet.withdraw.WithdrawItem;
import app.wallet.withdraw.WithdrawItemMapper;
import app.withdraw.detail.dialog.InfoDialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.home.IHomeChannel;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;
import com.weldeza.stepcount.mine.bean.WithdrawStatus;
import com.weldeza.stepcount.tools.HandlerUtilsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class WithdrawFragment extends LazyFragment {
    /**
     * Latest entity from the view model; onWithdrawItemClick ignores taps while it is null, which
     * covers taps before the first load.
     */
    public WithdrawEntity withdrawEntity;
    public View contentView;
    /**
     * Set only when the list view exists; the guide popup anchors to this adapter's footer view.
     */
    public PercentRewardAdapter adapter;
    /**
     * True from the start of a submission until the mine channel's callback runs, so repeated
     * reward callbacks submit only once.
     */
    public boolean requesting;
    /**
     * Invoked by the back button after the optional interstitial; it is set through
     * setOnDismissCallback.
     */
    public Function0<Unit> onDismissCallback;
    /**
     * Holds the checked state reported by PercentRewardAdapter; when true, back shows an
     * interstitial and openCoinChannel passes it to the reward task.
     */
    public boolean showSignIn;
    /**
     * Created on the first startSignIn and reused after that; VerifyCallback dismisses it when the
     * ad shows.
     */
    public TextDialog loadingDialog;
    /**
     * Plays the same role for requestWithdraw: it is created once and dismissed in that ad's
     * onReset.
     */
    public TextDialog progressDialog;
    /**
     * Set when onboarding is complete but the guide popup is not yet marked as shown; while it is
     * true, every bindWithdrawData schedules the guide popup.
     */
    public boolean pendingRefresh2;
    /**
     * Maps view ids to found views so repeated lookups skip findViewById; getCachedView fills it
     * and clearViewCache empties it.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Creates WalletViewModel on the first getViewModel call, from this fragment's store and a
     * factory supplied by Injection.
     */
    public final Lazy viewModelLazy;

    public WithdrawFragment() {
        super();
        Function0<ViewModelProvider.Factory> factoryProducer = () -> {
            // requireContext is safe here because the factory runs only on first access to the
            // view model, and that happens after onViewCreated.
            Context context = requireContext();
            return Injection.INSTANCE.createViewModelFactory(context);
        };
        FragmentProvider ownerProducer = new FragmentProvider(this);
        viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(WalletViewModel.class), new ViewModelStoreProvider(ownerProducer),
                factoryProducer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs an event each time the view is created.
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null,
                null, null, null, 2046, null);
        // Each view may be missing from the layout, so every listener is set only when
        // getCachedView found the view.
        ImageView backView = (ImageView) getCachedView(R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener(v -> onBackClick());
        }
        TextView getCoinsView = (TextView) getCachedView(R.id.tv_get_coins);
        if (getCoinsView != null) {
            getCoinsView.setOnClickListener(v -> onRetryClick());
        }
        TextView withdrawView = (TextView) getCachedView(R.id.tv_withdraw);
        if (withdrawView != null) {
            withdrawView.setOnClickListener(v -> requestWithdraw());
        }
        TextView ruleView = (TextView) getCachedView(R.id.tv_rule);
        if (ruleView != null) {
            ruleView.setOnClickListener(v -> onInfoClick());
        }
        TextView recordView = (TextView) getCachedView(R.id.tv_record);
        if (recordView != null) {
            recordView.setOnClickListener(v -> openRoute());
        }
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.rv_withdraw);
        if (recyclerView != null) {
            // The adapter reports its checked state through this callback, which copies it into
            // showSignIn.
            PercentRewardAdapter rewardAdapter = new PercentRewardAdapter(checked -> {
                showSignIn = checked;
                return Unit.INSTANCE;
            });
            adapter = rewardAdapter;
            rewardAdapter.setOnItemChildClickListener((baseAdapter, itemView, position) -> {
                // With zero or fewer daily points a tap only shows a toast; otherwise the tapped
                // item is handled only if it is a WithdrawItem.
                if (UserData.INSTANCE.getDailyCoin() <= 0) {
                    Context context = itemView.getContext();
                    String message = getString(R.string.toast_points_not_enough);
                    ToastDisplay.showMessage(context, message, 0);
                } else {
                    Object item = baseAdapter.getItem(position);
                    WithdrawItem withdrawItem = item instanceof WithdrawItem ? (WithdrawItem) item : null;
                    if (withdrawItem != null) {
                        onWithdrawItemClick(withdrawItem);
                    }
                }
            });
            recyclerView.setAdapter(rewardAdapter);
            recyclerView.addItemDecoration(new SpacingItemDecoration());
        }
        // Not onboarded: the tip popup is shown on the get-coins button. Already onboarded but the
        // guide not yet marked: the guide is deferred to bindWithdrawData, so it runs after the
        // list has its items.
        if (!SessionSettings.INSTANCE.getOnboardingCompleted()) {
            playEntranceAnimation();
        } else if (!SessionSettings.INSTANCE.getAddedTimerEvent()) {
            pendingRefresh2 = true;
        }
        // Paired with the unregister call in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);
        // The observer is attached before loadData, so the result of that load reaches onOutcome.
        LiveDataUtils.observe(this, getViewModel().getRedPackageData(), (Outcome outcome) -> {
            onOutcome(outcome);
            return Unit.INSTANCE;
        });
        getViewModel().loadData();
        // After 300 ms the withdraw button bounces; onDestroyView cancels the animation.
        HandlerUtilsKt.runDelayed$default(this, 300L, null, () -> {
            TextView withdrawButton = (TextView) getCachedView(R.id.tv_withdraw);
            if (withdrawButton != null) {
                ViewBounceAnimator.bounce$default(withdrawButton, 0L, null, 3, null);
            }
            return Unit.INSTANCE;
        }, 2, null);
    }

    /**
     * Does nothing without a network connection. Otherwise it shows the reused progress dialog if
     * a context exists, then plays a reward video. The reward requests coins and shows the
     * overlay; when the ad shows, the progress dialog closes and the overlay view is built.
     */
    public final void requestWithdraw() {
        if (!Channels.getHomeChannel().isNetworkConnected(getContext())) {
            return;
        }
        Context context = getContext();
        if (context != null) {
            TextDialog dialog = progressDialog;
            if (dialog == null) {
                dialog = new TextDialog(context, null, null, 6, null);
            }
            progressDialog = dialog;
            dialog.show();
        }
        Channels.getAdsChannel().showRewardVideo(getActivity(), new AdCallback() {
            @Override
            public void onReward(String amount, String extra) {
                super.onReward(amount, extra);
                Context ctx = WithdrawFragment.this.getContext();
                if (ctx != null) {
                    // With no context the coin request is skipped, but launchPage still runs.
                    startCoinChannel(ctx, amount, extra, AdSlot.WITHDRAW_REWARD);
                }
                launchPage();
            }

            // the ad shows
            @Override
            public void onReset() {
                super.onReset();
                SizedDialog dialog = progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                bindAdView();
            }
        });
    }

    private void onBackClick() {
        // When showSignIn is true, an interstitial is shown over the main activity found in
        // ActivityStack before the dismiss callback runs.
        if (showSignIn) {
            Channels.getAdsChannel().showInterstitialAd(ActivityStack.Companion.getInstance()
                    .getActivity(Channels.getHomeChannel().getMainActivityClass()), null);
        }
        Function0<Unit> callback = onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Balance in cash equals the total coins divided by the coin rate, and the level is read in
     * hundredths. For example, total "5000" at rate 1000 gives 5.0; level 300 gives 3.0, which is
     * enough, while level 800 gives 8.0, which is not. getTotalCoin must hold numeric text or
     * parseDouble throws. Nothing happens before the entity loads or while the fragment is
     * detached.
     */
    public final void onWithdrawItemClick(WithdrawItem item) {
        if (withdrawEntity != null) {
            int coinRate = UserData.INSTANCE.getCoinRate();
            double totalBalance = Double.parseDouble(UserData.INSTANCE.getTotalCoin()) / coinRate;
            double withdrawAmount = item.getLevel() / 100.0;
            Context context = getContext();
            if (context != null) {
                if (totalBalance < withdrawAmount) {
                    // Both ads the not-enough dialog may use are preloaded first. RefreshAction
                    // offers a full-screen ad and DialogFunction starts the sign-in video.
                    Channels.getAdsChannel().preloadRewardAd();
                    Channels.getAdsChannel().preloadInterstitialAd();
                    ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null,
                            null, null, null, null, 2046, null);
                    Channels.getCoinChannel().showNotEnoughDialog(context, new RefreshAction(this),
                            new DialogFunction(this));
                } else {
                    Channels.getAdsChannel().preloadWithdrawAd();
                    // Passes the level id, the raw level, and the derived cash amount, 3.0 in the
                    // example above.
                    showRewardDialog(item.getLevelId(), item.getLevel(), withdrawAmount);
                }
            }
        }
    }

    /**
     * Releases the ads held by the ads channel; onDestroyView calls it so ads do not outlive the
     * view.
     */
    public final void releaseResources() {
        Channels.getAdsChannel().releaseBanner();
        Channels.getAdsChannel().releaseNative();
        Channels.getAdsChannel().releaseBanner();
        Channels.getAdsChannel().releaseInterstitial();
        Channels.getAdsChannel().releaseRewardVideo();
    }

    /**
     * Builds a non-cancelable tip popup anchored to the get-coins button. Its onShow logs an
     * event, marks onboarding completed so onViewCreated does not show it again, and preloads an
     * ad. Taps go to onTipPopupClick and dismissal to onTipPopupDismiss. It is shown only while an
     * activity is attached.
     */
    private static void showTipPopup(TextView anchorView, WithdrawFragment fragment) {
        PopupBuilder builder = new PopupBuilder();
        builder.setTarget(anchorView);
        builder.setDuration(200);
        builder.setOffset(20);
        builder.setCancelable(false);
        builder.setListener(new PopupBuilder.Listener() {
            @Override
            public void onShow() {
                ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null,
                        null, null, null, null, 2046, null);
                SessionSettings.INSTANCE.markOnboardingCompleted();
                Channels.getAdsChannel().preloadAd();
            }

            @Override
            public void onDismiss() {}
        });
        builder.setLoadingPage(new SmallBounceLoadingFooter());
        SessionTracker popupHandle = builder.build();
        // popupHandle is captured so the click handler can dismiss this exact popup.
        popupHandle.setOnAnchorClick((clickedView, closeView) ->
                onTipPopupClick(popupHandle, fragment, clickedView, closeView));
        popupHandle.setOnDismiss(WithdrawFragment::onTipPopupDismiss);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            popupHandle.show(activity);
        }
    }

    /**
     * A tap on the anchor logs an event, dismisses, schedules the guide popup and opens the reward
     * task. A tap on close logs an event, dismisses, and schedules the guide only if it has not
     * been marked as shown. If both views are null, nothing happens.
     */
    private static void onTipPopupClick(SessionTracker popupHandle, WithdrawFragment fragment, View clickedView,
            View closeView) {
        if (clickedView != null) {
            ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 131070, null);
            popupHandle.dismiss();
            fragment.checkRewardDialog();
            fragment.openCoinChannel();
        } else if (closeView != null) {
            ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 131070, null);
            popupHandle.dismiss();
            if (!SessionSettings.INSTANCE.getAddedTimerEvent()) {
                fragment.checkRewardDialog();
            }
        }
    }

    private static void onTipPopupDismiss() {
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 131070, null);
    }

    private void onRetryClick() {
        openCoinChannel();
    }

    /**
     * Uses the child fragment manager, so the info dialog is tied to this fragment.
     */
    private void onInfoClick() {
        InfoDialogFragment infoFragment = new InfoDialogFragment();
        infoFragment.show(getChildFragmentManager(), StringTable.decode(""));
    }

    /**
     * Navigates through ARouter to a path read from StringTable.
     */
    private static void openRoute() {
        ARouter.getInstance().build(StringTable.decode(""))
                .navigation();
    }

    /**
     * After 200 ms, builds a non-cancelable guide popup anchored to the adapter's footer view. It
     * does nothing if there is no adapter or no footer. InfoDismissListener marks the popup as
     * shown once it appears.
     */
    public final void checkRewardDialog() {
        HandlerUtilsKt.runDelayed$default(this, 200L, null, () -> {
            PercentRewardAdapter rewardAdapter = adapter;
            if (rewardAdapter != null) {
                View footer = rewardAdapter.getFooterView();
                if (footer != null) {
                    PopupBuilder builder = new PopupBuilder();
                    builder.setTarget(footer);
                    builder.setDuration(200);
                    builder.setOffset(20);
                    builder.setCancelable(false);
                    builder.setListener(new InfoDismissListener());
                    builder.setLoadingPage(new BounceLoadingFooter());
                    SessionTracker popupHandle = builder.build();
                    popupHandle.setOnAnchorClick((clickedView, closeView) ->
                            onGuidePopupClick(this, popupHandle, clickedView, closeView));
                    popupHandle.setOnDismiss(WithdrawFragment::onGuidePopupDismiss);
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        popupHandle.show(activity);
                    }
                }
            }
            return Unit.INSTANCE;
        }, 2, null);
    }

    /**
     * A tap on the anchor logs an event and then withdraws the first list item unless the list is
     * empty. A tap on close only logs an event. Either way the popup is dismissed. If both views
     * are null, the method returns and the popup stays open.
     */
    private static void onGuidePopupClick(WithdrawFragment fragment, SessionTracker popupHandle, View clickedView,
            View closeView) {
        if (clickedView != null) {
            ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 131070, null);
            BaseQuickAdapter rewardAdapter = fragment.adapter;
            boolean empty = rewardAdapter != null && rewardAdapter.getData() != null
                    && rewardAdapter.getData().size() == 0;
            if (!empty) {
                fragment.onWithdrawItemClick((WithdrawItem) fragment.adapter.getData().get(0));
            }
        } else {
            if (closeView == null) {
                return;
            }
            ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 131070, null);
        }
        popupHandle.dismiss();
    }

    private static void onGuidePopupDismiss() {
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 131070, null);
    }

    public final WalletViewModel getViewModel() {
        return (WalletViewModel) viewModelLazy.getValue();
    }

    /**
     * Creates the overlay ad view and attaches it. The view is kept in contentView, which
     * launchPage shows later.
     */
    public final void bindAdView() {
        contentView = Channels.getAdsChannel().createAdView(getContext());
        Channels.getAdsChannel().attachOverlay(getContext(), getActivity(), contentView);
    }

    /**
     * Returns the cached view if present, otherwise looks it up under the root view. Only found
     * views are cached, so a missing id is searched for again on the next call. It returns null
     * when the fragment has no view or the id is absent.
     */
    public View getCachedView(int viewId) {
        Map<Integer, View> map = viewCache;
        View view = map.get(viewId);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(viewId);
                if (view != null) {
                    map.put(viewId, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * Must run when the view is destroyed; otherwise views from the old hierarchy would be
     * returned for the new one.
     */
    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Shows the coin channel's withdraw dialog for the cash amount. The first callback receives
     * the dialog and starts the withdraw video; the second calls onRewardProgress. It does nothing
     * while detached.
     */
    public final void showRewardDialog(int levelId, int amount, double cash) {
        Context context = getContext();
        if (context != null) {
            Channels.getCoinChannel().showWithdrawDialog(context, cash, (Dialog dialog) -> {
                requestReward(dialog, levelId, amount, cash);
                return Unit.INSTANCE;
            }, () -> {
                onRewardProgress(levelId, amount, cash);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Allows one submission at a time: requesting is set before the call and cleared in the result
     * callback. On success the data reloads, and the observer then rebinds the list and balances.
     */
    public final void submitReward(int levelId, int amount, double cash, String extra) {
        if (requesting) {
            return;
        }
        requesting = true;
        Channels.getMineChannel().submitWithdraw(getContext(), levelId, amount, cash, extra, (Boolean success) -> {
            requesting = false;
            if (success) {
                getViewModel().loadData();
            }
            return Unit.INSTANCE;
        });
    }

    public final void setOnDismissCallback(Function0<Unit> callback) {
        onDismissCallback = callback;
    }

    /**
     * Only a ValueOutcome changes state. Its value becomes withdrawEntity if it is a
     * WithdrawEntity; any other value stores null, and bindWithdrawData then leaves the views
     * unchanged. All other outcomes are ignored.
     */
    public final void onOutcome(Outcome outcome) {
        if (!(outcome instanceof Outcome.NoneOutcome)
                && !(outcome instanceof Outcome.PlaceholderOutcome)
                && !(outcome instanceof Outcome.BooleanOutcome)
                && outcome instanceof Outcome.ValueOutcome) {
            Object value = ((Outcome.ValueOutcome) outcome).getValue();
            WithdrawEntity entity;
            if (value instanceof WithdrawEntity) {
                entity = (WithdrawEntity) value;
            } else {
                entity = null;
            }
            withdrawEntity = entity;
            bindWithdrawData(entity);
        }
    }

    /**
     * Without a network connection it returns and the given dialog stays open. Otherwise it shows
     * the reused loading dialog and plays the double-reward video; VerifyCallback later closes
     * both dialogs.
     */
    public final void startSignIn(Dialog dialog) {
        if (!Channels.getHomeChannel().isNetworkConnected(getContext())) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            TextDialog signDialog = loadingDialog;
            if (signDialog == null) {
                signDialog = new TextDialog(activity, null, null, 6, null);
            }
            loadingDialog = signDialog;
            signDialog.show();
            Channels.getAdsChannel().showDoubleRewardVideo(activity, new VerifyCallback(dialog, this));
        }
    }

    /**
     * While detached nothing is shown, and the withdraw dialog stays open.
     */
    public final void requestReward(Dialog dialog, int levelId, int amount, double cash) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Channels.getAdsChannel().showWithdrawRewardVideo(activity,
                    new WithdrawDialogListener(dialog, this, levelId, amount, cash));
        }
    }

    /**
     * Requests a coin reward for the entry point. CoinRequestTask then parses the ad's amount text
     * and completes the coin task.
     */
    public final void startCoinChannel(Context context, String amount, String extra, AdSlot entryPoint) {
        ICoinChannel.DefaultImpls.requestCoinReward$default(Channels.getCoinChannel(), context, entryPoint, null,
                new CoinRequestTask(amount, extra), null, 20, null);
    }

    /**
     * A null entity leaves everything unchanged. Points come from the daily coin count and the
     * list from the entity's status; a null status passes null to setList. The balance shows the
     * raw total-coin text, and cash comes from UserData.getCash.
     */
    public final void bindWithdrawData(WithdrawEntity withdrawEntity) {
        if (withdrawEntity == null) {
            return;
        }
        TextView pointsView = (TextView) getCachedView(R.id.tv_points);
        if (pointsView != null) {
            pointsView.setText(String.format(getString(R.string.format_points),
                    String.valueOf(UserData.INSTANCE.getDailyCoin())));
        }
        String balance = UserData.INSTANCE.getTotalCoin();
        WithdrawStatus status = withdrawEntity.getStatus();
        List exchangeItems = status != null ? WithdrawItemMapper.toWithdrawItems(status) : null;
        BaseQuickAdapter rewardAdapter = adapter;
        if (rewardAdapter != null) {
            rewardAdapter.setList(exchangeItems);
        }
        // This schedules the guide popup on every bind while the flag is set, once the list has
        // just received its items.
        if (pendingRefresh2) {
            checkRewardDialog();
        }
        TextView balanceView = (TextView) getCachedView(R.id.tv_balance);
        if (balanceView != null) {
            balanceView.setText(balance);
        }
        TextView cashView = (TextView) getCachedView(R.id.tv_cash);
        if (cashView != null) {
            cashView.setText(String.format(getString(R.string.format_cash), UserData.INSTANCE.getCash()));
        }
    }

    /**
     * The VIP skip applies only when fromUserAction is true; otherwise the full-screen ad is shown
     * whenever an activity is attached.
     */
    public final void refreshBalance(boolean fromUserAction) {
        if (fromUserAction && Channels.getHomeChannel().isVipUser()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Channels.getAdsChannel().showFullScreenAd(activity, null);
        }
    }

    /**
     * Refreshes the same three views as bindWithdrawData, but leaves the list alone.
     */
    public final void refreshBalanceViews() {
        TextView pointsView = (TextView) getCachedView(R.id.tv_points);
        if (pointsView != null) {
            pointsView.setText(String.format(getString(R.string.format_points),
                    String.valueOf(UserData.INSTANCE.getDailyCoin())));
        }
        TextView balanceView = (TextView) getCachedView(R.id.tv_balance);
        if (balanceView != null) {
            balanceView.setText(UserData.INSTANCE.getTotalCoin());
        }
        TextView cashView = (TextView) getCachedView(R.id.tv_cash);
        if (cashView != null) {
            // Here cash is computed from coins rather than read from getCash: total "2500" at rate
            // 1000 shows 2.5 through format_cash.
            cashView.setText(String.format(getString(R.string.format_cash),
                    Double.parseDouble(UserData.INSTANCE.getTotalCoin()) / UserData.INSTANCE.getCoinRate()));
        }
    }

    /**
     * Shows the overlay for the view that bindAdView stored; contentView is null until bindAdView
     * has run.
     */
    public final void launchPage() {
        Channels.getAdsChannel().showOverlay(getActivity(), contentView);
    }

    public final void playEntranceAnimation() {
        TextView anchorView = (TextView) getCachedView(R.id.tv_get_coins);
        if (anchorView != null) {
            // Posting defers the popup to the anchor's message queue, so it is built after the
            // current view setup has finished.
            anchorView.post(() -> showTipPopup(anchorView, this));
        }
    }

    /**
     * Opens the reward task for WITHDRAW_TASK. AmountCallback stores the task's amount and label
     * into the two holders, and ChannelInvoker later completes the coin task from them. On close,
     * an interstitial is shown if the home channel asks for one. showSignIn is forwarded to the
     * task.
     */
    public final void openCoinChannel() {
        Context context = getContext();
        if (context != null) {
            Ref.DoubleRef earnedCoins = new Ref.DoubleRef();
            Ref.ObjectRef<String> countdownSeconds = new Ref.ObjectRef<>();
            // The label starts as an empty string rather than null, so ChannelInvoker never sends
            // null if AmountCallback has not run.
            countdownSeconds.element = "";
            Function0<Unit> onClose = () -> {
                if (Channels.getHomeChannel().shouldShowInterstitial()) {
                    IHomeChannel.DefaultImpls.showInterstitial$default(Channels.getHomeChannel(),
                            requireAttachedActivity(), null, 2, null);
                }
                return Unit.INSTANCE;
            };
            IHomeChannel.DefaultImpls.showRewardTask$default(Channels.getHomeChannel(), context,
                    AdSlot.WITHDRAW_TASK, onClose,
                    new AmountCallback(earnedCoins, countdownSeconds),
                    new ChannelInvoker(earnedCoins, countdownSeconds), null, showSignIn, 32, null);
        }
    }

    public final void onRewardProgress(int levelId, int amount, double cash) {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
        // The bounce is cancelled before clearViewCache, because finding the button relies on the
        // cache or the view.
        TextView withdrawButton = (TextView) getCachedView(R.id.tv_withdraw);
        if (withdrawButton != null) {
            ViewBounceAnimator.cancel(withdrawButton);
        }
        EventBus.getDefault().unregister(this);
        // Cleared last, because the lookup above still needs the cached views.
        clearViewCache();
    }

    /**
     * EventBus calls this on the main thread for each posted UserData, and it refreshes the
     * points, balance and cash.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataUpdate(UserData event) {
        refreshBalanceViews();
    }
}
