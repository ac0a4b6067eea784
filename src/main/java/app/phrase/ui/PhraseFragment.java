/*
 * Shows a list of phrase items that comes from a lazily created PhraseViewModel. handleState turns
 * the model's loading, empty, flag and data states into a loading dialog, toasts, adapter updates
 * and a scroll. A main-looper MessageHandler drives periodic refresh: updateList and
 * scheduleRefresh post message 1 after a delay, and onPause and onInvisible pause the model and
 * remove every pending message. Tapping an item either navigates through ARouter for item type 1
 * or plays a rewarded ad, whose reward starts a coin request. PhraseResultEvent posts show an
 * interstitial ad, and by event type they reschedule refresh, set the user, or clear the model and
 * switch auto refresh off.
 */
package app.phrase.ui;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.alibaba.android.arouter.launcher.ARouter;

import app.base.data.livedata.LiveDataUtils;
import app.core.feature.injection.Injection;

import ui.fragment.BaseFragment;

import app.ui.decor.dialog.TextDialog;
import app.util.ToastDisplay;
import app.ads.text.base.StringTable;

import app.ads.bridge.ConfigManager;
import app.ads.bridge.Channels;
import app.ads.bridge.ConversionUtils;
import app.ads.api.callback.AdCallback;
import com.base.ad.model.entity.AdSlot;
import app.phrase.sdk.event.PhraseResultEvent;

import app.module.phrase.state.Result;
import app.module.phrase.state.Result.DataResult;
import app.module.phrase.state.Result.EmptyResult;
import app.module.phrase.state.Result.FlagResult;
import app.module.phrase.state.Result.LoadingResult;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.ads.IAdsChannel;
import com.weldeza.pharse.bean.PhraseBean;
import com.weldeza.pharse.bean.RoboUserBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 话术列表
 */
public final class PhraseFragment extends BaseFragment {

    /**
     * ViewModelLazy creates the model on the first getValue, using this fragment's own
     * ViewModelStore and a factory built from requireContext. It must not be read before the
     * fragment is attached.
     */
    public final Lazy<PhraseViewModel> viewModel;

    /**
     * Runs message 1 on the UI thread. Calling removeCallbacksAndMessages(null) in onPause,
     * onInvisible and onItemSelected drops every refresh that is still queued.
     */
    public final MessageHandler handler;

    /**
     * Created in onViewCreated only when it is still null, so a recreated view reuses it with its
     * click listener. The item decoration reads it to find the last position.
     */
    public PhraseAdapter adapter;

    public View adView;

    /**
     * One loading dialog that is reused. It is created on the first showLoadingDialog and
     * dismissed by empty, flag and data states.
     */
    public TextDialog textDialog;

    /**
     * While true, each updateList queues the next refresh, so data results keep a refresh loop
     * going. onPhraseResult sets it false for event type 2 and true for any other type.
     */
    public boolean autoRefresh;

    /**
     * Set when a rewarded ad errors or closes. onResume then refreshes once and clears it.
     */
    public boolean resumeRefresh;

    /**
     * A click on the hint view invokes it only when it is non-null.
     */
    public Function0<Unit> onRetryAction;
    /**
     * Maps a view id to the view found under getView(). onDestroyView clears it so that views from
     * an old hierarchy are not returned.
     */
    public Map<Integer, View> viewCache12 = new LinkedHashMap();

