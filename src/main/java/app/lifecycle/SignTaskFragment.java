/*
 * Runs a sign-in and coin screen: onViewCreated builds six day labels, starts the gift shake, adds
 * six hidden coin images, starts an hourly countdown, restores the stored balance and reads the
 * current status from a sticky broadcast, then binds clicks and observes task info from
 * HomeViewModel. onLazyLoad chains runCoinTask into runLevelTask; each shows a prompt or reward ad
 * and then calls completeTask on the coin channel. When a reward flow ends, applyAnchors works out
 * a flight path and sends message 0 to messageHandler, which flies one coin per message, 100 ms
 * apart. The expanded or collapsed state decides which layout shows, whether the icon frame
 * animation runs and whether coinBalance counts up toward 200. That balance is written to
 * DailyFlags.STATE on pause, on collapse and on reward. Every view lookup goes through the
 * findView cache, which is cleared in onDestroyView.
 */
package app.lifecycle;

import app.ads.countdown.RewardAdLauncher;
import app.ads.dialog.AdsDialogLauncher;
import app.walk.main.lifecycle.reward.RewardHelper;
import app.task.dialog.TaskDialogHelper;
import app.ui.loading.spinner.RetryLoadingPage;
import app.ui.loading.spinner.SpinnerLoadingPage;
import app.main.feature.lifecycle.prompt.dialog.PromptManager;
import app.coin.tasks.reward.BatteryHelper;
import app.coin.tasks.reward.TaskProgressCounter;
import app.ads.text.ui.widget.timer.CallbackCountDownTimer;
import app.ads.text.base.StringTable;
import app.ui.decor.dialog.TextDialog;
import ui.fragment.LazyFragment;
import app.ui.popup.PopupBuilder;
import app.ui.popup.SessionTracker;
import com.weldeza.stepcount.tools.HandlerUtilsKt;
import app.ads.bridge.ConfigManager;
import app.ads.bridge.Channels;
import app.ads.bridge.ConversionUtils;
import app.ads.api.callback.AdCallback;
import app.core.common.data.UserData;
import com.base.ad.model.entity.AdSlot;
import app.base.data.livedata.LiveDataUtils;
import app.core.feature.injection.Injection;
import app.ad.dialog.CallbackInvoker;
import app.ad.dialog.EmptyCallback;
import app.ui.loadingfooter.ViewModelStoreProvider;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import cn.iwgang.countdownview.CountdownView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldeza.bridge.coin.ICoinChannel;
import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.WithdrawBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gift icons, the exchange, entry, second-tab, withdraw and countdown views, and both expanded and
 * collapsed layouts all route into onClick, which picks an action by view id; the level icon has
 * its own listener.
 */
public final class SignTaskFragment extends LazyFragment implements View.OnClickListener {

    /**
     * Day labels built by initViewArray in day order. setLevel indexes into this list, so it must
     * exist before the first task info arrives; onViewCreated ensures this by building it before
     * the observer is bound.
     */
    public ArrayList<TextView> textViews;
    /**
     * Last state applied by updateExpandedState. A non-forced call redraws only when the new state
     * differs from this value.
     */
    public boolean isExpanded = false;
    /**
     * Counter value that animates toward 200. It is written to DailyFlags.STATE on pause, on
     * collapse and in the reward callback, and reset to 0 once a reward is granted.
     */
    public float coinBalance = 0f;
    /**
     * The what code, 99, used by applyAnchors and scheduleLevelUpdate. messageHandler ignores
     * messages with any other code.
     */
    public final int messageWhat = 99;
    public CallbackCountDownTimer countDownTimer;
    /**
     * Set by applyTaskInfo to true when states[2] is 0, and passed to RewardHelper.showDialog on
     * exchange.
     */
    public boolean isTaskDone = false;
    /**
     * Kept so the retry callback and the anchor-click handler of the expanded popup can dismiss
     * the popup that showExpandedPopup built.
     */
    public SessionTracker popup;
    /**
     * At most one counter animator is live, because animateNumber, the collapse path and the
     * reward callback each cancel it and drop the reference before replacing it.
     */
    public ValueAnimator coinAnimator;
    /**
     * Holds only the most recent flight: each flyCoin call overwrites it, so the cancel in
     * onDestroy reaches the last coin's set alone.
     */
    public AnimatorSet flyAnimatorSet;
    /**
     * True while the expanded popup is on screen; showPendingToasts logs an extra event while it
     * holds.
     */
    public boolean isSignTipShown = false;
    /**
     * Resolved on the first getHomeViewModel call, which needs an attached context because the
     * factory calls requireContext.
     */
    public final Lazy viewModelLazy;
    /**
     * Registered in initCoinBalance and unregistered in onDestroy.
     */
    public final BroadcastReceiver coinReceiver;
    /**
     * Sign level taken from states[3] of the task info and passed to RewardHelper.showDialog.
     */
    public int level = 0;
    /**
     * True while the first tip popup is showing; read by showPendingToasts.
     */
    public boolean isAnimating = false;
    public AnimatorSet leftIconAnimator;
    public AnimatorSet rightIconAnimator;
    /**
     * These four coordinates are written by applyAnchors and read again by messageHandler for
     * every coin. A new applyAnchors call therefore redirects coins that have not yet left.
     */
    public float startX;
    public float endY;
    public float startY;
    public float targetX;
    /**
     * Latest entity from the LiveData observer, null until the first one arrives. The task lambdas
     * then treat every state as 0.
     */
    public TaskInfoEntity taskInfo;
    public ObjectAnimator progressAnimator;
    /**
     * Built with no Looper argument, so it runs on the looper of the thread that constructs the
     * fragment. onDestroyView drops its pending messages.
     */
    @SuppressLint("HandlerLeak")
    public final Handler messageHandler;
    /**
     * Image views added to coinContainer by spawnCoinViews; messageHandler flies them in list
     * order.
     */
    public final List<ImageView> coinViews;
    public final List<Integer> coinResIds;
    /**
     * Scratch buffer shared by every flight's update listener. Each frame writes the position with
     * getPosTan and reads it back straight away.
     */
    public final float[] pathPosition;

