/*
 * A dialog that counts down and then plays a reward video. show logs an event and starts a
 * CallbackCountDownTimer whose ticks write into the countdown text. When the timer finishes, or
 * play is pressed, resetAndLoad hides that text and stops the timer; if the home channel allows an
 * ad, it requests the video and opens a quit dialog that reveals the close button. The video's
 * reward result goes through finishWith(false, ...) to onFailed, while the close button goes
 * through finishWith(true) to onRewarded. Both paths dismiss first, which releases the ads and the
 * timer.
 */
package app.ads.countdown;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldeza.bridge.ads.IAdsChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import sdk.common.base.AppContextHolder;

import app.ads.bridge.Channels;
import app.ads.bridge.ConfigManager;
import app.main.ads.data.AdEvents;
import app.ads.api.callback.AdCallback;
import app.main.core.reward.ResourceIds;
import app.main.core.reward.RewardConfig;
import app.lifecycle.ViewIds;
import app.task.dialog.TaskDialogHelper;
import app.ads.text.ui.widget.timer.CallbackCountDownTimer;
import app.ads.text.base.StringTable;
import app.util.ToastDisplay;
import app.ui.decor.dialog.AutoDismissDialog;
import app.ui.decor.dialog.SizedDialog;

public final class SessionTracker extends SizedDialog {
    /**
     * Invoked by finishWith(true), which the close button triggers.
     */
    public final Function0<Unit> onRewarded;
    /**
     * Invoked by finishWith(false, amount, msg) with the reward video's result; RewardAdLauncher
     * passes a LauncherResultCallback here.
     */
    public final Function2<Double, String, Unit> onFailed;
    /**
     * Null before show runs, and again after resetAndLoad or dismiss clears it.
     */
    public CallbackCountDownTimer countDownTimer;
    /**
     * Set by attachAdView when the reward video resets, and handed to showOverlay after a reward;
     * null until then.
     */
    public View overlayView;

    public SessionTracker(Context context,
                   int themeResId,
                   Function0<Unit> onRewarded,
                   Function2<? super Double, ? super String, Unit> onFailed) {
        // The content view is built before super runs, which is why createView is static.
        super(context, createView(context),
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 24, null);
        // Kept as passed in; loadAd, showAd and attachAdView reach the ad channel with an Activity
        // only when this context is one.
        this.hostContext = context;
        this.onRewarded = onRewarded;
        this.onFailed = (Function2<Double, String, Unit>) onFailed;
    }

    public final Context hostContext;

    private static View createView(Context context) {
        // With a non-null root, inflate attaches the layout to the new FrameLayout and returns
        // that FrameLayout, not the layout itself.
        View view = View.inflate(context, ViewIds.ITEM_BUTTON, new FrameLayout(context));
        return view;
    }

    public final void addAdContainer() {
        // The native ad is placed in the AD_CONTAINER view; setupViews calls this once, from
        // onCreate.
        ConstraintLayout container = (ConstraintLayout) this.findViewById(ResourceIds.AD_CONTAINER);
        Channels.getAdsChannel().showNativeAd(container, null);
    }

    public final void setupViews() {
        // Neither back presses nor outside taps close the dialog, so it ends through finishWith or
        // an explicit dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        addAdContainer();

        ImageView viewPlayBtn = (ImageView) this.findViewById(ResourceIds.PLAY_BUTTON);
        if (viewPlayBtn != null) {
            // Play skips the rest of the countdown and goes straight to loading the video.
            viewPlayBtn.setOnClickListener(v -> resetAndLoad());
        }
        ImageView closeBtn = (ImageView) this.findViewById(ResourceIds.CLOSE_BUTTON);
        if (closeBtn != null) {
            // Closing counts as success and ends in onRewarded.
            closeBtn.setOnClickListener(v -> finishWith(true));
        }
        ImageView watchBtn = (ImageView) this.findViewById(ResourceIds.WATCH_BUTTON);
        if (watchBtn != null) watchBtn.setOnClickListener(v -> watchAd());
        // Draws the remaining-watch count once at creation; ProgressRefresh lets the task dialog
        // redraw it later.
        updateProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.onCreate runs during the first show, so the views are wired before show starts
        // the countdown that writes into them.
        this.setupViews();
    }

