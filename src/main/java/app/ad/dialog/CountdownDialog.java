/*
 * Countdown dialog that hosts an ad for one placement mode and walks the user through a timed
 * reveal. At creation, setupViews runs the init callback, shows the mode's ad in the ad container
 * and wires the close and action views. Each show starts a six-second timer whose ticks update the
 * timer text and whose finish swaps it for the action text and close button, and 200 ms later
 * starts a rolling number animation. Either button ends in finishDialog, which dismisses
 * (cancelling the shared animator and timer), loads an ad for the mode, runs the dismiss callback
 * and posts a DialogClosedEvent.
 */
package app.ad.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import app.ads.bridge.AdBridge;
import app.ads.bridge.ConfigManager;
import app.ads.bridge.config.placement.AdMode;
import app.ads.bridge.event.DialogClosedEvent;
import app.ui.decor.dialog.SizedDialog;
import app.ads.text.base.StringTable;
import app.ads.ui.AdController;
import app.ads.ui.LayoutIds;
import app.ads.ui.ViewIds;
import app.ads.core.ui.dialog.timer.CountdownTimer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

public final class CountdownDialog extends SizedDialog {
    /**
     * The three callbacks are optional; every use checks for null before invoking.
     */
    public final Function0<Unit> onConfirmCallback;
    /**
     * The rolling animation, if any. startAnimation replaces it, showCountValue cancels it, and
     * dismiss cancels it and sets it to null.
     */
    public ValueAnimator animator;
    public final Function0<Unit> onDismissCallback;
    public final Function0<Unit> onInitCallback;
    /**
     * Set by startTimer; cancelled and cleared by dismiss.
     */
    public CountdownTimer timer;
    /**
     * Selects which ad placement is shown, loaded and logged.
     */
    public AdMode mode;

    public CountdownDialog(Context context, AdMode mode, Function0<Unit> onDismiss, Function0<Unit> onInit,
            Function0<Unit> onConfirm) {
        // View.inflate with a root returns that root, so the dialog content is a new FrameLayout
        // holding the countdown layout.
        super(context, View.inflate(context, LayoutIds.dialogCountdown, new FrameLayout(context)), -1, 0, 0, 24, null);
        Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
        Intrinsics.checkNotNullParameter(mode, StringTable.decode(""));
        this.mode = mode;
        this.onDismissCallback = onDismiss;
        this.onInitCallback = onInit;
        this.onConfirmCallback = onConfirm;
    }

