/*
 * Shows a dialog that cannot be cancelled from outside, hosts a native ad, runs a countdown and
 * shows a progress percentage, then offers a reward video. show() logs an event and starts the
 * timer. The timer's finish and the close button both run onAdFinished, which stops the timer and,
 * if the home channel allows an ad, starts the reward video and opens an auto-dismissing confirm
 * dialog whose action reveals the ad image. Tapping that image finishes with success, and a reward
 * result finishes with failure, carrying the parsed code and message. finish dismisses first, so
 * the native ad, overlay and reward video are released and the timer is cancelled before either
 * callback runs.
 */
package app.ads.countdown;

import app.ads.bridge.Channels;
import app.ads.bridge.ConfigManager;
import app.main.ads.data.AdEvents;
import app.ads.api.callback.AdCallback;
import app.main.core.reward.RewardConfig;
import app.main.core.reward.ResourceIds;
import app.lifecycle.ViewIds;
import app.task.dialog.TaskDialogHelper;
import app.ads.text.ui.widget.timer.CallbackCountDownTimer;
import app.ads.text.base.StringTable;
import app.util.ToastDisplay;
import app.ui.decor.dialog.AutoDismissDialog;
import app.ui.decor.dialog.SizedDialog;
import sdk.common.base.AppContextHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The theme id passed to the constructor is not forwarded to the superclass; the inflated layout
 * and fixed arguments are.
 */
public final class CountdownDialog extends SizedDialog {

    /**
     * Serves as the dialog context and, when it is an Activity, as the host for the reward video
     * and overlay; with any other Context the video gets a null activity and the overlay calls are
     * skipped.
     */
    public final Context hostContext;
    /**
     * Run by finish when success is true; may be null, in which case nothing is called.
     */
    public final Function0<Unit> successCallback;
    /**
     * Run by finish with the code and message when success is false; may be null.
     */
    public final Function2<Double, String, Unit> failureCallback;
    /**
     * Set by startCountdown, and set back to null after cancelling in both onAdFinished and
     * dismiss, so a later cancel finds nothing to stop.
     */
    public CallbackCountDownTimer timer;
    /**
     * Overlay view created by loadAdView and read by showAdView; stays null unless the host is an
     * Activity and onReset has run.
     */
    public View view;

    public CountdownDialog(Context context, int themeResId, Function0<Unit> onSuccess,
                             Function2<? super Double, ? super String, Unit> onFailure) {
        super(context, CountdownDialog.inflateView(context), -1, 0, 0, 24, null);
        this.hostContext = context;
        this.successCallback = onSuccess;
        this.failureCallback = (Function2<Double, String, Unit>) onFailure;
    }

    private static final View inflateView(Context context) {
        Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
        // Passing a new FrameLayout as root makes View.inflate attach the layout to it and return
        // that FrameLayout, so the layout's own layout params are kept.
        View view = View.inflate(context, ViewIds.ITEM_LABEL, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringTable.decode(""));
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Views are looked up by id only after super.onCreate has set the content.
        super.onCreate(bundle);
        this.setupViews();
    }

    @Override
    public void show() {
        super.show();
        // The 2046 mask marks every parameter after the first as defaulted, so only the event name
        // is supplied; it is logged once the dialog is visible and just before the countdown
        // starts.
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        this.startCountdown();
    }

    public final void setupViews() {
        // With back press and outside taps blocked, the dialog ends only through its own buttons,
        // the reward flow or an explicit dismiss.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // Each view lookup is null-checked, so a layout lacking one of these ids just skips that
        // listener.
        this.initLayout();
        ImageView imageView = (ImageView) this.findViewById(ResourceIds.CLOSE_BUTTON);
        if (imageView != null) {
            imageView.setOnClickListener(v -> CountdownDialog.onCloseClicked(CountdownDialog.this, v));
        }
        ImageView imageView2 = (ImageView) this.findViewById(ResourceIds.AD_IMAGE);
        if (imageView2 != null) {
            imageView2.setOnClickListener(v -> CountdownDialog.onConfirmClicked(CountdownDialog.this, v));
        }
        ImageView imageView3 = (ImageView) this.findViewById(ResourceIds.ACTION_BUTTON);
        if (imageView3 != null) {
            imageView3.setOnClickListener(v -> CountdownDialog.onActionClicked(CountdownDialog.this, v));
        }
        this.updateProgress();
    }

    public final void initLayout() {
        // The native ad is placed into the root layout here and released in dismiss.
        Channels.getAdsChannel().showNativeAd((ConstraintLayout)this.findViewById(ResourceIds.LAYOUT_ROOT), null);
    }