    @Override
    public void show() {
        super.show();
        // Logs an event on each show, then starts the countdown.
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        startCountdown();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The native ad, overlay and reward video are released on every dismiss, whichever of them
        // was used.
        Channels.getAdsChannel().releaseNativeAd();
        Channels.getAdsChannel().releaseOverlay();
        Channels.getAdsChannel().releaseRewardVideo();
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Clearing the field lets a later resetAndLoad or dismiss skip the cancel.
        this.countDownTimer = null;
    }

    private final void watchAd() {
        // When reward ads are enabled, a task dialog opens with ProgressRefresh so it can redraw
        // the count; otherwise a toast is shown on the application context.
        if (Channels.getHomeChannel().isRewardAdEnabled()) {
            final class ProgressRefresh extends Lambda implements Function0 {
                final SessionTracker tracker;

                ProgressRefresh(SessionTracker tracker) {
                    super(0);
                    this.tracker = tracker;
                }

                public final void perform() {
                    this.tracker.updateProgress();
                }

                @Override
                public Object invoke() {
                    this.perform();
                    return Unit.INSTANCE;
                }
            }

            TaskDialogHelper.INSTANCE.show(this.hostContext, new ProgressRefresh(this));
        } else {
            Context context = AppContextHolder.getContext();
            ToastDisplay.showMessage(context, StringTable.decode(""), 0);
        }
    }

