package app.ui.loadingfooter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import app.ads.bridge.ConfigManager;
import com.app.bridge.ChannelHub;
import com.app.bridge.callback.ChannelCallback;
import com.app.bridge.data.AdEvents;
import com.app.bridge.data.entry.EntryPoint;
import com.app.bridge.lifecycle.activity.ActivityStack;
import app.base.data.livedata.LiveDataUtils;
import com.app.core.viewmodel.ViewModelFactoryHolder;
import ui.animation.ViewBounceAnimator;
import com.app.ui.common.decor.dialog.LoadingDialog;
import app.ui.decor.dialog.SizedDialog;
import ui.fragment.LazyFragment;
import com.app.ui.common.popup.PopupBuilder;
import com.app.ui.common.popup.PopupHandle;
import app.ads.text.base.StringTable;
import com.app.ui.util.ToastUtils;
import com.app.ui.wallet.R;
import com.app.ui.wallet.SessionSettings;
import com.app.ui.wallet.model.Outcome;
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
import androidx.fragment.app.FragmentViewModelLazyKt;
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
    public WithdrawEntity withdrawEntity;
    public View contentView;
    public PercentRewardAdapter adapter;
    public boolean requesting;
    public Function0<Unit> onDismissCallback;
    public boolean showSignIn;
    public LoadingDialog loadingDialog;
    public LoadingDialog progressDialog;
    public boolean pendingRefresh2;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final Lazy viewModelLazy;

    public WithdrawFragment() {
        super();
        Function0<ViewModelProvider.Factory> factoryProducer = () -> {
            Context context = requireContext();
            return ViewModelFactoryHolder.INSTANCE.createViewModelFactory(context);
        };
        FragmentProvider ownerProducer = new FragmentProvider(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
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
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null,
                null, null, null, 2046, null);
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
            PercentRewardAdapter rewardAdapter = new PercentRewardAdapter(checked -> {
                showSignIn = checked;
                return Unit.INSTANCE;
            });
            adapter = rewardAdapter;
            rewardAdapter.setOnItemChildClickListener((baseAdapter, itemView, position) -> {
                if (AdEvents.Companion.getTotalPoints() <= 0) {
                    Context context = itemView.getContext();
                    String message = getString(R.string.toast_points_not_enough);
                    ToastUtils.show(context, message, 0);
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
        if (!SessionSettings.INSTANCE.getOnboardingCompleted()) {
            playEntranceAnimation();
        } else if (!SessionSettings.INSTANCE.getAddedTimerEvent()) {
            pendingRefresh2 = true;
        }
        EventBus.getDefault().register(this);
        LiveDataUtils.observe(this, getViewModel().getRedPackageData(), (Outcome outcome) -> {
            onOutcome(outcome);
            return Unit.INSTANCE;
        });
        getViewModel().loadData();
        HandlerUtilsKt.runDelayed$default(this, 300L, null, () -> {
            TextView withdrawButton = (TextView) getCachedView(R.id.tv_withdraw);
            if (withdrawButton != null) {
                ViewBounceAnimator.bounce$default(withdrawButton, 0L, null, 3, null);
            }
            return Unit.INSTANCE;
        }, 2, null);
    }

    public final void requestWithdraw() {
        if (!ChannelHub.getHomeChannel().isNetworkConnected(getContext())) {
            return;
        }
        Context context = getContext();
        if (context != null) {
            LoadingDialog dialog = progressDialog;
            if (dialog == null) {
                dialog = new LoadingDialog(context, null, null, 6, null);
            }
            progressDialog = dialog;
            dialog.show();
        }
        ChannelHub.getAdChannel().showRewardVideo(getActivity(), new ChannelCallback() {
            @Override
            public void onRewardVerify(String amount, String extra) {
                super.onRewardVerify(amount, extra);
                Context ctx = WithdrawFragment.this.getContext();
                if (ctx != null) {
                    startCoinChannel(ctx, amount, extra, EntryPoint.WITHDRAW_REWARD);
                }
                launchPage();
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                SizedDialog dialog = progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                bindAdView();
            }
        });
    }

    private void onBackClick() {
        if (showSignIn) {
            ChannelHub.getAdChannel().showInterstitialAd(ActivityStack.getInstance()
                    .getActivity(ChannelHub.getHomeChannel().getMainActivityClass()), null);
        }
        Function0<Unit> callback = onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void onWithdrawItemClick(WithdrawItem item) {
        if (withdrawEntity != null) {
            int coinRate = AdEvents.Companion.getCoinRate();
            double totalBalance = Double.parseDouble(AdEvents.Companion.getCoinBalance()) / coinRate;
            double withdrawAmount = item.getAmount() / 100.0;
            Context context = getContext();
            if (context != null) {
                if (totalBalance < withdrawAmount) {
                    ChannelHub.getAdChannel().preloadRewardAd();
                    ChannelHub.getAdChannel().preloadInterstitialAd();
                    ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null,
                            null, null, null, null, 2046, null);
                    ChannelHub.getCoinChannel().showNotEnoughDialog(context, new RefreshAction(this),
                            new DialogFunction(this));
                } else {
                    ChannelHub.getAdChannel().preloadWithdrawAd();
                    showRewardDialog(item.getLevelId(), item.getAmount(), withdrawAmount);
                }
            }
        }
    }

    public final void releaseResources() {
        ChannelHub.getAdChannel().releaseBanner();
        ChannelHub.getAdChannel().releaseNative();
        ChannelHub.getAdChannel().releaseBanner();
        ChannelHub.getAdChannel().releaseInterstitial();
        ChannelHub.getAdChannel().releaseRewardVideo();
    }

    private static void showTipPopup(TextView anchorView, WithdrawFragment fragment) {
        PopupBuilder builder = new PopupBuilder();
        builder.anchorView(anchorView);
        builder.gravity(200);
        builder.alignOffset(20);
        builder.ignoreWindowInsets(false);
        builder.listener(new PopupBuilder.PopupListener() {
            @Override
            public void onShow() {
                ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null,
                        null, null, null, null, 2046, null);
                SessionSettings.INSTANCE.markOnboardingCompleted();
                ChannelHub.getAdChannel().preloadAd();
            }

            @Override
            public void onDismiss() {}
        });
        builder.trangle(new SmallBounceLoadingFooter());
        PopupHandle popupHandle = builder.build();
        popupHandle.setOnViewClickListener((clickedView, closeView) ->
                onTipPopupClick(popupHandle, fragment, clickedView, closeView));
        popupHandle.setOnDismissListener(WithdrawFragment::onTipPopupDismiss);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            popupHandle.show(activity);
        }
    }

    private static void onTipPopupClick(PopupHandle popupHandle, WithdrawFragment fragment, View clickedView,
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

    private void onInfoClick() {
        InfoDialogFragment infoFragment = new InfoDialogFragment();
        infoFragment.show(getChildFragmentManager(), StringTable.decode(""));
    }

    private static void openRoute() {
        ARouter.getInstance().build(StringTable.decode(""))
                .navigation();
    }

    public final void checkRewardDialog() {
        HandlerUtilsKt.runDelayed$default(this, 200L, null, () -> {
            PercentRewardAdapter rewardAdapter = adapter;
            if (rewardAdapter != null) {
                View footer = rewardAdapter.footerView();
                if (footer != null) {
                    PopupBuilder builder = new PopupBuilder();
                    builder.anchorView(footer);
                    builder.gravity(200);
                    builder.alignOffset(20);
                    builder.ignoreWindowInsets(false);
                    builder.listener(new InfoDismissListener());
                    builder.trangle(new BounceLoadingFooter());
                    PopupHandle popupHandle = builder.build();
                    popupHandle.setOnViewClickListener((clickedView, closeView) ->
                            onGuidePopupClick(this, popupHandle, clickedView, closeView));
                    popupHandle.setOnDismissListener(WithdrawFragment::onGuidePopupDismiss);
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        popupHandle.show(activity);
                    }
                }
            }
            return Unit.INSTANCE;
        }, 2, null);
    }

    private static void onGuidePopupClick(WithdrawFragment fragment, PopupHandle popupHandle, View clickedView,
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

    public final void bindAdView() {
        contentView = ChannelHub.getAdChannel().createAdView(getContext());
        ChannelHub.getAdChannel().attachOverlay(getContext(), getActivity(), contentView);
    }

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

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    public final void showRewardDialog(int levelId, int amount, double cash) {
        Context context = getContext();
        if (context != null) {
            ChannelHub.getCoinChannel().showWithdrawDialog(context, cash, (Dialog dialog) -> {
                requestReward(dialog, levelId, amount, cash);
                return Unit.INSTANCE;
            }, () -> {
                onRewardProgress(levelId, amount, cash);
                return Unit.INSTANCE;
            });
        }
    }

    public final void submitReward(int levelId, int amount, double cash, String extra) {
        if (requesting) {
            return;
        }
        requesting = true;
        ChannelHub.getMineChannel().submitWithdraw(getContext(), levelId, amount, cash, extra, (Boolean success) -> {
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

    public final void onOutcome(Outcome outcome) {
        if (!(outcome instanceof Outcome.NoneOutcome)
                && !(outcome instanceof Outcome.PlaceholderOutcome)
                && !(outcome instanceof Outcome.FailedOutcome)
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

    public final void startSignIn(Dialog dialog) {
        if (!ChannelHub.getHomeChannel().isNetworkConnected(getContext())) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            LoadingDialog signDialog = loadingDialog;
            if (signDialog == null) {
                signDialog = new LoadingDialog(activity, null, null, 6, null);
            }
            loadingDialog = signDialog;
            signDialog.show();
            ChannelHub.getAdChannel().showDoubleRewardVideo(activity, new VerifyCallback(dialog, this));
        }
    }

    public final void requestReward(Dialog dialog, int levelId, int amount, double cash) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ChannelHub.getAdChannel().showWithdrawRewardVideo(activity,
                    new WithdrawDialogListener(dialog, this, levelId, amount, cash));
        }
    }

    public final void startCoinChannel(Context context, String amount, String extra, EntryPoint entryPoint) {
        ICoinChannel.DefaultImpls.requestCoinReward$default(ChannelHub.getCoinChannel(), context, entryPoint, null,
                new CoinRequestTask(amount, extra), null, 20, null);
    }

    public final void bindWithdrawData(WithdrawEntity withdrawEntity) {
        if (withdrawEntity == null) {
            return;
        }
        TextView pointsView = (TextView) getCachedView(R.id.tv_points);
        if (pointsView != null) {
            pointsView.setText(String.format(getString(R.string.format_points),
                    String.valueOf(AdEvents.Companion.getTotalPoints())));
        }
        String balance = AdEvents.Companion.getCoinBalance();
        WithdrawStatus status = withdrawEntity.getStatus();
        List exchangeItems = status != null ? WithdrawItemMapper.toItems(status) : null;
        BaseQuickAdapter rewardAdapter = adapter;
        if (rewardAdapter != null) {
            rewardAdapter.setList(exchangeItems);
        }
        if (pendingRefresh2) {
            checkRewardDialog();
        }
        TextView balanceView = (TextView) getCachedView(R.id.tv_balance);
        if (balanceView != null) {
            balanceView.setText(balance);
        }
        TextView cashView = (TextView) getCachedView(R.id.tv_cash);
        if (cashView != null) {
            cashView.setText(String.format(getString(R.string.format_cash), AdEvents.Companion.getCashAmount()));
        }
    }

    public final void refreshBalance(boolean fromUserAction) {
        if (fromUserAction && AdEvents.Companion.isAdFree()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ChannelHub.getAdChannel().showFullScreenAd(activity, null);
        }
    }

    public final void refreshBalanceViews() {
        TextView pointsView = (TextView) getCachedView(R.id.tv_points);
        if (pointsView != null) {
            pointsView.setText(String.format(getString(R.string.format_points),
                    String.valueOf(AdEvents.Companion.getTotalPoints())));
        }
        TextView balanceView = (TextView) getCachedView(R.id.tv_balance);
        if (balanceView != null) {
            balanceView.setText(AdEvents.Companion.getCoinBalance());
        }
        TextView cashView = (TextView) getCachedView(R.id.tv_cash);
        if (cashView != null) {
            cashView.setText(String.format(getString(R.string.format_cash),
                    Double.parseDouble(AdEvents.Companion.getCoinBalance()) / AdEvents.Companion.getCoinRate()));
        }
    }

    public final void launchPage() {
        ChannelHub.getAdChannel().showOverlay(getActivity(), contentView);
    }

    public final void playEntranceAnimation() {
        TextView anchorView = (TextView) getCachedView(R.id.tv_get_coins);
        if (anchorView != null) {
            anchorView.post(() -> showTipPopup(anchorView, this));
        }
    }

    public final void openCoinChannel() {
        Context context = getContext();
        if (context != null) {
            Ref.DoubleRef earnedCoins = new Ref.DoubleRef();
            Ref.ObjectRef<String> countdownSeconds = new Ref.ObjectRef<>();
            countdownSeconds.element = "";
            Function0<Unit> onClose = () -> {
                if (ChannelHub.getHomeChannel().shouldShowInterstitial()) {
                    IHomeChannel.DefaultImpls.showInterstitial$default(ChannelHub.getHomeChannel(),
                            getAttachedActivity(), null, 2, null);
                }
                return Unit.INSTANCE;
            };
            IHomeChannel.DefaultImpls.showRewardTask$default(ChannelHub.getHomeChannel(), context,
                    EntryPoint.WITHDRAW_TASK, onClose,
                    new AmountCallback(earnedCoins, countdownSeconds),
                    new ChannelInvoker(earnedCoins, countdownSeconds), null, showSignIn, 32, null);
        }
    }

    public final void onRewardProgress(int levelId, int amount, double cash) {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
        TextView withdrawButton = (TextView) getCachedView(R.id.tv_withdraw);
        if (withdrawButton != null) {
            ViewBounceAnimator.cancel(withdrawButton);
        }
        EventBus.getDefault().unregister(this);
        clearViewCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataUpdate(AdEvents event) {
        refreshBalanceViews();
    }
}