    /**
     * Logs the close-button event for RESULT and HOME only; any other mode returns before logging.
     */
    public final void logEvent() {
        String s;
        switch (mode) {
            case RESULT:
                s = "";
                break;
            case HOME:
                s = "";
                break;
            default:
                return;
        }
        // Only the event name is supplied; the remaining logging arguments are null or left at
        // their defaults.
        ConfigManager.logEvent$default(StringTable.decode(s), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
    }

    /**
     * Called from finishDialog after dismiss. CUSTOM goes through AdController instead of
     * AdBridge, and a mode with no case here loads nothing.
     */
    public final void loadContent() {
        switch (mode) {
            case RESULT:
                AdBridge.getInstance().loadResultAd();
                break;
            case HISTORY:
                AdBridge.getInstance().loadHistoryAd();
                break;
            case SHARE:
                AdBridge.getInstance().loadShareAd();
                break;
            case CUSTOM:
                AdController.Companion.loadAd();
                break;
            case EXIT:
                AdBridge.getInstance().loadExitAd();
                break;
            case DETAIL:
                AdBridge.getInstance().loadDetailAd();
                break;
            case LAUNCH:
                AdBridge.getInstance().loadLaunchAd();
                break;
            case SEARCH:
                AdBridge.getInstance().loadSearchAd();
                break;
            case SETTINGS:
                AdBridge.getInstance().loadSettingsAd();
                break;
            case PROFILE:
                AdBridge.getInstance().loadProfileAd();
                break;
            case HOME:
                AdBridge.getInstance().loadHomeAd();
                break;
        }
    }

    /**
     * Logs the action-text click for RESULT, HOME and HISTORY; other modes skip logging, but the
     * click still confirms and closes.
     */
    public final void logImpression() {
        String s;
        switch (mode) {
            case RESULT:
                s = "";
                break;
            case HOME:
                s = "";
                break;
            case HISTORY:
                s = "";
                break;
            default:
                return;
        }
        ConfigManager.logEvent$default(StringTable.decode(s), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
    }

    /**
     * Close-button handler: logs, then closes through finishDialog so the dismiss callback and
     * closed event fire as on the action path.
     */
    public static final void onCloseClick(CountdownDialog countdownDialog, View view) {
        Intrinsics.checkNotNullParameter(countdownDialog, StringTable.decode(""));
        countdownDialog.logEvent();
        countdownDialog.finishDialog();
    }

    public static final void onTextClicked(CountdownDialog countdownDialog, View view) {
        Intrinsics.checkNotNullParameter(countdownDialog, StringTable.decode(""));
        countdownDialog.logImpression();
        // The confirm callback runs before finishDialog, so it runs while the dialog is still
        // showing and before the dismiss callback.
        Function0<Unit> callback = countdownDialog.onConfirmCallback;
        if (callback != null) {
            callback.invoke();
        }
        countdownDialog.finishDialog();
    }

    /**
     * Runs when the six-second timer finishes.
     */
    public static final void onTimerFinished(CountdownDialog countdownDialog) {
        countdownDialog.revealResult();
    }

    /**
     * Hides the timer text and shows the action text and close button; a view is skipped if
     * findViewById does not find it.
     */
    public final void revealResult() {
        TextView timerView = (TextView) findViewById(ViewIds.timerText);
        if (timerView != null) {
            timerView.setVisibility(View.INVISIBLE);
        }
        TextView actionView = (TextView) findViewById(ViewIds.actionText);
        if (actionView != null) {
            actionView.setVisibility(View.VISIBLE);
        }
        ImageView closeView = (ImageView) findViewById(ViewIds.closeButton);
        if (closeView != null) {
            closeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * CUSTOM hands the container to AdController; every AdBridge call here passes null as its
     * second argument, and modes without a case show nothing.
     */
    public final void showContent() {
        switch (mode) {
            case HOME:
                AdBridge.getInstance().showHomeAd((FrameLayout) findViewById(ViewIds.adContainer), null);
                break;
            case RESULT:
                AdBridge.getInstance().showResultAd((FrameLayout) findViewById(ViewIds.adContainer), null);
                break;
            case HISTORY:
                AdBridge.getInstance().showHistoryAd((FrameLayout) findViewById(ViewIds.adContainer), null);
                break;
            case CUSTOM:
                AdController.Companion.showAd((FrameLayout) findViewById(ViewIds.adContainer));
                break;
            case SETTINGS:
                AdBridge.getInstance().showSettingsAd((FrameLayout) findViewById(ViewIds.adContainer), null);
                break;
            case DETAIL:
                AdBridge.getInstance().showDetailAd((FrameLayout) findViewById(ViewIds.adContainer), null);
                break;
            case SEARCH:
                AdBridge.getInstance().showSearchAd((FrameLayout) findViewById(ViewIds.adContainer), null);
                break;
            case PROFILE:
                AdBridge.getInstance().showProfileAd((FrameLayout) findViewById(ViewIds.adContainer), null);
                break;
            case SHARE:
                AdBridge.getInstance().showShareAd((FrameLayout) findViewById(ViewIds.adContainer), null);
                break;
            case EXIT:
                AdBridge.getInstance().showExitAd((FrameLayout) findViewById(ViewIds.adContainer), null);
                break;
            case LAUNCH:
                AdBridge.getInstance().showLaunchAd((FrameLayout) findViewById(ViewIds.adContainer), null);
                break;
            default:
                break;
        }
    }

    /**
     * Stops the rolling animation and shows a fixed number in the count text instead.
     */
    public final void showCountValue(int value) {
        ViewGroup.LayoutParams layoutParams = null;
        TextView countTextView = (TextView) findViewById(ViewIds.countText);
        if (countTextView != null) {
            layoutParams = countTextView.getLayoutParams();
        }
        if (layoutParams != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the count text sizes to the new
            // number; the params object is changed in place.
            layoutParams.width = -2;
        }
        ValueAnimator valueAnimator = animator;
        // Cancelling stops further updates to the rolling text, which is then hidden so only the
        // count text shows the value.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        TextView rollingTextView = (TextView) findViewById(ViewIds.rollingText);
        if (rollingTextView != null) {
            rollingTextView.setVisibility(View.GONE);
        }
        TextView valueTextView = (TextView) findViewById(ViewIds.countText);
        if (valueTextView != null) {
            valueTextView.setText(String.valueOf(value));
        }
    }

    /**
     * Runs 200 ms after show; does nothing if the rolling text view is missing.
     */
    public static final void startCountdownAnimation(CountdownDialog countdownDialog) {
        Intrinsics.checkNotNullParameter(countdownDialog, StringTable.decode(""));
        TextView textView = (TextView) countdownDialog.findViewById(ViewIds.rollingText);
        if (textView != null) {
            // Once the rolling animation ends, the final count is shown as 0.
            final class ResetCount extends Lambda implements Function0 {
                public ResetCount() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    countdownDialog.showCountValue(0);
                }
            }
            // Animates from 100 toward 999 over 12 seconds; startAnimation explains how the
            // cycling maps to shown values.
            countdownDialog.startAnimation(textView, 999, 12000L, new ResetCount());
        }
    }

    /**
     * Each tick writes the received value into the timer text after a decoded prefix; onFinish
     * runs through CallbackInvoker when the countdown ends.
     */
    public final void startTimer(Function0<Unit> onFinish) {
        final class TickListener extends Lambda implements Function1 {
            public TickListener() {
                super(1);
            }

            public final void showTick(long remaining) {
                TextView textView = (TextView) CountdownDialog.this.findViewById(ViewIds.timerText);
                if (textView != null) {
                    textView.setText(StringTable.decode("") + remaining + "");
                }
            }

            @Override
            public Object invoke(Object o) {
                // The timer hands over its value as a boxed number, read here as a long.
                showTick(((Number) o).longValue());
                return Unit.INSTANCE;
            }
        }
        // Six seconds, ticking once per second.
        timer = new CountdownTimer(6000L, 1000L, new TickListener(), new CallbackInvoker(onFinish));
        CountdownTimer countdownTimer = timer;
        if (countdownTimer != null) {
            countdownTimer.start();
        }
    }

    /**
     * Every step goes through the animator field, and the update and end listeners are attached
     * before start so the first frame and the end both reach them.
     */
    public final void startAnimation(TextView view, Number number, long duration, Function0<Unit> onEnd) {
        // The value starts at 100 and heads to number's float value; with 999 the span is 899.
        animator = ValueAnimator.ofFloat(new float[]{100.0f, number.floatValue()}).setDuration(duration);
        // The middle piece of the format pattern depends on whether number is a Float;
        // startCountdownAnimation passes the int literal 999, boxed as an Integer, so the
        // non-Float piece is used.
        String s = StringTable.decode("") + StringTable.decode(number instanceof Float ? "" : "") + "f";
        ValueAnimator cycleAnimator = animator;
        if (cycleAnimator != null) {
            // CycleInterpolator(100) maps the time fraction t to sin(2π·100·t), so the value
            // swings 100 times between 100 + 899 = 999 and 100 − 899 = −799, each swing taking 120
            // ms of the 12 s; for example t = 0.0025 gives sin(π/2) = 1, so 999.
            cycleAnimator.setInterpolator(new CycleInterpolator(100.0f));
        }
        ValueAnimator updatingAnimator = animator;
        if (updatingAnimator != null) {
            updatingAnimator.addUpdateListener(animation -> updateAnimatedText(view, s, animation));
        }
        ValueAnimator endingAnimator = animator;
        if (endingAnimator != null) {
            // On end the view text is reset and onEnd runs; for the count animation that calls
            // showCountValue(0).
            endingAnimator.addListener(new AnimationEndListener(view, onEnd));
        }
        ValueAnimator startingAnimator = animator;
        if (startingAnimator != null) {
            startingAnimator.start();
        }
    }

    /**
     * Writes the current animated value into the view with the prepared pattern; non-Float values
     * are ignored.
     */
    public static final void updateAnimatedText(TextView view, String str, ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(view, StringTable.decode(""));
        Intrinsics.checkNotNullParameter(str, StringTable.decode(""));
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            // Values below the start value are shown as 112.
            if (((Number) animatedValue).floatValue() < 100.0f) {
                // With the range in startAnimation, t = 0.0075 gives sin(3π/2) = −1 and a value of
                // −799, so 112 is shown instead.
                animatedValue = (Number) 112.0f;
            }
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String s = String.format(str, Arrays.copyOf(new Object[]{Math.abs(((Number) animatedValue).floatValue())}, 1));
            Intrinsics.checkNotNullExpressionValue(s, StringTable.decode(""));
            view.setText(s);
        }
    }

    /**
     * Common close path: dismiss runs first so the timer and animator are cancelled before the ad
     * load, the dismiss callback and the DialogClosedEvent on the default EventBus.
     */
    public final void finishDialog() {
        dismiss();
        loadContent();
        Function0<Unit> callback = onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new DialogClosedEvent());
    }

    public final void setupViews() {
        // Back presses and outside touches cannot close the dialog, leaving the close and action
        // buttons, both of which go through finishDialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Function0<Unit> callback = onInitCallback;
        if (callback != null) {
            // The init callback runs before the mode's ad is shown in the container.
            callback.invoke();
        }
        showContent();
        ImageView closeView = (ImageView) findViewById(ViewIds.closeButton);
        if (closeView != null) {
            closeView.setOnClickListener(view -> onCloseClick(this, view));
        }
        TextView actionView = (TextView) findViewById(ViewIds.actionText);
        if (actionView != null) {
            actionView.setOnClickListener(view -> onTextClicked(this, view));
        }
    }

    @Override
    public void dismiss() {
        // After the platform dismiss both timing objects are cancelled and cleared, so no tick or
        // frame reaches the views afterwards and both fields read null.
        super.dismiss();
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        animator = null;
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timer = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views are wired once here; show may run more often and only restarts the timer and the
        // animation.
        setupViews();
    }

    @Override
    public void show() {
        // Each call starts a new timer and schedules the rolling animation.
        super.show();
        final class TimerFinished extends Lambda implements Function0 {
            public TimerFinished() {
                super(0);
            }

            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                CountdownDialog.onTimerFinished(CountdownDialog.this);
            }
        }
        // When the timer finishes, onTimerFinished reveals the action text and close button.
        startTimer(new TimerFinished());
        ImageView closeView = (ImageView) findViewById(ViewIds.closeButton);
        if (closeView != null) {
            // The close button serves only as the handle for postDelayed; if it is missing, the
            // rolling animation never starts.
            closeView.postDelayed(() -> {
                startCountdownAnimation(this);
            }, 200L);
        }
    }
}
