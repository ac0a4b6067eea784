/*
 * Shows a dialog that cannot be cancelled by back or outside touches, hosts content supplied by
 * PingController, runs a four-second progress ring, then reveals close and retry controls. The
 * constructor stores the mode and callbacks, and onCreate runs setupViews, which starts the
 * progress animator, attaches mode-specific content and fires onShown. show also schedules a
 * second animator that drives the counter text. Both click handlers log a mode-dependent event and
 * go through finishAndNotify. That method dismisses, which cancels both animators and detaches
 * content, then calls onDismissed and posts a Marker on the default EventBus.
 */
package app.ad.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ads.bridge.ConfigManager;
import app.main.core.PingController;
import app.ads.analytics.model.Marker;
import com.base.ad.model.entity.AdSlot;
import app.ui.decor.dialog.SizedDialog;
import app.ads.ui.LayoutIds;
import app.ads.ui.ViewIds;
import app.ads.text.base.StringTable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CountdownDialog2 extends SizedDialog {

    /**
     * Drives the counter text and is null when not set up; dismiss and setCounterText cancel it so
     * its updates stop writing to the view.
     */
    public ValueAnimator countAnimator;
    /**
     * Drives the progress ring and the seconds label; finishAndNotify and dismiss both cancel it
     * and set it to null.
     */
    public ValueAnimator progressAnimator;
    /**
     * Selects which PingController content is attached and detached and which analytics event, if
     * any, is logged; a null value makes each switch on it throw NullPointerException.
     */
    public AdSlot mode;
    public final Function0<Unit> onShown;
    public final Function0<Unit> onDismissed;

    public CountdownDialog2(
            Context context,
            AdSlot mode,
            Function0<Unit> onShown,
            Function0<Unit> onDismissed) {
        // createView is static because it must run inside the super call, before any instance
        // state exists; the layout is inflated into a fresh FrameLayout parent.
        super(context, createView(context), ViewGroup.LayoutParams.MATCH_PARENT, 0, 0, 24, null);
        this.mode = mode;
        this.onShown = onShown;
        this.onDismissed = onDismissed;
    }

    private static View createView(Context context) {
        return View.inflate(
                context,
                LayoutIds.fs_onboarding_countdown,
                new FrameLayout(context));
    }

    /**
     * Must be paired with detachContent under the same mode: PING and ALTERNATE have their own
     * calls, and every other mode falls to the default content.
     */
    public final void attachContent() {
        switch (mode) {
            case PING:
                PingController.shared()
                        .attachPingContent((FrameLayout) findViewById(ViewIds.paywallContainer), null);
                break;
            case ALTERNATE:
                PingController.shared()
                        .attachAlternateContent((FrameLayout) findViewById(ViewIds.paywallContainer), null);
                break;
            default:
                PingController.shared()
                        .attachDefaultContent((FrameLayout) findViewById(ViewIds.paywallContainer), null);
                break;
        }
    }

    public final void detachContent() {
        switch (mode) {
            case PING:
                PingController.shared().detachPingContent();
                break;
            case ALTERNATE:
                PingController.shared().detachAlternateContent();
                break;
            default:
                PingController.shared().detachDefaultContent();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Each cleanup step below tolerates an animator already set to null, so this also runs
        // after finishAndNotify has cleared progressAnimator.
        super.dismiss();
        ValueAnimator animator = countAnimator;
        if (animator != null) {
            animator.cancel();
        }
        countAnimator = null;
        detachContent();
        FrameLayout container = findViewById(ViewIds.paywallContainer);
        if (container != null) {
            container.removeAllViews();
        }
        ValueAnimator progress = progressAnimator;
        if (progress != null) {
            progress.cancel();
        }
        progressAnimator = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setupViews runs when the dialog is created during its first show, after super.onCreate,
        // so the view lookups happen once the dialog is set up.
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    public void show() {
        super.show();
        ImageView closeButton = findViewById(ViewIds.closeButton);
        if (closeButton != null) {
            // The counter starts 200 ms after showing, posted on the close button; if that button
            // is absent, no counter animation runs.
            closeButton.postDelayed(() -> beginCountdown(), 200L);
        }
    }

    private void beginCountdown() {
        TextView counter = findViewById(ViewIds.counterText);
        if (counter != null) {
            startCountdownAnimation(counter, 999, 12000L);
        }
    }

    public final void startCountdownAnimation(TextView view, Number target, long durationMs) {
        // Animates from 100 toward target over durationMs; with the 999 and 12000 passed by
        // beginCountdown, the span is 899 over 12 seconds.
        countAnimator = ValueAnimator.ofFloat(100.0F, target.floatValue()).setDuration(durationMs);
        // The format is assembled from decoded pieces plus a trailing f, and the middle piece is
        // chosen by whether target is a Float.
        String formatSpecifier = StringTable.decode("")
                + StringTable.decode(target instanceof Float ? "" : "") + 'f';
        if (countAnimator != null) {
            // CycleInterpolator(100) maps input t to sin(2π·100·t), so the fraction swings between
            // -1 and 1 a hundred times instead of rising once.
            countAnimator.setInterpolator(new CycleInterpolator(100.0F));
        }
        if (countAnimator != null) {
            countAnimator.addUpdateListener(animation -> {
                Object value = animation.getAnimatedValue();
                if (value instanceof Float) {
                    // Negative fractions push the value below the start, and any value under 100
                    // is shown as 112. For example, fraction -0.5 gives 100 - 449.5 = -349.5,
                    // which is displayed as 112, while 0.5 gives 549.5.
                    float raw = (Float) value < 100.0F ? 112.0F : (Float) value;
                    String text = String.format(formatSpecifier, Math.abs(raw));
                    view.setText(text);
                }
            });
        }
        if (countAnimator != null) {
            countAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // ValueAnimator also calls onAnimationEnd on cancel, so dismiss and
                    // setCounterText both leave this fixed decoded text in place.
                    view.setText(StringTable.decode("cw=="));
                }
            });
        }
        if (countAnimator != null) {
            countAnimator.start();
        }
    }

    public final void setupViews() {
        // With both flags off, the only ways out are the two buttons via finishAndNotify or an
        // external call to dismiss.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ImageView closeButton = findViewById(ViewIds.closeButton);
        if (closeButton != null) {
            closeButton.setOnClickListener(v -> onCloseClicked());
        }

        TextView retryButton = findViewById(ViewIds.retryButton);
        if (retryButton != null) {
            retryButton.setOnClickListener(v -> onRetryClicked());
        }

        // When progress reaches 100, the result view takes the place of the progress layout.
        startProgress(() -> {
            showResultView();
            return Unit.INSTANCE;
        });
        attachContent();
        // Fires after content is attached, so the callback sees the dialog fully set up.
        Function0<Unit> callback = onShown;
        if (callback != null) {
            callback.invoke();
        }
    }

    private void onCloseClicked() {
        // Log event
        logEvent();
        // Close this dialog immediately
        finishAndNotify();
    }

    private void onRetryClicked() {
        // Log event
        logOutcome();
        // Close this dialog immediately
        finishAndNotify();
    }

    /**
     * Only PING and OCR are logged here; other modes return before reaching ConfigManager.
     */
    public final void logEvent() {
        String name;
        switch (mode) {
            case PING:
                name = StringTable.decode("");
                break;
            case OCR:
                name = StringTable.decode("");
                break;
            default:
                return; // No analytics for other modes
        }
        // Only the event name varies; every other argument is null, with the same fixed mask value
        // as in logOutcome.
        ConfigManager.logEvent$default(name, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, 131070, null);
    }

    /**
     * Adds CONTINUE to the logged modes; the retry path uses this method instead of logEvent.
     */
    public final void logOutcome() {
        String name;
        switch (mode) {
            case PING:
                name = StringTable.decode("");
                break;
            case OCR:
                name = StringTable.decode("");
                break;
            case CONTINUE:
                name = StringTable.decode("");
                break;
            default:
                return; // No analytics for other modes
        }
        ConfigManager.logEvent$default(name, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, 131070, null);
    }

    public final void showResultView() {
        // Reveal the close button, hide the progress layout, show retry
        ImageView closeButton = findViewById(ViewIds.closeButton);
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
        ConstraintLayout progressLayout = findViewById(ViewIds.closeBtn);
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
        TextView retryButton = findViewById(ViewIds.retryButton);
        if (retryButton != null) {
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    public final void setCounterText(int count) {
        ValueAnimator animator = countAnimator;
        if (animator != null) {
            // Cancelling triggers the end listener, which writes its fixed text, so the count set
            // below must come after the cancel to stay visible.
            animator.cancel();
        }
        // Reset counter width to "wrap_content"
        TextView counter = findViewById(ViewIds.counterText);
        ViewGroup.LayoutParams layoutParams = counter != null ? counter.getLayoutParams() : null;
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Adjust counter text based on mode and remaining count
        if (mode == AdSlot.OCR && count == 0) {
            TextView emptyCounter = findViewById(ViewIds.counterText);
            if (emptyCounter != null) {
                emptyCounter.setText(StringTable.decode(""));
            }
        } else {
            TextView countCounter = findViewById(ViewIds.counterText);
            if (countCounter != null) {
                countCounter.setText(String.valueOf(count));
            }
        }
    }

    public final void startProgress(Function0<Unit> onDone) {
        // Runs for 4000 ms and ends at 100, the value the listener treats as completion.
        progressAnimator = ValueAnimator.ofInt(100);
        if (progressAnimator != null) {
            progressAnimator.setDuration(4000L);
        }
        if (progressAnimator != null) {
            progressAnimator.addUpdateListener(animation -> {
                Object value = animation.getAnimatedValue();
                if (value instanceof Integer) {
                    int progress = (Integer) value;
                    ProgressBar bar = findViewById(ViewIds.progressCircleBar);
                    if (bar != null) {
                        bar.setProgress(progress);
                    }
                    // At 100, the seconds label is hidden and onDone runs from inside the update
                    // callback.
                    if (progress == 100) {
                        TextView countdown = findViewById(ViewIds.countdownText);
                        if (countdown != null) {
                            countdown.setVisibility(View.GONE);
                        }
                        onDone.invoke();
                    } else {
                        TextView countdown = findViewById(ViewIds.countdownText);
                        if (countdown != null) {
                            countdown.setVisibility(View.VISIBLE);
                        }
                        TextView countdownLabel = findViewById(ViewIds.countdownText);
                        if (countdownLabel != null) {
                            // Integer division turns progress into whole seconds left: 0 to 24
                            // shows 4, 25 shows 3 and 99 shows 1.
                            countdownLabel.setText(String.valueOf(4 - progress / 25));
                        }
                    }
                }
            });
        }
        if (progressAnimator != null) {
            progressAnimator.start();
        }
    }

    public final void finishAndNotify() {
        // Cancelling first stops further updates, so a pending completion cannot reveal the result
        // view while the dialog closes.
        ValueAnimator animator = progressAnimator;
        if (animator != null) {
            animator.cancel();
        }
        progressAnimator = null;
        dismiss();
        // onDismissed fires only through this path, not when dismiss is called on its own.
        Function0<Unit> callback = onDismissed;
        if (callback != null) {
            callback.invoke();
        }
        // the Kotlin default of Marker's flag (false) written out
        org.greenrobot.eventbus.EventBus.getDefault().post(new Marker(false));
    }
}