    public static final void onCloseClicked(CountdownDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringTable.decode(""));
        // Close skips the rest of the countdown and runs the reward flow; it does not dismiss the
        // dialog by itself.
        dialog.onAdFinished();
    }

    public static final void onConfirmClicked(CountdownDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringTable.decode(""));
        // Mask 6 sets both default bits, so this finishes with success, code 0.0 and an empty
        // message.
        CountdownDialog.finishForDefaults(dialog, true, 0.0, null, 6, null);
    }

    public static final void onActionClicked(CountdownDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringTable.decode(""));
        // When reward ads are enabled the task dialog opens and its callback recomputes the
        // progress; otherwise only a toast is shown.
        if (Channels.getHomeChannel().isRewardAdEnabled()) {
            TaskDialogHelper.INSTANCE.show(dialog.hostContext, () -> {
                CountdownDialog.updateProgressFor(dialog);
                return Unit.INSTANCE;
            });
        } else {
            Context context = AppContextHolder.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringTable.decode(""));
            ToastDisplay.showMessage(context, StringTable.decode(""), 0);
        }
    }

    public static final void finishFor(CountdownDialog dialog, boolean success, double code, String message) {
        dialog.finish(success, code, message);
    }

    // Bit 2 of the mask defaults the code, bit 4 the message.
    public static void finishForDefaults(CountdownDialog dialog, boolean success, double code, String message, int mask, Object marker) {
        if ((mask & 2) != 0) {
            code = 0.0;
        }
        if ((mask & 4) != 0) {
            message = "";
        }
        // The marker is ignored, and mask bits other than 2 and 4 change nothing.
        dialog.finish(success, code, message);
    }

    public final void startCountdown() {
        // Each tick writes the value the timer reports, followed by a decoded suffix; the value is
        // not converted here.
        final Function1<Long, Unit> onTick = new Function1<Long, Unit>(){

            public final void onTick(long remaining) {
                TextView textView = (TextView)CountdownDialog.this.findViewById(ResourceIds.COUNTDOWN_TEXT);
                if (textView != null) {
                    textView.setText(remaining + StringTable.decode(""));
                }
            }

            @Override
            public Unit invoke(Long remaining) {
                this.onTick(remaining.longValue());
                return Unit.INSTANCE;
            }
        };
        // When the countdown ends it takes the same path as the close button.
        final Function0<Unit> onFinish = new Function0<Unit>(){

            @Override
            public Unit invoke() {
                this.call();
                return Unit.INSTANCE;
            }

            public final void call() {
                CountdownDialog.onAdFinishedFor(CountdownDialog.this);
            }
        };
        // Six thousand total with steps of one thousand, handed to CallbackCountDownTimer together
        // with the tick and finish callbacks.
        this.timer = new CallbackCountDownTimer(6000L, 1000L, onTick, onFinish);
        CallbackCountDownTimer adCountdownTimer = this.timer;
        if (adCountdownTimer != null) {
            adCountdownTimer.start();
        }
    }

    public static final void updateProgressFor(CountdownDialog dialog) {
        dialog.updateProgress();
    }

    public final void updateProgress() {
        int remaining = RewardConfig.INSTANCE.getMaxTimes() - AdEvents.INSTANCE.getWatchedTimes();
        // Example: max times 10 with 7 watched leaves 3, which stays 3 and gives 3*20/5+80 = 92; 8
        // left clamps to 5 and gives 100; a negative count clamps to 0 and gives 80.
        int max = remaining > 5 ? 5 : (remaining < 0 ? 0 : remaining);
        // Maps the clamped count (0..5) onto 80..100 percent.
        int min = max * 20 / 5 + 80;
        ProgressBar progressBar = (ProgressBar)this.findViewById(ResourceIds.PROGRESS_BAR);
        if (progressBar != null) {
            progressBar.setProgress(min);
        }
        TextView textView = (TextView)this.findViewById(ResourceIds.PROGRESS_TEXT);
        if (textView != null) {
            textView.setText(min + "%");
        }
    }

    public static final void onAdFinishedFor(CountdownDialog dialog) {
        dialog.onAdFinished();
    }

    public final void onAdFinished() {
        CallbackCountDownTimer adCountdownTimer;
        // The countdown text is hidden and the timer cancelled before the gate below, so an early
        // return leaves the dialog open with no countdown.
        TextView textView = (TextView)this.findViewById(ResourceIds.COUNTDOWN_TEXT);
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        if ((adCountdownTimer = this.timer) != null) {
            adCountdownTimer.cancel();
        }
        this.timer = null;
        // canShowAd gates both the reward video and the confirm dialog.
        if (!Channels.getHomeChannel().canShowAd(this.hostContext)) {
            return;
        }
        // The video is started and the confirm dialog opened back to back; the confirm dialog does
        // not wait for the video's result.
        this.loadAd(new Function2<Double, String, Unit>(){

            public final void onResult(double code, String message) {
                Intrinsics.checkNotNullParameter(message, StringTable.decode(""));
                // A reward result is passed on with success false, so it reaches failureCallback
                // rather than successCallback.
                CountdownDialog.finishFor(CountdownDialog.this, false, code, message);
            }

            @Override
            public Unit invoke(Double code, String message) {
                this.onResult(code.doubleValue(), message);
                return Unit.INSTANCE;
            }
        });
        this.showConfirm(new Function0<Unit>(){

            @Override
            public Unit invoke() {
                this.call();
                return Unit.INSTANCE;
            }

            public final void call() {
                // Logs an event and reveals the ad image, whose tap finishes with success.
                ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                ImageView imageView = (ImageView)CountdownDialog.this.findViewById(ResourceIds.AD_IMAGE);
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void loadAd(Function2<? super Double, ? super String, Unit> callback) {
        final AdCallback listener = new AdCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onReward(String value, String message) {
                super.onReward(value, message);
                // A null value becomes 0.0 and a null message an empty string; Double.parseDouble
                // throws NumberFormatException on a non-numeric value, in which case the overlay
                // step is not reached.
                callback.invoke(value != null ? Double.parseDouble(value) : 0.0, message == null ? "" : message);
                CountdownDialog.showAdViewFor(CountdownDialog.this);
            }

            @Override
            public void onClose() {
                super.onClose();
            }

            @Override
            public void onReset() {
                super.onReset();
                // On reset the ads channel is told the video was shown, and a new overlay view is
                // created and attached.
                Channels.getAdsChannel().onRewardVideoShown();
                CountdownDialog.loadAdViewFor(CountdownDialog.this);
            }

            @Override
            public void onStop() {
                super.onStop();
            }
        };
        // A host that is not an Activity passes null as the activity.
        Channels.getAdsChannel().showRewardVideo(this.hostContext instanceof Activity ? (Activity)this.hostContext : null, listener);
    }

    public static final void loadAdViewFor(CountdownDialog dialog) {
        dialog.loadAdView();
    }

    public final void loadAdView() {
        Context context = this.hostContext;
        if (context instanceof Activity) {
            // The created view is kept in the field so showAdView can show the same instance
            // later.
            this.view = Channels.getAdsChannel().createAdView(this.hostContext);
            IAdsChannel iAdsChannel = Channels.getAdsChannel();
            Context context2 = this.hostContext;
            Activity activity = (Activity)this.hostContext;
            View view = this.view;
            iAdsChannel.attachOverlay(context2, activity, view);
        }
    }

    public static final void showAdViewFor(CountdownDialog dialog) {
        dialog.showAdView();
    }

    public final void showAdView() {
        Context context = this.hostContext;
        if (context instanceof Activity) {
            IAdsChannel iAdsChannel = Channels.getAdsChannel();
            Activity activity = (Activity)this.hostContext;
            // Shows whatever view loadAdView stored, which is null if onReset has not run.
            iAdsChannel.showOverlay(activity, this.view);
        }
    }

    public final void showConfirm(Function0<Unit> callback) {
        // ActionCallback adapts the callback to the Function0 that AutoDismissDialog takes as its
        // action.
        new AutoDismissDialog(this.hostContext, StringTable.decode(""), new ActionCallback(callback)).show();
    }

    public final void finish(boolean success, double code, String message) {
        // Dismiss runs before either callback, so ad resources and the timer are released before
        // the caller reacts.
        this.dismiss();
        if (success) {
            Function0<Unit> callback = this.successCallback;
            if (callback != null) {
                callback.invoke();
            }
        } else {
            Function2<Double, String, Unit> pairCallback = this.failureCallback;
            if (pairCallback != null) {
                pairCallback.invoke(code, message);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The three ad resources are released and the timer cancelled on every dismiss, whichever
        // path led here.
        Channels.getAdsChannel().releaseNativeAd();
        Channels.getAdsChannel().releaseOverlay();
        Channels.getAdsChannel().releaseRewardVideo();
        CallbackCountDownTimer adCountdownTimer = this.timer;
        if (adCountdownTimer != null) {
            adCountdownTimer.cancel();
        }
        this.timer = null;
    }

    /**
     * Wraps a Function0<Unit> as a Kotlin Lambda of arity 0 whose invoke runs it and returns Unit.
     */
    public static final class ActionCallback extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            this.call();
            return Unit.INSTANCE;
        }

        public final Function0<Unit> callback;

        public final void call() {
            this.callback.invoke();
        }

        public ActionCallback(Function0<Unit> callback) {
            super(0);
            this.callback = callback;
        }
    }

}