    public SignTaskFragment() {
        super();
        // The field has no initializer, so it must be created here before any findView call.
        this.viewCache2 = new LinkedHashMap<>();
        StringTable.lookup("");
        // The int extra defaults to -1 when absent. Status 2 or 5 means expanded, anything else
        // collapsed.
        this.coinReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final int intExtra = intent.getIntExtra(StringTable.lookup(""), -1);
                final boolean expanded = intExtra == 2 || intExtra == 5;
                // The change goes through HandlerUtilsKt.runDelayed with no delay and is not
                // forced, so an unchanged status only refreshes the percent text.
                HandlerUtilsKt.runDelayed(0L, () -> {
                    updateExpandedState(expanded, false);
                    return Unit.INSTANCE;
                });
            }
        };
        // Builds the factory from Injection on demand. requireContext only succeeds once the
        // fragment is attached, which is why the call sits inside this deferred function.
        final class FactoryLambda extends Lambda<ViewModelProvider.Factory>
                implements Function0<ViewModelProvider.Factory> {
            FactoryLambda() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                final Injection instance = Injection.INSTANCE;
                final Context requireContext = SignTaskFragment.this.requireContext();
                return instance.createViewModelFactory(requireContext);
            }
        }
        final FactoryLambda factoryLambda = new FactoryLambda();
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Ties HomeViewModel to the store reached through FragmentProvider, with the factory above
        // creating it the first time.
        this.viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(HomeViewModel.class),
                new ViewModelStoreProvider(fragmentProvider), factoryLambda);
        // message.obj carries the index of the coin to fly next. For example, applyAnchors sends
        // 0, coin 0 flies and 1 is scheduled, and so on until index 6 finds no sixth coin and the
        // chain stops.
        this.messageHandler = new Handler() {
            @Override
            public void handleMessage(final Message message) {
                super.handleMessage(message);
                if (message.what == messageWhat) {
                    int intValue = (Integer) message.obj;
                    // An index past the end ends the chain, so with an empty coinViews nothing
                    // flies.
                    if (intValue < coinViews.size()) {
                        // Each message releases the next coin and schedules the following one.
                        flyCoin(startX, startY, targetX, endY, coinViews.get(intValue), false);
                        intValue++;
                        scheduleLevelUpdate(intValue);
                    }
                }
            }
        };
        this.coinViews = new ArrayList<>();
        this.coinResIds = new ArrayList<>();
        this.pathPosition = new float[2];
    }

    /**
     * Maps a view id to the view found under getView(); filled lazily by findView.
     */
    public Map<Integer, View> viewCache2;

    /**
     * Static so that showExpandedPopup can pass it as the popup's dismiss callback; it logs one
     * event through ConfigManager.logEvent$default.
     */
    private static void showDefaultToast() {
        ConfigManager.logEvent$default(StringTable.lookup(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
    }

    /**
     * Shows the first tip popup anchored at tipAnchorIcon, unless DailyFlags.STATE reports it
     * already set for today.
     */
    public final void showFirstTip() {
        if (DailyFlags.STATE.isSetForToday()) {
            return;
        }
        final ImageView imageView = (ImageView) findView(ResourceIds.tipAnchorIcon);
        if (imageView != null) {
            final PopupBuilder popupBuilder = new PopupBuilder();
            popupBuilder.setTarget(imageView);
            popupBuilder.setDuration(200);
            popupBuilder.setOffset(20);
            popupBuilder.setCancelable(false);
            // onShow marks the day in DailyFlags.STATE and raises isAnimating; onDismiss lowers it
            // again.
            popupBuilder.setListener(new PopupBuilder.Listener() {
                @Override
                public void onShow() {
                    isAnimating = true;
                    DailyFlags.STATE.markShownToday();
                }

                @Override
                public void onDismiss() {
                    isAnimating = false;
                }
            });
            popupBuilder.setLoadingPage(new SpinnerLoadingPage());
            final SessionTracker build = popupBuilder.build();
            // A non-null anchor opens the withdraw dialog and then dismisses. A null anchor with a
            // non-null view only dismisses. Both null leaves the popup open.
            build.setOnAnchorClick((anchor, view) -> {
                if (anchor != null) {
                    showWithdrawDialog();
                } else if (view == null) {
                    return;
                }
                build.dismiss();
            });
            // Without a host activity the popup is built but never shown.
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                build.show(activity);
            }
        }
    }

    public final HomeViewModel getHomeViewModel() {
        return (HomeViewModel) viewModelLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return ViewIds.signTaskLayout;
    }

    /**
     * Writes the same looked-up text into the first level labels. Level 7 is capped to the six
     * labels that exist and also swaps the card background. For example, level 3 updates labels 0
     * to 2; level 7 updates all six.
     */
    public final void setLevel(final int level) {
        this.level = level;
        final int n = level;
        int n2;
        if (n == 7) {
            n2 = 6;
        } else {
            n2 = n;
        }
        for (int n3 = 0; n3 < n2; ++n3) {
            TextView textView;
            // A null list or a missing label entry is skipped rather than failing.
            if (textViews != null) {
                textView = textViews.get(n3);
            } else {
                textView = null;
            }
            if (textView != null) {
                textView.setText(StringTable.lookup(""));
            }
        }
        final int n4 = level;
        if (n4 == 7) {
            final ViewGroup viewGroup = (ConstraintLayout) findView(ResourceIds.signCardLayout);
            if (viewGroup != null) {
                viewGroup.setBackground(ContextCompat.getDrawable(requireAttachedActivity(), CoinLayoutIds.signCompleteBackground));
            }
        }
    }

    /**
     * Builds the two gift shakes now and starts them from a runnable posted to the sign card, so
     * they begin after the card is laid out. A missing card means they never start.
     */
    public final void startBlinkAnimations() {
        final ImageView imageView = (ImageView) findView(ResourceIds.leftGiftIcon);
        if (imageView != null) {
            leftIconAnimator = createShakeAnimator(imageView);
        }
        final ImageView imageView2 = (ImageView) findView(ResourceIds.rightGiftIcon);
        if (imageView2 != null) {
            rightIconAnimator = createShakeAnimator(imageView2);
        }
        final ViewGroup viewGroup = (ConstraintLayout) findView(ResourceIds.signCardLayout);
        if (viewGroup != null) {
            viewGroup.post(() -> {
                final AnimatorSet leftIconAnimator = SignTaskFragment.this.leftIconAnimator;
                if (leftIconAnimator != null) {
                    leftIconAnimator.start();
                }
                final AnimatorSet rightIconAnimator = SignTaskFragment.this.rightIconAnimator;
                if (rightIconAnimator != null) {
                    rightIconAnimator.start();
                }
            });
        }
    }

    /**
     * Logs an event for each popup that is currently showing: one for the expanded tip and one for
     * the first tip.
     */
    public final void showPendingToasts() {
        if (isSignTipShown) {
            ConfigManager.logEvent$default(StringTable.lookup(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        }
        if (isAnimating) {
            ConfigManager.logEvent$default(StringTable.lookup(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        }
    }

    /**
     * Logs an event whose second argument is looked up by login state.
     */
    public final void showToastOne() {
        ConfigManager.logEvent$default(StringTable.lookup(""),
                StringTable.lookup(Channels.getHomeChannel().isLoggedIn() ? "" : ""), null, null,
                null, null, null, null, null, null, null, 2044, null);
    }

    /**
     * Logs an event whose second argument is picked in order: VIP first, then SVIP, then neither.
     */
    public final void showSuccessToast() {
        final String lookup = StringTable.lookup(Channels.getHomeChannel().isVipUser() ? "" : (Channels.getHomeChannel().isSvipUser() ? "" : ""));
        ConfigManager.logEvent$default(StringTable.lookup(""), lookup, null, null, null, null, null, null, null, null, null, 2044, null);
    }

    /**
     * The expanded layout gets the expanded popup; the collapsed one gets the first tip.
     */
    public final void onCoinIconClick() {
        if (isExpanded) {
            showExpandedPopup();
        } else {
            showFirstTip();
        }
    }

    /**
     * Starts the sign chain. login is 1 or 0, and the second state is 1 for VIP or SVIP users.
     * runCoinTask runs first, then its continuation logs the success event and runs runLevelTask,
     * which ends in RefreshSignViews. For example, a logged-out non-VIP user passes through both
     * steps without any prompt or ad.
     */
    public final void loadCoinState() {
        final int login = Channels.getHomeChannel().isLoggedIn() ? 1 : 0;
        final boolean vipUser = Channels.getHomeChannel().isVipUser();
        int n2 = 1;
        if (!vipUser && !Channels.getHomeChannel().isSvipUser()) {
            n2 = 0;
        }
        final int n3 = n2;
        showToastOne();
        TaskProgressCounter.INSTANCE.setCurrentState(n2);
        final class SpawnCoinsLambda extends Lambda implements Function0 {
            SpawnCoinsLambda() {
                super(0);
            }

            @Override
            public Object invoke() {
                onInvoke();
                return Unit.INSTANCE;
            }

            public final void onInvoke() {
                SignTaskFragment.this.showSuccessToast();
                SignTaskFragment.this.runLevelTask(login, n3,
                        new RefreshSignViews(SignTaskFragment.this));
            }
        }
        runCoinTask(login, n2, new SpawnCoinsLambda());
    }

    /**
     * The gift-icon flow. valueRef and textRef are shared by both StoreValueAndText callbacks, so
     * whatever the ad dialog stores is visible to either of them.
     */
    public final void loadRewardAd() {
        ConfigManager.logEvent$default(StringTable.lookup(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        final Ref.DoubleRef valueRef = new Ref.DoubleRef();
        final Ref.ObjectRef<String> textRef = new Ref.ObjectRef<>();
        textRef.element = "";
        AdsDialogLauncher.INSTANCE.warmUp();
        final class ShowRewardLambda extends Lambda implements Function0 {
            ShowRewardLambda() {
                super(0);
            }

            @Override
            public Object invoke() {
                onInvoke();
                return Unit.INSTANCE;
            }

            /**
             * Opens the task dialog only when reward ads are enabled for the home channel and
             * DailyFlags.STATE reports it not yet shown.
             */
            public final void onInvoke() {
                if (Channels.getHomeChannel().isRewardAdEnabled() && !DailyFlags.STATE.isShown()) {
                    TaskDialogHelper.show$default(TaskDialogHelper.INSTANCE,
                            SignTaskFragment.this.requireAttachedActivity(), null, 2, null);
                }
            }
        }
        final class AnchorLambda extends Lambda implements Function0 {
            AnchorLambda() {
                super(0);
            }

            @Override
            public Object invoke() {
                onInvoke();
                return Unit.INSTANCE;
            }

            /**
             * Flies coins from the level icon to the coins text inside coinContainer.
             */
            public final void onInvoke() {
                SignTaskFragment.this.applyAnchors((ImageView) SignTaskFragment.this.findView(ResourceIds.levelIcon),
                        (TextView) SignTaskFragment.this.findView(ResourceIds.coinsText),
                        (ConstraintLayout) SignTaskFragment.this.findView(ResourceIds.coinContainer));
            }
        }
        AdsDialogLauncher.showWithDefaults(AdsDialogLauncher.INSTANCE, this.requireAttachedActivity(),
                AdSlot.GIFT_REWARD, new ShowRewardLambda(),
                new StoreValueAndTextAlt(valueRef, textRef),
                new StoreValueAndTextBridge(valueRef, textRef), new AnchorLambda(), false,
                64, null);
    }

    /**
     * Restores the counter from DailyFlags.STATE. A balance of exactly 0 shows the tip text;
     * anything else shows the number.
     */
    public final void initCoinBalance() {
        final float balance = this.coinBalance = DailyFlags.STATE.getValue();
        boolean expanded = true;
        Integer status = null;
        if (balance == 0.0f) {
            this.updateTipView(true, StringTable.lookup(""));
        } else {
            this.updateTipView(false, "");
            final TextView textView = (TextView) this.findView(ResourceIds.coinBalanceText);
            if (textView != null) {
                textView.setText("" + this.coinBalance);
            }
        }
        final IntentFilter intentFilter = new IntentFilter(StringTable.lookup(""));
        // When a sticky broadcast for the filter exists, registerReceiver returns it at once. This
        // gives the current status without waiting for the next change; the receiver stays
        // registered until onDestroy.
        final Intent registerReceiver = this.requireAttachedActivity().registerReceiver(this.coinReceiver, intentFilter);
        if (registerReceiver != null) {
            status = registerReceiver.getIntExtra(StringTable.lookup(""), -1);
        }
        // expanded stays true only for status 2 or 5. No sticky intent, or any other value, gives
        // collapsed.
        if ((status == null || status.intValue() != 2) && (status == null || status.intValue() != 5)) {
            expanded = false;
        }
        final ImageView imageView = (ImageView) this.findView(ResourceIds.levelIcon);
        if (imageView != null) {
            final boolean expandedState = expanded;
            // Forced, so the layouts are set even when isExpanded already holds this value. It is
            // posted so that it runs after the level icon is attached.
            imageView.post(() -> this.updateExpandedState(expandedState, true));
        }
    }

    /**
     * Switches the level icon's background to the frame animation and starts it, but only if the
     * background really is an AnimationDrawable.
     */
    public final void startIconAnimation() {
        final ImageView imageView = (ImageView) this.findView(ResourceIds.levelIcon);
        if (imageView != null) {
            imageView.setBackgroundResource(CoinLayoutIds.iconAnimation);
        }
        final ImageView imageView2 = (ImageView) this.findView(ResourceIds.levelIcon);
        Object background;
        if (imageView2 != null) {
            background = imageView2.getBackground();
        } else {
            background = null;
        }
        AnimationDrawable animationDrawable2;
        if (background instanceof AnimationDrawable) {
            animationDrawable2 = (AnimationDrawable) background;
        } else {
            animationDrawable2 = null;
        }
        if (animationDrawable2 != null) {
            animationDrawable2.start();
        }
    }

    public final void spawnCoins() {
        spawnCoinViews();
    }

    /**
     * Only non-null results are cached, so a lookup made before the view exists is tried again
     * later. Cached views outlive the view hierarchy until clearViewCache runs.
     */
    public View findView(final int i) {
        final Map<Integer, View> cache = viewCache2;
        View view;
        if ((view = cache.get(i)) == null) {
            final View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
            } else {
                view = null;
            }
            if (view != null) {
                cache.put(i, view);
            }
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        viewCache2.clear();
    }

    /**
     * Moves one coin along a quadratic curve from start to target. With curved false, the control
     * point is at the x midpoint and the start height. For example, from (10,20) to (110,220) it
     * sits at (60,20), so the coin leaves horizontally and then drops. With curved true, control x
     * is startX + toX and control y is the average of the two ys minus 25.
     */
    public final void flyCoin(final float startX, final float startY, final float toX, final float toY, final ImageView imageView, final boolean curved) {
        if (imageView == null) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        final Path path = new Path();
        path.moveTo(startX, startY);
        float n3;
        float n4;
        if (curved) {
            n3 = startX + toX;
            n4 = (startY + toY - 50.0f) / 2.0f;
        } else {
            n3 = (startX + toX) / 2.0f;
            n4 = startY;
        }
        path.quadTo(n3, n4, toX, toY);
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        // Drives distance along the path, from 0 to its full length, in 700 ms at constant speed.
        // The update listener turns each distance back into a point.
        final ValueAnimator duration = ValueAnimator.ofFloat(new float[] { 0.0f, pathMeasure.getLength() }).setDuration(700L);
        duration.setInterpolator(new LinearInterpolator());
        // Two property animators run 0.4 to 1 to 0 over 900 ms, so they outlast the 700 ms path
        // motion by 200 ms.
        final ObjectAnimator setDuration = ObjectAnimator.ofFloat(imageView, StringTable.lookup(""), new float[] { 0.4f, 1.0f, 0.0f }).setDuration(900L);
        final ObjectAnimator setDuration2 = ObjectAnimator.ofFloat(imageView, StringTable.lookup(""), new float[] { 0.4f, 1.0f, 0.0f }).setDuration(900L);
        // All three animators are played together. The listeners added after start still receive
        // every later frame, because start is called on the main thread and the frames follow.
        this.flyAnimatorSet = new AnimatorSet();
        final AnimatorSet flyAnimatorSet = this.flyAnimatorSet;
        if (flyAnimatorSet != null) {
            final AnimatorSet.Builder play = flyAnimatorSet.play(setDuration2);
            if (play != null) {
                final AnimatorSet.Builder with = play.with(setDuration);
                if (with != null) {
                    with.with(duration);
                }
            }
        }
        final AnimatorSet flyAnimatorSet2 = this.flyAnimatorSet;
        if (flyAnimatorSet2 != null) {
            flyAnimatorSet2.start();
        }
        duration.addUpdateListener(animatorUpdateListener -> {
            final Object animatedValue = animatorUpdateListener.getAnimatedValue();
            final float floatValue = (Float) animatedValue;
            // getPosTan fills pathPosition with the point at this distance, and that point becomes
            // the coin's translation inside coinContainer.
            pathMeasure.getPosTan(floatValue, pathPosition, null);
            imageView.setTranslationX(pathPosition[0]);
            imageView.setTranslationY(pathPosition[1]);
            imageView.setAlpha(toX / floatValue);
        });
        // Hides the image once the path animator ends.
        duration.addListener(new HideImageOnAnimEnd(imageView));
    }

    /**
     * Passes the values and the context to the mine channel's submitWithdraw, with
     * MineRequestCallback handling the answer.
     */
    public final void reportMineTask(final int inviteCode, final int value, final double cost, final String inviteUrl) {
        Channels.getMineChannel().submitWithdraw(this.getContext(), inviteCode, value, cost, inviteUrl, MineRequestCallback.INSTANCE);
    }

    /**
     * Logged-out users, with loginState 0, skip straight to the continuation. Otherwise a prompt
     * is shown: StoreValueAndTextCopy fills the refs, SignTaskLambda completes the task, and
     * CallbackInvoker wraps the continuation.
     */
    public final void runCoinTask(final int loginState, final int vipState, final Function0<Unit> function0) {
        if (loginState == 0) {
            if (function0 != null) {
                function0.invoke();
            }
            return;
        }
        final Ref.DoubleRef valueRef = new Ref.DoubleRef();
        final Ref.ObjectRef<String> textRef = new Ref.ObjectRef<>();
        textRef.element = "";
        final class SignTaskLambda extends Lambda implements Function0 {
            SignTaskLambda() {
                super(0);
            }

            @Override
            public Object invoke() {
                onInvoke();
                return Unit.INSTANCE;
            }

            public final void onInvoke() {
                ConfigManager.logEvent$default(StringTable.lookup(""), null, null, null, null, null, null, null,
                        null, null, null, 2046, null);
                // states[0] decides the handler. A value of 0, or no task info, goes to
                // RelationTaskHandler; any other value goes to SignResultHandlerQuiet.
                int[] states;
                if (SignTaskFragment.this.taskInfo != null) {
                    final TaskProgressCounter counter = TaskProgressCounter.INSTANCE;
                    final TaskInfoEntity entity = SignTaskFragment.this.taskInfo;
                    states = counter.collectTaskStates(entity);
                } else {
                    states = null;
                }
                int state = 0;
                if (states != null) {
                    final Integer integer = ArraysKt.getOrNull(states, 0);
                    if (integer != null) {
                        state = integer;
                    }
                }
                if (state == 0) {
                    Channels.getCoinChannel().completeTask(StringTable.lookup(""), valueRef.element, textRef.element,
                            new RelationTaskHandler(SignTaskFragment.this));
                } else {
                    Channels.getCoinChannel().completeTask(StringTable.lookup(""), valueRef.element, textRef.element,
                            new SignResultHandlerQuiet(SignTaskFragment.this));
                }
            }
        }
        PromptManager.INSTANCE.showPrompt(this.requireAttachedActivity(), new StoreValueAndTextCopy(valueRef, textRef),
                new SignTaskLambda(), new CallbackInvoker(function0));
    }

    /**
     * Does nothing when detached. Otherwise WithdrawAdCallback receives the dialog, this fragment,
     * both level values and the rate.
     */
    public final void showRewardDialog(final Dialog dialog, final int levelId, final int level, final double rate) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            Channels.getAdsChannel().showAd(activity, new WithdrawAdCallback(dialog, this, levelId, level, rate));
        }
    }

    // Records the flight path of the coins from the first view to the second one, relative to the container.
    public final void applyAnchors(final View from, final View to, final ViewGroup container) {
        // Any missing view aborts, so no coins fly and no message is sent.
        if (from == null) {
            return;
        }
        if (to == null) {
            return;
        }
        if (container == null) {
            return;
        }
        // Window positions minus the container's position give coordinates relative to
        // coinContainer, where the coins live. For example, from at window (300,500) with size
        // 200x100 and the container at (0,100) gives startX = 300 - 0 + 100 - 110 = 290 and startY
        // = 500 - 100 + 50 - 120 = 330.
        final int[] fromLocation = new int[2];
        from.getLocationInWindow(fromLocation);
        final int[] toLocation = new int[2];
        to.getLocationInWindow(toLocation);
        final int[] containerLocation = new int[2];
        container.getLocationInWindow(containerLocation);
        startX = fromLocation[0] - containerLocation[0] + from.getWidth() / 2 - 110;
        startY = fromLocation[1] - containerLocation[1] + from.getHeight() / 2 - 120;
        targetX = toLocation[0] - containerLocation[0] + to.getWidth() / 2 - 50;
        endY = toLocation[1] - containerLocation[1] + to.getHeight() / 2 - 75;
        // Sends index 0 at once; messageHandler then chains the rest through scheduleLevelUpdate.
        final Message message = Message.obtain();
        message.what = messageWhat;
        message.obj = 0;
        messageHandler.sendMessage(message);
    }

    /**
     * Records today in DailyFlags.STATE, then stores the first incentive's value as the sign
     * reward. Any null step along bean, promotion, contents or first item gives 0. Coins then fly
     * to the coins text.
     */
    public final void applyRelationTask(final SignRelationTaskBean bean) {
        DailyFlags.STATE.recordToday();
        int value = 0;
        if (bean != null) {
            final SignPromotionBean promotion = bean.getPromotion();
            if (promotion != null) {
                final ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                if (incentContents != null) {
                    final IncentContentsItemBean item = CollectionsKt.getOrNull(incentContents, 0);
                    if (item != null) {
                        value = item.getValue();
                    }
                }
            }
        }
        Channels.getCoinChannel().setSignRewardValue(value);
        applyAnchors((ImageView) findView(ResourceIds.levelIcon), (TextView) findView(ResourceIds.coinsText),
                (ConstraintLayout) findView(ResourceIds.coinContainer));
    }

    /**
     * Stores the entity for the task lambdas and refreshes the coin, cash and progress views.
     * collectTaskStates must return at least four entries, because indexes 2 and 3 are read
     * without a bounds check.
     */
    public final void applyTaskInfo(final TaskInfoEntity entity) {
        taskInfo = entity;
        showPromptAnchors();
        final int[] states = TaskProgressCounter.INSTANCE.collectTaskStates(entity);
        isTaskDone = states[2] == 0;
        setLevel(states[3]);
        final int coinState = states[0];
        final int levelState = states[1];
    }

    /**
     * Same daily guard as showFirstTip, but anchored at the expanded icon. The built popup is kept
     * in popup so the callbacks below can dismiss it.
     */
    public final void showExpandedPopup() {
        if (DailyFlags.STATE.isSetForToday()) {
            return;
        }
        final ImageView imageView = (ImageView) findView(ResourceIds.expandedTipAnchorIcon);
        if (imageView != null) {
            final PopupBuilder popupBuilder = new PopupBuilder();
            popupBuilder.setTarget(imageView);
            popupBuilder.setDuration(200);
            popupBuilder.setOffset(20);
            popupBuilder.setCancelable(false);
            // onShow logs an event and marks the day in DailyFlags.STATE; showing and dismissing
            // also keep isSignTipShown in step.
            popupBuilder.setListener(new PopupBuilder.Listener() {
                @Override
                public void onShow() {
                    isSignTipShown = true;
                    ConfigManager.logEvent$default(StringTable.lookup(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                    DailyFlags.STATE.markShownToday();
                }

                @Override
                public void onDismiss() {
                    isSignTipShown = false;
                }
            });
            final RetryLoadingPage loadingPage = new RetryLoadingPage();
            final class PopupDismissLambda extends Lambda implements Function0 {
                PopupDismissLambda() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    onInvoke();
                    return Unit.INSTANCE;
                }

                public final void onInvoke() {
                    isSignTipShown = false;
                    final SessionTracker currentPopup = SignTaskFragment.this.popup;
                    if (currentPopup != null) {
                        currentPopup.dismiss();
                    }
                }
            }
            // The loading page's retry clears isSignTipShown and dismisses the stored popup.
            loadingPage.setRetryCallback(new PopupDismissLambda());
            popupBuilder.setLoadingPage(loadingPage);
            final SessionTracker builtPopup = popupBuilder.build();
            this.popup = builtPopup;
            if (builtPopup != null) {
                // A non-null anchor opens the withdraw dialog. A null anchor with a non-null view
                // logs two events. Both then dismiss; both arguments null does nothing.
                builtPopup.setOnAnchorClick((anchor, view) -> {
                    SessionTracker current;
                    if (anchor != null) {
                        showWithdrawDialog();
                        current = SignTaskFragment.this.popup;
                        if (current == null) {
                            return;
                        }
                    } else {
                        if (view == null) {
                            return;
                        }
                        ConfigManager.logEvent$default(StringTable.lookup(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
                        ConfigManager.logEvent$default(StringTable.lookup(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
                        current = SignTaskFragment.this.popup;
                        if (current == null) {
                            return;
                        }
                    }
                    current.dismiss();
                });
            }
            final SessionTracker popup2 = this.popup;
            if (popup2 != null) {
                // Dismissing logs one more event through showDefaultToast.
                popup2.setOnDismiss(SignTaskFragment::showDefaultToast);
            }
            final FragmentActivity activity = this.getActivity();
            if (activity != null) {
                final SessionTracker popup3 = this.popup;
                if (popup3 != null) {
                    popup3.show(activity);
                }
            }
        }
    }

    /**
     * The percent text is refreshed on every call, even when nothing else changes. The layouts
     * change only when forced by the second argument or when the first argument differs from
     * isExpanded.
     */
    public final void updateExpandedState(final boolean b, final boolean b2) {
        final int count = BatteryHelper.getBatteryLevel(this.getContext());
        final TextView textView = (TextView) this.findView(ResourceIds.percentText);
        if (textView != null) {
            textView.setText(count + "");
        }
        if (b2 || this.isExpanded != b) {
            this.isExpanded = b;
        } else {
            return;
        }
        final ViewGroup constraintLayout = (ConstraintLayout) this.findView(ResourceIds.expandedLayout);
        // Expanded shows the expanded layout and its Lottie view and hides the collapsed layout;
        // collapsed does the reverse.
        if (b) {
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.VISIBLE);
            }
            final LottieAnimationView lottieAnimationView = (LottieAnimationView) this.findView(ResourceIds.expandedLottie);
            if (lottieAnimationView != null) {
                lottieAnimationView.setVisibility(View.VISIBLE);
            }
            final ViewGroup constraintLayout2 = (ConstraintLayout) this.findView(ResourceIds.collapsedLayout);
            if (constraintLayout2 != null) {
                constraintLayout2.setVisibility(View.GONE);
            }
        }
        else {
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.GONE);
            }
            final LottieAnimationView lottieAnimationView2 = (LottieAnimationView) this.findView(ResourceIds.expandedLottie);
            if (lottieAnimationView2 != null) {
                lottieAnimationView2.setVisibility(View.GONE);
            }
            final ViewGroup constraintLayout3 = (ConstraintLayout) this.findView(ResourceIds.collapsedLayout);
            if (constraintLayout3 != null) {
                constraintLayout3.setVisibility(View.VISIBLE);
            }
        }
        // Expanded runs the icon frame animation. Collapsed stops it, and stopAnimation then sets
        // a static badge.
        if (this.isExpanded) {
            this.startIconAnimation();
        } else {
            this.stopAnimation();
        }
        // Expanded starts the counter and returns. Only the collapsed path persists coinBalance
        // and stops the counter.
        if (b) {
            this.startCoinAnimation();
            return;
        }
        DailyFlags.STATE.setValue(this.coinBalance);
        final ValueAnimator coinAnimator = this.coinAnimator;
        if (coinAnimator != null) {
            coinAnimator.cancel();
        }
        this.coinAnimator = null;
    }

    /**
     * The first argument picks between the tip text and the balance row. An empty string leaves
     * the tip's previous text in place.
     */
    public final void updateTipView(final boolean b, final String s) {
        if (b) {
            final TextView textView = (TextView) this.findView(ResourceIds.tipText);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            final LinearLayout linearLayout = (LinearLayout) this.findView(ResourceIds.balanceLayout);
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        } else {
            final TextView textView2 = (TextView) this.findView(ResourceIds.tipText);
            if (textView2 != null) {
                textView2.setVisibility(View.GONE);
            }
            final LinearLayout linearLayout2 = (LinearLayout) this.findView(ResourceIds.balanceLayout);
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(s)) {
            final TextView textView3 = (TextView) this.findView(ResourceIds.tipText);
            if (textView3 != null) {
                textView3.setText(s);
            }
        }
    }

    /**
     * Replaces any running counter with a linear animation from the first number to the second.
     * The format is built from looked-up pieces, the second chosen by whether the target is a
     * Float, plus an 'f'.
     */
    public final void animateNumber(final Number number, final Number number2, final long duration, final Function1<? super String, Unit> callback) {
        final ValueAnimator coinAnimator = this.coinAnimator;
        if (coinAnimator != null) {
            coinAnimator.cancel();
        }
        this.coinAnimator = null;
        this.coinAnimator = ValueAnimator.ofFloat(number.floatValue(), number2.floatValue()).setDuration(duration);
        final String string = new StringBuilder().append(StringTable.lookup(""))
                .append(StringTable.lookup(number2 instanceof Float ? "" : "")).append('f').toString();
        final ValueAnimator coinAnimator2 = this.coinAnimator;
        if (coinAnimator2 != null) {
            coinAnimator2.setInterpolator(new LinearInterpolator());
        }
        final ValueAnimator coinAnimator3 = this.coinAnimator;
        if (coinAnimator3 != null) {
            coinAnimator3.addUpdateListener(animatorUpdateListener -> {
                final Object animatedValue = animatorUpdateListener.getAnimatedValue();
                // Only Float frame values are formatted, using Locale.CHINA, and a null callback
                // makes frames do nothing.
                if (animatedValue instanceof Float && callback != null) {
                    final String format = String.format(Locale.CHINA, string, Arrays.copyOf(new Object[]{ animatedValue }, 1));
                    callback.invoke(format);
                }
            });
        }
        final ValueAnimator coinAnimator4 = this.coinAnimator;
        if (coinAnimator4 != null) {
            coinAnimator4.start();
        }
    }

    /**
     * Chooses the start value: coinBalance if it is non-zero, otherwise the stored value. For
     * example, coinBalance 0 with 35.5 stored starts at 35.5, while coinBalance 12 starts at 12
     * whatever is stored.
     */
    public final void startCoinAnimation() {
        final float storedBalance = DailyFlags.STATE.getValue();
        float n = storedBalance;
        if (this.coinBalance == 0.0f && storedBalance == 0.0f) {
            n = 0.0f;
        } else if (this.coinBalance != 0.0f || storedBalance == 0.0f) {
            n = this.coinBalance;
        }
        final class CoinRewardLambda extends Lambda implements Function1 {
            CoinRewardLambda() {
                super(1);
            }

            /**
             * Each frame parses the formatted text back into coinBalance, with 0 if it fails.
             * Exactly 200 shows the tip text; anything else shows the number.
             */
            public final void onValue(final String s) {
                SignTaskFragment.this.coinBalance = ConversionUtils.parseFloatOrZero(s);
                if (SignTaskFragment.this.coinBalance == 200.0f) {
                    SignTaskFragment.this.updateTipView(true, StringTable.lookup(""));
                } else {
                    SignTaskFragment.this.updateTipView(false, "");
                    final TextView textView = (TextView) SignTaskFragment.this.findView(ResourceIds.coinBalanceText);
                    if (textView != null) {
                        textView.setText("" + s);
                    }
                }
            }

            @Override
            public Object invoke(final Object o) {
                onValue((String) o);
                return Unit.INSTANCE;
            }
        }
        // From 0, the count climbs to 200 over 1,000,000 ms, about 16.7 minutes, which is 0.2 per
        // second.
        this.animateNumber(Float.valueOf(n), Float.valueOf(200.0f), 1000000L, new CoinRewardLambda());
    }

    /**
     * Order matters here. The labels must exist before task info can call setLevel, and the coin
     * images must be in the container before any flight.
     */
    public final void updateProgress() {
        this.initViewArray();
        this.startBlinkAnimations();
        this.spawnCoins();
        // Milliseconds left until the next whole hour of epoch time. For example, 10 minutes past
        // gives 3,600,000 - 600,000 = 3,000,000 ms, or 50 minutes.
        final long n2 = 3600000L - System.currentTimeMillis() % 3600000L;
        final CountdownView countdownView = (CountdownView) this.findView(ResourceIds.countdownView);
        if (countdownView != null) {
            // On reaching zero the countdown restarts with a fresh remainder, so it keeps running
            // hour after hour.
            countdownView.setOnCountdownEndListener(endedView -> {
                final long remaining = 3600000L - System.currentTimeMillis() % 3600000L;
                final CountdownView countdownView3 = (CountdownView) this.findView(ResourceIds.countdownView);
                if (countdownView3 != null) {
                    countdownView3.start(remaining);
                }
            });
        }
        final CountdownView countdownView2 = (CountdownView) this.findView(ResourceIds.countdownView);
        if (countdownView2 != null) {
            countdownView2.start(n2);
        }
        this.initCoinBalance();
    }

    /**
     * Asks the view model to load home info, which feeds the task-info LiveData, then starts the
     * sign chain.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        this.getHomeViewModel().loadHomeInfo();
        this.loadCoinState();
    }

    /**
     * Adds six hidden coin images of 100x150 px, all using the same drawable, to coinContainer.
     * That container is looked up without a null check, so the layout must contain it when this
     * runs.
     */
    public final void spawnCoinViews() {
        this.coinResIds.clear();
        for (int i = 0; i < 6; ++i) {
            this.coinResIds.add(CoinLayoutIds.toolbarRoot);
        }
        for (int size = this.coinResIds.size(), j = 0; j < size; ++j) {
            final ImageView imageView = new ImageView(this.getContext());
            imageView.setImageResource((int) this.coinResIds.get(j));
            imageView.setVisibility(View.GONE);
            this.coinViews.add(imageView);
            ((ConstraintLayout) this.findView(ResourceIds.coinContainer)).addView(imageView, new ViewGroup.LayoutParams(100, 150));
        }
    }

    /**
     * Picks a badge from BatteryHelper's level, tested in order. 0 to 40 gives low, 41 to 60
     * medium, 61 to 80 high and 81 to 99 almost full; anything else, such as 100 or a negative
     * value, gives full. For example, 55 gives medium and 80 gives high.
     */
    public final void updateLevelBadge() {
        final int count = BatteryHelper.getBatteryLevel(this.getContext());
        ImageView imageView;
        int resId;
        if (0 <= count && count < 41) {
            imageView = (ImageView) this.findView(ResourceIds.levelIcon);
            if (imageView == null) {
                return;
            }
            resId = CoinLayoutIds.iconLevelLow;
        } else if (40 <= count && count < 61) {
            imageView = (ImageView) this.findView(ResourceIds.levelIcon);
            if (imageView == null) {
                return;
            }
            resId = CoinLayoutIds.iconLevelMedium;
        } else if (60 <= count && count < 81) {
            imageView = (ImageView) this.findView(ResourceIds.levelIcon);
            if (imageView == null) {
                return;
            }
            resId = CoinLayoutIds.iconLevelHigh;
        } else {
            final boolean almostFull = 80 <= count && count < 100;
            imageView = (ImageView) this.findView(ResourceIds.levelIcon);
            if (almostFull) {
                if (imageView == null) {
                    return;
                }
                resId = CoinLayoutIds.iconLevelAlmostFull;
            } else {
                if (imageView == null) {
                    return;
                }
                resId = CoinLayoutIds.iconLevelFull;
            }
        }
        imageView.setBackgroundResource(resId);
    }

    /**
     * Sets the bar to UserData's progress and moves the progress button by the same share of the
     * bar's measured width. For example, 40 on a 500 px bar moves it 200 px. Before layout the
     * width is 0, so the move is 0.
     */
    public final void updateProgressBar() {
        final int progress = UserData.INSTANCE.getProgress();
        final ProgressBar progressBar = (ProgressBar) this.findView(ResourceIds.progressBar);
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        // This second lookup of the bar is not null-checked, so the bar must be present.
        final float n = (float) progress * ((ProgressBar) this.findView(ResourceIds.progressBar)).getMeasuredWidth() / 100;
        // Any earlier button animation is cancelled first, so two moves never overlap.
        final ObjectAnimator progressAnimator = this.progressAnimator;
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        final TextView textView = (TextView) this.findView(ResourceIds.progressText);
        if (textView != null) {
            textView.setText(progress + "");
        }
        final Button button = (Button) this.findView(ResourceIds.progressButton);
        if (button != null) {
            final ObjectAnimator progressAnimator2 = ObjectAnimator.ofFloat(button, StringTable.lookup(""), new float[] { n });
            this.progressAnimator = progressAnimator2;
            if (progressAnimator2 != null) {
                progressAnimator2.start();
            }
        }
    }

    /**
     * The EventBus registration here is undone in onDestroyView. The task-info observer uses this
     * fragment as its lifecycle owner.
     */
    public final void bindClickListeners() {
        EventBus.getDefault().register(this);
        final ImageView imageView = (ImageView) this.findView(ResourceIds.leftGiftIcon);
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        final ImageView imageView2 = (ImageView) this.findView(ResourceIds.rightGiftIcon);
        if (imageView2 != null) {
            imageView2.setOnClickListener(this);
        }
        final ViewGroup constraintLayout = (ConstraintLayout) this.findView(ResourceIds.exchangeLayout);
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(this);
        }
        final ViewGroup constraintLayout2 = (ConstraintLayout) this.findView(ResourceIds.entryLayout);
        if (constraintLayout2 != null) {
            constraintLayout2.setOnClickListener(this);
        }
        final View countdownView = (CountdownView) this.findView(ResourceIds.countdownView);
        if (countdownView != null) {
            countdownView.setOnClickListener(this);
        }
        final ViewGroup constraintLayout3 = (ConstraintLayout) this.findView(ResourceIds.secondTabLayout);
        if (constraintLayout3 != null) {
            constraintLayout3.setOnClickListener(this);
        }
        final ViewGroup constraintLayout4 = (ConstraintLayout) this.findView(ResourceIds.withdrawLayout);
        if (constraintLayout4 != null) {
            constraintLayout4.setOnClickListener(this);
        }
        final ViewGroup constraintLayout5 = (ConstraintLayout) this.findView(ResourceIds.expandedLayout);
        if (constraintLayout5 != null) {
            constraintLayout5.setOnClickListener(this);
        }
        final ViewGroup constraintLayout6 = (ConstraintLayout) this.findView(ResourceIds.collapsedLayout);
        if (constraintLayout6 != null) {
            constraintLayout6.setOnClickListener(this);
        }
        // the charging panel's coin icon opens its tip (nothing else reaches onCoinIconClick)
        final ImageView coinIcon = (ImageView) this.findView(ResourceIds.levelIcon);
        // Unlike the other views, the level icon bypasses onClick.
        if (coinIcon != null) {
            coinIcon.setOnClickListener(v -> this.onCoinIconClick());
        }
        final class TaskInfoLambda extends Lambda implements Function1 {
            TaskInfoLambda() {
                super(1);
            }

            public final void onTaskInfo(final TaskInfoEntity entity) {
                SignTaskFragment.this.applyTaskInfo(entity);
            }

            @Override
            public Object invoke(final Object o) {
                onTaskInfo((TaskInfoEntity) o);
                return Unit.INSTANCE;
            }
        }
        LiveDataUtils.observe(this, this.getHomeViewModel().getTaskInfoLiveData(), new TaskInfoLambda());
    }

    /**
     * Missing labels become null entries, which setLevel skips.
     */
    public final void initViewArray() {
        this.textViews = CollectionsKt.arrayListOf(new TextView[] { (TextView) this.findView(ResourceIds.dayOneText), (TextView) this.findView(ResourceIds.dayTwoText), (TextView) this.findView(ResourceIds.dayThreeText), (TextView) this.findView(ResourceIds.dayFourText), (TextView) this.findView(ResourceIds.dayFiveText), (TextView) this.findView(ResourceIds.daySixText) });
    }

    /**
     * The exchange flow. The value, text and flag refs are shared between the store action and
     * SignRequestLauncher, and RewardHelper gets the current level and isTaskDone.
     */
    public final void onExchangeClick() {
        ConfigManager.logEvent$default(StringTable.lookup(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        final Ref.DoubleRef valueRef = new Ref.DoubleRef();
        final Ref.ObjectRef<String> textRef = new Ref.ObjectRef<>();
        textRef.element = "";
        final Ref.IntRef flagRef = new Ref.IntRef();
        RewardHelper.INSTANCE.preloadAd();
        RewardHelper.INSTANCE.showDialog(this.requireAttachedActivity(), this.level, this.isTaskDone,
                new StoreValueAndTextAction(valueRef, textRef, flagRef),
                new SignRequestLauncher(flagRef, this, valueRef, textRef));
    }

    /**
     * Stops the icon's frame animation if one is running, then replaces the background with the
     * level badge.
     */
    public final void stopAnimation() {
        final ImageView imageView = (ImageView) this.findView(ResourceIds.levelIcon);
        Object background;
        if (imageView != null) {
            background = imageView.getBackground();
        } else {
            background = null;
        }
        AnimationDrawable animationDrawable;
        if (background instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) background;
        } else {
            animationDrawable = null;
        }
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        this.updateLevelBadge();
    }

    /**
     * Routes with zero transition animations, then also clears the host activity's pending
     * transition when the context is an Activity.
     */
    public final void navigateToPage() {
        ARouter.getInstance().build(StringTable.lookup("")).withTransition(0, 0).navigation();
        final Context context = this.getContext();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Swings the view once toward +10 and back, then repeats a -10 swing forever in REVERSE mode.
     * The set's 1500 ms applies to each child, so the set never ends on its own and onDestroy has
     * to cancel it.
     */
    public final AnimatorSet createShakeAnimator(final View view) {
        final AnimatorSet set = new AnimatorSet();
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringTable.lookup(""), new float[] { 0.0f, 10.0f, 0.0f });
        final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, StringTable.lookup(""), new float[] { 0.0f, -10.0f, 0.0f });
        ofFloat2.setRepeatMode(2);
        ofFloat2.setRepeatCount(-1);
        set.setDuration(1500L);
        set.playSequentially(ofFloat, ofFloat2);
        return set;
    }

    /**
     * Coins are sent 100 ms apart. Six coins leave over 500 ms, and the seventh message, index 6,
     * ends the chain.
     */
    public final void scheduleLevelUpdate(final int n) {
        final Message obtain = Message.obtain();
        obtain.what = messageWhat;
        obtain.obj = n;
        this.messageHandler.sendMessageDelayed(obtain, 100L);
    }

    /**
     * Non-VIP users, with state 0, skip the ad. DailyFlags.STATE is enabled, then dismissed if it
     * still reports not enabled, and the continuation runs. VIP users get showRewardAd when
     * DailyFlags.STATE is not enabled and showRewardAdAlt when it is.
     */
    public final void runLevelTask(final int loginState, final int vipState, final Function0<Unit> function0) {
        if (vipState == 0) {
            DailyFlags.STATE.enable();
            if (!DailyFlags.STATE.isEnabled()) {
                DailyFlags.STATE.dismiss();
            }
            if (function0 != null) {
                function0.invoke();
            }
            return;
        }
        final Ref.DoubleRef valueRef = new Ref.DoubleRef();
        final Ref.ObjectRef<String> textRef = new Ref.ObjectRef<>();
        textRef.element = "";
        if (!DailyFlags.STATE.isEnabled()) {
            final class ClaimLambda extends Lambda implements Function0 {
                ClaimLambda() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    onInvoke();
                    return Unit.INSTANCE;
                }

                public final void onInvoke() {
                    ConfigManager.logEvent$default(StringTable.lookup(""), null, null, null, null, null, null, null,
                            null, null, null, 2046, null);
                    int[] states;
                    if (SignTaskFragment.this.taskInfo != null) {
                        final TaskProgressCounter counter = TaskProgressCounter.INSTANCE;
                        final TaskInfoEntity entity = SignTaskFragment.this.taskInfo;
                        states = counter.collectTaskStates(entity);
                    } else {
                        states = null;
                    }
                    Integer integer;
                    int intValue;
                    // Here states[1] decides the handler. A value of 1 goes to
                    // RelationTaskHandler; anything else, including missing task info, goes to
                    // SignResultHandlerQuiet.
                    if (states != null && (integer = ArraysKt.getOrNull(states, 1)) != null) {
                        intValue = integer;
                    } else {
                        intValue = 0;
                    }
                    if (intValue == 1) {
                        Channels.getCoinChannel().completeTask(StringTable.lookup(""), valueRef.element, textRef.element,
                                new RelationTaskHandler(SignTaskFragment.this));
                    } else {
                        Channels.getCoinChannel().completeTask(StringTable.lookup(""), valueRef.element, textRef.element,
                                new SignResultHandlerQuiet(SignTaskFragment.this));
                    }
                }
            }
            final class ResetLambda extends Lambda implements Function0 {
                ResetLambda() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    onInvoke();
                    return Unit.INSTANCE;
                }

                /**
                 * Resets the counter state to 0, flies coins to the coins text, then runs the
                 * continuation passed in, if any.
                 */
                public final void onInvoke() {
                    TaskProgressCounter.INSTANCE.setCurrentState(0);
                    SignTaskFragment.this.applyAnchors((ImageView) SignTaskFragment.this.findView(ResourceIds.levelIcon),
                            (TextView) SignTaskFragment.this.findView(ResourceIds.coinsText),
                            (ConstraintLayout) SignTaskFragment.this.findView(ResourceIds.coinContainer));
                    final Function0<Unit> callback = function0;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
            }
            RewardAdLauncher.INSTANCE.showRewardAd(this.requireAttachedActivity(), vipState, new StoreValueAndTextCopy(valueRef, textRef), new ClaimLambda(), new ResetLambda());
        }
        else {
            final class PromptLambda extends Lambda implements Function0 {
                PromptLambda() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    onInvoke();
                    return Unit.INSTANCE;
                }

                /**
                 * Same handler choice as the claim lambda above, based on states[1].
                 */
                public final void onInvoke() {
                    ConfigManager.logEvent$default(StringTable.lookup(""), null, null, null, null, null, null, null,
                            null, null, null, 2046, null);
                    int[] states;
                    if (SignTaskFragment.this.taskInfo != null) {
                        final TaskProgressCounter counter = TaskProgressCounter.INSTANCE;
                        final TaskInfoEntity entity = SignTaskFragment.this.taskInfo;
                        states = counter.collectTaskStates(entity);
                    } else {
                        states = null;
                    }
                    Integer integer;
                    int intValue;
                    if (states != null && (integer = ArraysKt.getOrNull(states, 1)) != null) {
                        intValue = integer;
                    } else {
                        intValue = 0;
                    }
                    if (intValue == 1) {
                        Channels.getCoinChannel().completeTask(StringTable.lookup(""), valueRef.element, textRef.element,
                                new RelationTaskHandler(SignTaskFragment.this));
                    } else {
                        Channels.getCoinChannel().completeTask(StringTable.lookup(""), valueRef.element, textRef.element,
                                new SignResultHandlerQuiet(SignTaskFragment.this));
                    }
                }
            }
            final class PromptResetLambda extends Lambda implements Function0 {
                PromptResetLambda() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    onInvoke();
                    return Unit.INSTANCE;
                }

                /**
                 * Same reset, coin flight and continuation as ResetLambda.
                 */
                public final void onInvoke() {
                    TaskProgressCounter.INSTANCE.setCurrentState(0);
                    SignTaskFragment.this.applyAnchors((ImageView) SignTaskFragment.this.findView(ResourceIds.levelIcon),
                            (TextView) SignTaskFragment.this.findView(ResourceIds.coinsText),
                            (ConstraintLayout) SignTaskFragment.this.findView(ResourceIds.coinContainer));
                    final Function0<Unit> callback = function0;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
            }
            RewardAdLauncher.INSTANCE.showRewardAdAlt(this.requireAttachedActivity(), vipState, new StoreValueAndTextCopy(valueRef, textRef), new PromptLambda(), new PromptResetLambda());
        }
    }

    /**
     * Refreshes the coin total between two looked-up strings, the cash text and the progress bar
     * from UserData.
     */
    public final void showPromptAnchors() {
        final TextView textView = (TextView) this.findView(ResourceIds.coinsText);
        if (textView != null) {
            textView.setText(StringTable.lookup("") + UserData.INSTANCE.getTotalCoin() + StringTable.lookup(""));
        }
        final TextView textView2 = (TextView) this.findView(ResourceIds.cashText);
        if (textView2 != null) {
            textView2.setText(UserData.INSTANCE.getCash() + StringTable.lookup(""));
        }
        this.updateProgressBar();
    }

    /**
     * Shows a text dialog when attached, then requests a reward ad from the ads channel using
     * getActivity(), which may be null.
     */
    public final void showWithdrawDialog() {
        final FragmentActivity activity = this.getActivity();
        if (activity != null) {
            new TextDialog(activity, null, null, 6, null).show();
        }
        Channels.getAdsChannel().showRewardAd(this.getActivity(), new AdCallback() {
            @Override
            public void onReward(final String text, final String subtitle) {
                super.onReward(text, subtitle);
                final ValueAnimator coinAnimator = SignTaskFragment.this.coinAnimator;
                if (coinAnimator != null) {
                    coinAnimator.cancel();
                }
                SignTaskFragment.this.coinAnimator = null;
                // The balance is copied before being zeroed and persisted. A restarted counter
                // therefore begins at 0, and the copy decides what reward to ask for.
                final Ref.FloatRef floatRef = new Ref.FloatRef();
                floatRef.element = SignTaskFragment.this.coinBalance;
                SignTaskFragment.this.coinBalance = 0.0f;
                DailyFlags.STATE.setValue(SignTaskFragment.this.coinBalance);
                if (SignTaskFragment.this.isExpanded) {
                    SignTaskFragment.this.startCoinAnimation();
                }
                else {
                    SignTaskFragment.this.updateTipView(true, StringTable.lookup(""));
                }
                final float balance = floatRef.element;
                ICoinChannel channel;
                Activity hostActivity;
                AdSlot action;
                Function0 onSuccess;
                Function0 onFailure;
                // A positive balance below 1 is raised to 1, so 0.35 is requested as 1.0. A zero
                // balance asks only when the home channel allows a withdraw, and it passes the
                // ad's reward text instead.
                if (balance > 0.0f) {
                    if (balance < 1.0f) {
                        floatRef.element = 1.0f;
                    }
                    channel = Channels.getCoinChannel();
                    hostActivity = SignTaskFragment.this.requireAttachedActivity();
                    action = AdSlot.WITHDRAW_REWARD;
                    onSuccess = new RefreshSignValueAction(floatRef);
                    onFailure = new RefreshSignViews(SignTaskFragment.this);
                } else {
                    if (!Channels.getHomeChannel().canWithdraw(SignTaskFragment.this.requireAttachedActivity())) {
                        return;
                    }
                    channel = Channels.getCoinChannel();
                    hostActivity = SignTaskFragment.this.requireAttachedActivity();
                    action = AdSlot.WITHDRAW_REWARD;
                    onSuccess = new RefreshSignTextAction(text, subtitle);
                    onFailure = new RefreshSignViews(SignTaskFragment.this);
                }
                ICoinChannel.DefaultImpls.requestCoinReward$default(channel, hostActivity, action, null, onSuccess, onFailure, 4, null);
            }
        });
    }

    /**
     * Returns at once unless the home channel allows a withdraw. Otherwise the withdraw dialog
     * opens with rate 0.3.
     */
    public final void showWithdrawLevelDialog() {
        if (!Channels.getHomeChannel().canWithdraw(this.requireAttachedActivity())) {
            return;
        }
        final class DialogLambda extends Lambda implements Function1 {
            DialogLambda() {
                super(1);
            }

            /**
             * WithdrawBean's level id and level are passed on, each -1 when there is no bean,
             * together with the same rate of 0.3.
             */
            public final void onDialog(final Dialog dialog) {
                final WithdrawBean withdrawBean = UserData.INSTANCE.getWithdrawBean();
                final int levelId = withdrawBean != null ? withdrawBean.getLevel_id() : -1;
                final WithdrawBean withdrawBean2 = UserData.INSTANCE.getWithdrawBean();
                SignTaskFragment.this.showRewardDialog(dialog, levelId, withdrawBean2 != null ? withdrawBean2.getLevel() : -1, 0.3);
            }

            @Override
            public Object invoke(final Object o) {
                onDialog((Dialog) o);
                return Unit.INSTANCE;
            }
        }
        Channels.getCoinChannel().showWithdrawDialog(this.requireAttachedActivity(), 0.3, new DialogLambda(), EmptyCallback.INSTANCE);
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    @Override
    public void onClick(final View view) {
        Integer value;
        if (view != null) {
            value = view.getId();
        } else {
            value = null;
        }
        final int leftGiftId = ResourceIds.leftGiftIcon;
        boolean giftClicked;
        if (value == null || value.intValue() != leftGiftId) {
            final int rightGiftId = ResourceIds.rightGiftIcon;
            giftClicked = value != null && value.intValue() == rightGiftId;
        } else {
            giftClicked = true;
        }
        // Either gift icon starts the gift reward-ad flow.
        if (giftClicked) {
            this.loadRewardAd();
            return;
        }
        final int exchangeId = ResourceIds.exchangeLayout;
        if (value != null && value.intValue() == exchangeId) {
            this.onExchangeClick();
            return;
        }
        final int entryId = ResourceIds.entryLayout;
        if (value != null && value.intValue() == entryId) {
            ConfigManager.logEvent$default(StringTable.lookup(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
            this.navigateToPage();
            return;
        }
        final int secondTabId = ResourceIds.secondTabLayout;
        Postcard postcard;
        // Both route branches build the same looked-up path but put 2 or 1 under a looked-up key.
        if (value != null && value.intValue() == secondTabId) {
            postcard = ARouter.getInstance()
                    .build(StringTable.lookup(""))
                    .withInt(StringTable.lookup(""), 2);
            postcard.navigation();
            return;
        }
        final int countdownId = ResourceIds.countdownView;
        if (value != null && value.intValue() == countdownId) {
            postcard = ARouter.getInstance()
                    .build(StringTable.lookup(""))
                    .withInt(StringTable.lookup(""), 1);
            postcard.navigation();
            return;
        }
        final int withdrawId = ResourceIds.withdrawLayout;
        if (value != null && value.intValue() == withdrawId) {
            // When a withdraw is available and the bean's level is exactly 30, the level dialog
            // opens; every other case navigates.
            if (UserData.INSTANCE.isWithdrawAvailable()) {
                final WithdrawBean withdrawBean = UserData.INSTANCE.getWithdrawBean();
                if (withdrawBean != null && withdrawBean.getLevel() == 30) {
                    this.showWithdrawLevelDialog();
                    return;
                }
            }
            this.navigateToPage();
            return;
        }
        final int expandedId = ResourceIds.expandedLayout;
        final int collapsedId = ResourceIds.collapsedLayout;
        // Either the expanded or the collapsed layout opens the withdraw dialog.
        if ((value != null && value.intValue() == expandedId) || (value != null && value.intValue() == collapsedId)) {
            this.showWithdrawDialog();
        }
    }

    /**
     * Each view lookup is null-checked. Every animator that may still run is cancelled and
     * cleared, the singleton helpers and ad channels are released, and the receiver registered in
     * initCoinBalance is unregistered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        final LottieAnimationView lottieAnimationView = (LottieAnimationView) this.findView(ResourceIds.expandedLottie);
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
        }
        final LottieAnimationView lottieAnimationView2 = (LottieAnimationView) this.findView(ResourceIds.secondLottie);
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.cancelAnimation();
        }
        final CountdownView countdownView = (CountdownView) this.findView(ResourceIds.countdownView);
        if (countdownView != null) {
            countdownView.stop();
        }
        PromptManager.INSTANCE.reset();
        RewardAdLauncher.INSTANCE.release();
        AdsDialogLauncher.INSTANCE.destroy();
        RewardHelper.INSTANCE.destroy();
        final AnimatorSet leftIconAnimator = this.leftIconAnimator;
        if (leftIconAnimator != null) {
            leftIconAnimator.cancel();
        }
        this.leftIconAnimator = null;
        final AnimatorSet rightIconAnimator = this.rightIconAnimator;
        if (rightIconAnimator != null) {
            rightIconAnimator.cancel();
        }
        this.rightIconAnimator = null;
        final CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countDownTimer = null;
        final AnimatorSet flyAnimatorSet = this.flyAnimatorSet;
        if (flyAnimatorSet != null) {
            flyAnimatorSet.cancel();
        }
        this.flyAnimatorSet = null;
        final ValueAnimator coinAnimator = this.coinAnimator;
        if (coinAnimator != null) {
            coinAnimator.cancel();
        }
        this.coinAnimator = null;
        Channels.getAdsChannel().releaseReward();
        Channels.getAdsChannel().release();
        this.requireAttachedActivity().unregisterReceiver(this.coinReceiver);
    }

    /**
     * Removing the pending messages stops coins from being flown into a dead view. Clearing the
     * cache keeps a recreated view from being matched to old views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        this.messageHandler.removeCallbacksAndMessages(null);
        this.clearViewCache();
    }

    /**
     * Persisting coinBalance lets initCoinBalance and startCoinAnimation resume from it later.
     */
    @Override
    public void onPause() {
        super.onPause();
        DailyFlags.STATE.setValue(this.coinBalance);
        final LottieAnimationView lottieAnimationView = (LottieAnimationView) this.findView(ResourceIds.expandedLottie);
        if (lottieAnimationView != null) {
            lottieAnimationView.pauseAnimation();
        }
        final LottieAnimationView lottieAnimationView2 = (LottieAnimationView) this.findView(ResourceIds.secondLottie);
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.pauseAnimation();
        }
    }

    /**
     * Each Lottie view is resumed only when it is not already animating.
     */
    @Override
    public void onResume() {
        super.onResume();
        final LottieAnimationView lottieAnimationView = (LottieAnimationView) this.findView(ResourceIds.expandedLottie);
        int n = 0;
        if (lottieAnimationView != null && lottieAnimationView.isAnimating()) {
            n = 1;
        }
        if (n == 0) {
            final LottieAnimationView lottieAnimationView2 = (LottieAnimationView) this.findView(ResourceIds.expandedLottie);
            if (lottieAnimationView2 != null) {
                lottieAnimationView2.resumeAnimation();
            }
        }
        final LottieAnimationView lottieAnimationView3 = (LottieAnimationView) this.findView(ResourceIds.secondLottie);
        int n2 = 0;
        if (lottieAnimationView3 != null && lottieAnimationView3.isAnimating()) {
            n2 = 1;
        }
        if (n2 == 0) {
            final LottieAnimationView lottieAnimationView4 = (LottieAnimationView) this.findView(ResourceIds.secondLottie);
            if (lottieAnimationView4 != null) {
                lottieAnimationView4.resumeAnimation();
            }
        }
    }

    /**
     * Delivered on the main thread. Only a daily coin of exactly 50 overwrites the stored balance
     * that the counter resumes from; the coin, cash and progress views are refreshed every time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataUpdate(final UserData payload) {
        if (payload.getDailyCoin() == 50) {
            DailyFlags.STATE.setValue(payload.getDailyCoin());
        }
        this.showPromptAnchors();
    }

    /**
     * updateProgress must come before bindClickListeners, so the labels exist before the observer
     * can call setLevel.
     */
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.updateProgress();
        this.bindClickListeners();
    }

    /**
     * Left empty; all view setup happens in onViewCreated.
     */
    @Override
    public void initViews(final Bundle bundle) {
    }
}