    public final void resetAndLoad() {
        TextView countdownText = (TextView) this.findViewById(ResourceIds.COUNTDOWN_TEXT);
        // The text is hidden and the timer stopped before canShowAd is checked. When no ad may be
        // shown, the dialog stays open with neither countdown nor video.
        if (countdownText != null) countdownText.setVisibility(View.GONE);
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        this.countDownTimer = null;
        if (!Channels.getHomeChannel().canShowAd(this.hostContext)) return;
        final class RewardResultCallback extends Lambda implements Function2 {
            final SessionTracker tracker;

            RewardResultCallback(SessionTracker tracker) {
                super(2);
                this.tracker = tracker;
            }

            public final void onResult(double amount, String msg) {
                this.tracker.finishWith(false, amount, msg);
            }

            @Override
            public Object invoke(Object amount, Object msg) {
                this.onResult(((Number) amount).doubleValue(), (String) msg);
                return Unit.INSTANCE;
            }
        }

        // The reward result ends the dialog through finishWith(false, ...), which dismisses it and
        // passes the amount and message to onFailed.
        this.loadAd(new RewardResultCallback(this));

        final class CloseButtonReveal extends Lambda implements Function0 {
            final SessionTracker tracker;

            CloseButtonReveal(SessionTracker tracker) {
                super(0);
                this.tracker = tracker;
            }

            public final void perform() {
                ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                ImageView closeBtn = (ImageView) this.tracker.findViewById(ResourceIds.CLOSE_BUTTON);
                if (closeBtn != null) {
                    closeBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public Object invoke() {
                this.perform();
                return Unit.INSTANCE;
            }
        }
        // The quit dialog opens right after the video is requested. Its action logs an event and
        // makes the close button visible, so the user can finish with success.
        this.showDismissDialog(new CloseButtonReveal(this));
    }

    public final void startCountdown() {
        final class TickText extends Lambda implements Function1 {
            final SessionTracker tracker;

            TickText(SessionTracker tracker) {
                super(1);
                this.tracker = tracker;
            }

            public final void onTick(long remaining) {
                TextView countdownText = (TextView) this.tracker.findViewById(ResourceIds.COUNTDOWN_TEXT);
                if (countdownText != null) {
                    // The tick value is shown as received, followed by a fixed suffix string.
                    countdownText.setText(remaining + StringTable.decode(""));
                }

            }

            @Override
            public Object invoke(Object remaining) {
                this.onTick(((Number) remaining).longValue());
                return Unit.INSTANCE;
            }
        }

        final class CountdownFinish extends Lambda implements Function0 {
            final SessionTracker tracker;

            CountdownFinish(SessionTracker tracker) {
                super(0);
                this.tracker = tracker;
            }

            public final void perform() {
                // When the countdown ends, the video loads automatically, as if play had been
                // pressed.
                this.tracker.resetAndLoad();
            }

            @Override
            public Object invoke() {
                this.perform();
                return Unit.INSTANCE;
            }
        }

        // The timer is kept in a field so that resetAndLoad and dismiss can cancel it and clear
        // the reference.
        countDownTimer = new CallbackCountDownTimer(6000L, 1000L, new TickText(this), new CountdownFinish(this));
        CallbackCountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.start();
        }
    }

    public final void updateProgress() {
        int adTimes = RewardConfig.INSTANCE.getMaxTimes();
        int viewTimes = AdEvents.INSTANCE.getWatchedTimes();
        int remainingTimes = adTimes - viewTimes;
        // remaining watches, clamped to 0..5
        if (remainingTimes > 5) {
            remainingTimes = 5;
        } else if (remainingTimes < 0) {
            remainingTimes = 0;
        }

        // Each remaining watch is worth 20 percent. For example, a maximum of 10 with 7 watched
        // leaves 3, giving 60. Eighteen remaining is clamped to 5 and shows 100, and a negative
        // count shows 0.
        int progress = remainingTimes * 100 / 5;
        ProgressBar progressText = (ProgressBar) this.findViewById(ResourceIds.PROGRESS_BAR);
        if (progressText != null) {
            progressText.setProgress(progress);
        }

        TextView watchCountText = (TextView) this.findViewById(ResourceIds.REMAINING_TEXT);
        if (watchCountText != null) {
            // Shows the clamped count, so the text never exceeds 5.
            watchCountText.setText(remainingTimes + StringTable.decode(""));
        }

    }

    public final void showDismissDialog(Function0<Unit> callback) {
        AutoDismissDialog quitDialog =
                new AutoDismissDialog(this.hostContext, StringTable.decode(""), new DismissAction(callback));
        quitDialog.show();
    }

    public final void loadAd(Function2<? super Double, ? super String, Unit> callback) {
        AdCallback adListener =
                new AdCallback() {
                    @Override
                    public void onClose() {
                        super.onClose();
                    }

                    @Override
                    public void onStop() {
                        super.onStop();
                    }

                    @Override
                    public void onReward(String tag, String errorMsg) {
                        super.onReward(tag, errorMsg);
                        // A null tag gives 0.0; a tag that is not a number makes parseDouble throw
                        // NumberFormatException inside the listener.
                        double reward = tag != null ? Double.parseDouble(tag) : 0.0;
                        // A null message becomes an empty string, so the callback never receives
                        // null.
                        callback.invoke(reward, errorMsg == null ? "" : errorMsg);
                        // The result is reported first; showAd then passes overlayView, which
                        // attachAdView set in onReset, to showOverlay.
                        showAd();
                    }

                    @Override
                    public void onReset() {
                        super.onReset();
                        // On reset, the video is marked as shown, and a new overlay view is
                        // created and attached.
                        Channels.getAdsChannel().onRewardVideoShown();
                        attachAdView();
                    }

                    @Override
                    public void onError() {
                        super.onError();
                    }
                };
        IAdsChannel channel = Channels.getAdsChannel();
        Context context = this.hostContext;
        // A host context that is not an Activity is passed as null.
        channel.showRewardVideo(context instanceof Activity ? (Activity) context : null, adListener);
    }

    public final void showAd() {
        if (hostContext instanceof Activity) {
            // Only an Activity host shows the overlay; otherwise nothing happens.
            Channels.getAdsChannel().showOverlay((Activity) hostContext, overlayView);
        }
    }

    public final void attachAdView() {
        if (hostContext instanceof Activity) {
            // Each call replaces overlayView with a new view from createAdView.
            overlayView = Channels.getAdsChannel().createAdView(hostContext);
            Channels.getAdsChannel().attachOverlay(hostContext, (Activity) hostContext, overlayView);
        }
    }

    // defaults: no amount, empty message
    private final void finishWith(boolean success) {
        finishWith(success, 0.0, "");
    }

    public final void finishWith(boolean success, double amount, String msg) {
        // Dismissing first releases the ads and the timer before either callback runs; a callback
        // may then start another ad flow, as LauncherResultCallback does.
        this.dismiss();
        if (success) {
            Function0<Unit> callback = this.onRewarded;
            if (callback != null) {
                callback.invoke();
            }

        } else {
            Function2<Double, String, Unit> callback = this.onFailed;
            if (callback != null) {
                callback.invoke(amount, msg);
            }

        }
    }
}