    public PhraseFragment() {
        // Builds the factory from requireContext, which throws IllegalStateException if the
        // fragment is not attached when the view model is first read.
        final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                Injection viewModelFactoryInstance = Injection.INSTANCE;
                Context requireContext = PhraseFragment.this.requireContext();
                return viewModelFactoryInstance.createViewModelFactory(requireContext);
            }
        }
        Function0<ViewModelProvider.Factory> function0 = new FactoryProducer();
        Function0 function02 = new FragmentProvider(this);
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(PhraseViewModel.class), new ViewModelStoreProvider(function02), function0);
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new MessageHandler(this, mainLooper);
        // Starts enabled, so the first data result already schedules a refresh.
        this.autoRefresh = true;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.layoutHeader;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    public final PhraseViewModel getViewModel() {
        return (PhraseViewModel) this.viewModel.getValue();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        getViewModel().pause();
        // Removing the queued messages together with pausing the model keeps a pending message 1
        // from restarting refresh while the fragment is hidden.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the refresh, so a closed or failed ad gives exactly one
        // refresh on return.
        if (this.resumeRefresh) {
            this.resumeRefresh = false;
            getViewModel().refresh();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        getViewModel().refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        getViewModel().pause();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // paired with the unregister of onDestroyView
        EventBus.getDefault().register(this);
        FrameLayout hintView = (FrameLayout) findCachedView(ViewIds.hintView);
        if (hintView != null) {
            hintView.setOnClickListener(v -> onRetryClicked(PhraseFragment.this, v));
        }
        // The list RecyclerView is the view found under ViewIds.emptyView. It gets the spacing
        // decoration and the adapter.
        RecyclerView emptyView = (RecyclerView) findCachedView(ViewIds.emptyView);
        if (emptyView != null) {
            emptyView.addItemDecoration(
                    new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            // Example with 5 items: position 0 gets no top offset, positions 1 to
                            // 3 get 25 dp on top, and position 4 gets 25 dp on top and 50 dp
                            // below. A single item is both first and last, so it gets 25 dp on top
                            // and 50 dp below.
                            int position = parent.getChildAdapterPosition(view);
                            PhraseAdapter adapter = PhraseFragment.this.adapter;
                            // the last item also gets a bottom margin
                            if (adapter != null && position + 1 == adapter.getItemCount()) {
                                outRect.top = ConversionUtils.dpToPx(25);
                                outRect.bottom = ConversionUtils.dpToPx(50);
                                return;
                            }
                            if (position != 0) {
                                outRect.top = ConversionUtils.dpToPx(25);
                            }
                        }
                    });
            PhraseAdapter adapter = PhraseFragment.this.adapter;
            if (adapter == null) {
                adapter = new PhraseAdapter();
                adapter.setOnItemClickListener(
                        (adapterView, view2, i) -> onItemClicked(PhraseFragment.this, adapterView, view2, i));
                PhraseFragment.this.adapter = adapter;
            }
            emptyView.setAdapter(adapter);
        }
        final class StateObserver extends Lambda implements Function1 {
            public StateObserver() {
                super(1);
            }

            public final void onState(Result state) {
                handleStateOf(PhraseFragment.this, state);
            }

            @Override
            public Object invoke(Object p1) {
                this.onState((Result) p1);
                return Unit.INSTANCE;
            }
        }
        // Each new state goes through StateObserver and handleStateOf to handleState, with this
        // fragment as the lifecycle owner.
        Function1 function1 = new StateObserver();
        LiveDataUtils.observe(this, getViewModel().getState(), function1);
        getViewModel().start();
        ConfigManager.logEvent$default(StringTable.lookup(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    /**
     * Picks a branch by result type. LoadingResult shows the loading dialog. EmptyResult dismisses
     * the dialog and toasts stringHint. FlagResult dismisses the dialog and toasts stringConfirm
     * only when its flag is false. DataResult dismisses the dialog, fills the list and then
     * scrolls. Any other type is ignored.
     */
    public final void handleState(Result state) {
        if (state instanceof LoadingResult) {
            showLoadingDialog();
            return;
        }
        if (state instanceof EmptyResult) {
            TextDialog textDialog = this.textDialog;
            if (textDialog != null) {
                textDialog.dismiss();
            }
            Activity activity = getActivity();
            showToast(activity != null ? activity.getString(StringIds.stringHint) : null);
            return;
        }
        if (!(state instanceof FlagResult)) {
            if (state instanceof DataResult) {
                TextDialog textDialog2 = this.textDialog;
                if (textDialog2 != null) {
                    textDialog2.dismiss();
                }
                Object data = ((DataResult) state).getValue();
                // A payload that is not a List becomes null, so the adapter update is skipped
                // instead of failing on the cast.
                if (!(data instanceof List)) {
                    data = null;
                }
                List<PhraseBean> list = (List) data;
                if (list != null) {
                    updateList(list);
                }
                RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.emptyView);
                if (recyclerView != null) {
                    // Posting defers the scroll until after the current message, when the adapter
                    // already holds the new list.
                    recyclerView.post(() -> dispatchState(PhraseFragment.this, state));
                    return;
                }
                return;
            }
            return;
        }
        TextDialog textDialog3 = this.textDialog;
        if (textDialog3 != null) {
            textDialog3.dismiss();
        }
        FlagResult errorResult = (FlagResult) state;
        if (errorResult.getFlag()) {
            return;
        }
        Activity activity2 = getActivity();
        showToast(activity2 != null ? activity2.getString(StringIds.stringConfirm) : null);
    }

    /**
     * Drops the message when it is null, when there is no activity, or when the fragment is
     * detached or not added, so states that arrive late show nothing.
     */
    public final void showToast(String msg) {
        Activity activity;
        if (msg == null || (activity = getActivity()) == null) {
            return;
        }
        if (isDetached() || !isAdded()) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        ToastDisplay.showMessage(activity, msg, 0);
    }

    public final void releaseAdView() {
        Channels.getAdsChannel().releaseOverlay();
    }

    /**
     * A refresh level above 1 waits 10000 ms and any lower level waits 3000 ms. For example, level
     * 2 gives 10000 ms and level 1 gives 3000 ms.
     */
    public final void scheduleRefresh() {
        long userId = RemoteConfig.INSTANCE.getRefreshLevel() > 1 ? 10000 : 3000;
        handler.sendEmptyMessageDelayed(1, userId);
    }

    /**
     * Makes a new ad view, stores it in adView and attaches it as an overlay. The ad callbacks
     * call this on onReset.
     */
    public final void loadAdView() {
        IAdsChannel instance = Channels.getAdsChannel();
        Context context = getContext();
        adView = instance.createAdView(context);
        Context context2 = getContext();
        Activity activity = getActivity();
        Channels.getAdsChannel().attachOverlay(context2, activity, adView);
    }

    /**
     * Returns without showing anything unless the fragment is added and not detached and its
     * activity is neither destroyed nor finishing.
     */
    public final void showRewardAd() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (isDetached() || !isAdded()) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        ConfigManager.logEvent$default(StringTable.lookup(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        // This dialog is local and separate from textDialog. It is dismissed in onError and
        // onClose.
        TextDialog loadingDialog = new TextDialog(activity, null, null, 6, null);
        loadingDialog.show();
        Channels.getAdsChannel().showRewardAd(activity, new AdCallback() {

            @Override
            public void onReward(String amount, String extra) {
                super.onReward(amount, extra);
                // The reward comes after the ad, so the fragment and activity are checked again
                // before the coin request. RetryRefresh and CoinRewardAction are passed to that
                // request as its two callbacks.
                if (isDetached() || !isAdded()) {
                    return;
                }
                if (activity.isDestroyed()) {
                    return;
                }
                if (activity.isFinishing()) {
                    return;
                }
                // mask 16: the argument passed as null takes its default value
                ICoinChannel.DefaultImpls.requestCoinReward$default(
                        Channels.getCoinChannel(),
                        activity,
                        AdSlot.DEFAULT_SCENE,
                        new RetryRefresh(PhraseFragment.this),
                        new CoinRewardAction(amount, extra),
                        null,
                        16,
                        null
                );
                releaseAdView();
            }

            @Override
            public void onReset() {
                super.onReset();
                loadAdView();
            }

            @Override
            public void onError() {
                super.onError();
                loadingDialog.dismiss();
                resumeRefresh = true;
                // Releasing the overlay here and in onClose removes the ad view attached by
                // loadAdView.
                releaseAdView();
            }

            @Override
            public void onClose() {
                super.onClose();
                loadingDialog.dismiss();
                resumeRefresh = true;
                releaseAdView();
            }
        });
    }

    /**
     * Here a refresh level of 1 or above waits 10000 ms and anything below 1 waits 3000 ms. The
     * list is set first, and the next message 1 is queued only while autoRefresh is true.
     */
    public final void updateList(List<PhraseBean> list) {
        long level = RemoteConfig.INSTANCE.getRefreshLevel() >= 1 ? 10000 : 3000;
        PhraseAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setList(list);
        }
        long intervals = level;
        if (autoRefresh) {
            handler.sendEmptyMessageDelayed(1, intervals);
        }
    }

    /**
     * Returns when there is no live, attached activity. Otherwise it shows the single textDialog,
     * so repeated loading states do not stack dialogs.
     */
    public final void showLoadingDialog() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (isDetached() || !isAdded()) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        if (activity.isDestroyed()) {
            return;
        }
        TextDialog textDialog = this.textDialog;
        if (textDialog == null) {
            this.textDialog = textDialog = new TextDialog(activity, null, null, 6, null);
        }
        textDialog.show();
    }

    /**
     * Clears queued refreshes first. An item of type 1 navigates through ARouter with its position
     * as an int extra. Any other type, or a missing item or adapter, shows a rewarded ad.
     */
    public final void onItemSelected(int position) {
        handler.removeCallbacksAndMessages(null);
        PhraseAdapter adapter = this.adapter;
        PhraseBean item = adapter != null ? (PhraseBean) adapter.getItem(position) : null;
        boolean isVip = false;
        if (item != null && item.getItemType() == 1) {
            isVip = true;
        }
        if (isVip) {
            ConfigManager.logEvent$default(StringTable.lookup(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            ARouter.getInstance()
                    .build(StringTable.lookup(""))
                    .withInt(StringTable.lookup(""), position)
                    .navigation();
        } else {
            showRewardAd();
        }
    }

    /**
     * Negative positions are ignored. Nothing scrolls once the fragment is detached or not added,
     * or its activity is finishing or destroyed. When smooth is true it animates, and otherwise it
     * jumps.
     */
    public final void scrollToPosition(int position, boolean smooth) {
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.emptyView);
        if (recyclerView == null) {
            return;
        }
        if (isAdded() && !isDetached()) {
            Activity activity = getActivity();
            if (activity == null || !activity.isFinishing()) {
                Activity activity2 = getActivity();
                if (activity2 == null || !activity2.isDestroyed()) {
                    if (smooth) {
                        if (position >= 0) {
                            recyclerView.smoothScrollToPosition(position);
                        }
                    } else if (position >= 0) {
                        recyclerView.scrollToPosition(position);
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread. Every event first shows an interstitial ad when an activity exists,
     * and its reward releases the overlay and schedules a refresh.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onPhraseResult(PhraseResultEvent event) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Channels.getAdsChannel().showInterstitialAd(activity, new AdCallback() {

                @Override
                public void onReward(String amount, String extra) {
                    super.onReward(amount, extra);
                    releaseAdView();
                    scheduleRefresh();
                }

                @Override
                public void onReset() {
                    super.onReset();
                    loadAdView();
                }

                @Override
                public void onError() {
                    super.onError();
                    releaseAdView();
                }

                @Override
                public void onClose() {
                    super.onClose();
                    releaseAdView();
                }
            });
        }
        // Only type 2 turns auto refresh off. Every other type, including unknown ones, turns it
        // back on.
        autoRefresh = event.getType() != 2;
        // Type 0 schedules a refresh, type 1 sets the user from the event's id, nickname and
        // avatar, and type 2 clears the model. Other types only update autoRefresh.
        switch (event.getType()) {
            case 0:
                scheduleRefresh();
                break;
            case 1:
                ConfigManager.logEvent$default(StringTable.lookup(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                getViewModel().setUser(event.getUserId(), new RoboUserBean(event.getNickname(), event.getAvatar()));
                break;
            case 2:
                getViewModel().clear();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters so that no event reaches a fragment without views, then releases the ads
        // channel and empties the view cache.
        EventBus.getDefault().unregister(this);
        Channels.getAdsChannel().release();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache12.clear();
    }

    /**
     * Returns the cached view when present. Otherwise it searches getView() and caches the view
     * only if it is found. It returns null when there is no view or no match, so a miss is
     * searched for again on the next call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache12;
        View view = map.get(id);
        if (view == null) {
            View view3 = getView();
            if (view3 != null) {
                view = view3.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * These static accessors give MessageHandler, RetryRefresh and the listeners above access to
     * the fragment's members.
     */
    public static final PhraseAdapter getAdapterOf(PhraseFragment this$0) {
        return this$0.adapter;
    }

    public static final void loadAdViewOf(PhraseFragment this$0) {
        this$0.loadAdView();
    }

    public static final void scheduleRefreshOf(PhraseFragment this$0) {
        this$0.scheduleRefresh();
    }

    public static final void handleStateOf(PhraseFragment this$0, Result state) {
        this$0.handleState(state);
    }

    public static final void setResumeRefreshOf(PhraseFragment this$0, boolean resumeRefresh) {
        this$0.resumeRefresh = resumeRefresh;
    }

    public static final PhraseViewModel getViewModelOf(PhraseFragment this$0) {
        return this$0.getViewModel();
    }

    public static final void releaseAdViewOf(PhraseFragment this$0) {
        this$0.releaseAdView();
    }

    public static final MessageHandler getHandlerOf(PhraseFragment this$0) {
        return this$0.handler;
    }

    /**
     * Called only from the DataResult branch of handleState, so both casts hold. The result's code
     * is the target position, and isRetryable chooses a smooth scroll.
     */
    public static final void dispatchState(
            PhraseFragment this$0,
            Result state) {
        this$0.scrollToPosition(((DataResult) state).getCode(), ((DataResult) state).isRetryable());
    }

    public static final void onRetryClicked(
            PhraseFragment this$0,
            View view) {
        Function0 function0 = this$0.onRetryAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Ignores the adapter and the view and passes only the position on.
     */
    public static final void onItemClicked(
            PhraseFragment this$0,
            BaseQuickAdapter adapterView,
            View $noName_1,
            int position) {
        this$0.onItemSelected(position);
    }
}
