/*
 * Shows a dialog that cannot be cancelled, with a banner slot and a countdown, then tries to play
 * a rewarded ad and reports how it ended. show() logs an event and starts the timer. Each tick
 * writes into the COUNTDOWN_TEXT view, and either the timer finishing or a tap on the
 * WATCH_AD_LAYOUT view leads to tryShowAd, which stops the countdown and requests the reward ad. A
 * reward ends the dialog through onResult with the parsed amount and label, while a tap on
 * CLOSE_ICON ends it through onConfirm. dismiss() releases the banner, the reward ad and the
 * timer.
 */
package app.main.feature.lifecycle.prompt.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.main.core.reward.ResourceIds;
import app.lifecycle.ViewIds;
import app.ads.text.ui.widget.timer.CallbackCountDownTimer;
import app.ads.text.base.StringTable;
import app.ui.decor.dialog.AutoDismissDialog;
import app.ui.decor.dialog.SizedDialog;
import app.ads.bridge.Channels;
import app.ads.bridge.ConfigManager;
import app.ads.api.callback.AdCallback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CountdownDialog extends SizedDialog {
    /**
     * Set by attachAdView to the view created by the ads channel, and later handed to showOverlay
     * by releaseAdView. It stays null until attachAdView has run.
     */
    public View dialogView;
    /**
     * Null before show(), and again after tryShowAd or dismiss. Each of those cancels the timer
     * before clearing the reference, so a pending tick or finish cannot fire later.
     */
    public CallbackCountDownTimer countdownTimer;
    /**
     * requestAd, releaseAdView and attachAdView do nothing unless this context is an Activity.
     */
    public final Context hostContext;
    public final Function0<Unit> onConfirm;
    public final Function2<Double, String, Unit> onResult;
    
    /**
     * inflateView is static so that it can run inside the super call, before any field is
     * assigned. The cast of onResult only narrows the wildcard types.
     */
    public CountdownDialog(Context context, Function0<Unit> onConfirm, Function2<? super Double, ? super String, Unit> onResult) {
        super(context, inflateView(context), -1, 0, 0, 24, null);
        this.hostContext = context;
        this.onConfirm = onConfirm;
        this.onResult = (Function2<Double, String, Unit>) onResult;
    }

    /**
     * View.inflate with a non-null root attaches the ITEM_ICON layout to the new FrameLayout and
     * returns that FrameLayout. The dialog content is therefore the wrapper holding the layout.
     */
    private static View inflateView(Context context) {
        Intrinsics.checkNotNullParameter(context, StringTable.get(""));
        View view = View.inflate(context, ViewIds.ITEM_ICON, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringTable.get(""));
        return view;
    }

    /**
     * Static bridges like this one let the anonymous callbacks and local classes call back into
     * this dialog instance.
     */
    public static final void unbindAd(CountdownDialog this$0) {
        this$0.releaseAdView();
    }

    public static final void tryShowAd(CountdownDialog this$0) {
        this$0.tryShowAd();
    }

    /**
     * Bound to the WATCH_AD_LAYOUT view. It cancels the timer here so that its finish cannot start
     * tryShowAd a second time, and tryShowAd then cancels and clears the timer again.
     */
    public static final void onCloseClicked(CountdownDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringTable.get(""));
        ConfigManager.logEvent$default(StringTable.get(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        CountDownTimer countDownTimer = this$0.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this$0.tryShowAd();
    }

    public static final void dismissWithResult(CountdownDialog this$0, boolean z, double d, String str) {
        this$0.dismissWithResult(z, d, str);
    }

    /**
     * Bit 2 of the mask restores the default amount 0.0, and bit 4 restores the default label. For
     * example, onConfirmClicked passes 6 (2 | 4), so its call becomes dismissWithResult(true, 0.0,
     * "").
     */
    public static void dismissWithResult$default(CountdownDialog countdownDialog, boolean z, double d, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            d = 0.0;
        }
        if ((i & 4) != 0) {
            str = "";
        }
        countdownDialog.dismissWithResult(z, d, str);
    }

    /**
     * Reached only from the reward callback's onReset, and it only attaches a fresh ad view
     * overlay.
     */
    public static final void onLoadFailed(CountdownDialog this$0) {
        this$0.attachAdView();
    }

    public static final boolean checkAdReady(CountdownDialog this$0) {
        return this$0.isAdReady();
    }

    /**
     * Bound to CLOSE_ICON. Passing true means onConfirm runs and onResult does not.
     */
    public static final void onConfirmClicked(CountdownDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringTable.get(""));
        ConfigManager.logEvent$default(StringTable.get(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        dismissWithResult$default(this$0, true, 0.0, null, 6, null);
    }

    /**
     * Needs the content view to exist so that AD_CONTAINER can be found, which is why setupViews
     * calls it from onCreate. The banner callback's onClose adds nothing to the default.
     */
    public final void registerAdListener() {
        FrameLayout frameLayout = (FrameLayout) findViewById(ResourceIds.AD_CONTAINER);
        if (frameLayout != null) {
            Channels.getAdsChannel().showBannerAd(frameLayout, new AdCallback() { 
                @Override
                public void onClose() {
                    super.onClose();
                }
            });
        }
    }

    /**
     * Hides the countdown text and discards the timer first, so entering from the timer finish or
     * from the tap gives the same state. If the home channel refuses to show an ad, it returns
     * with the dialog left open.
     */
    public final void tryShowAd() {
        TextView textView = (TextView) findViewById(ResourceIds.COUNTDOWN_TEXT);
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countdownTimer = null;
        if (!Channels.getHomeChannel().canShowAd(this.hostContext)) {
            return;
        }
        // Turns a reward into dismissWithResult(false, amount, label), so the result reaches
        // onResult rather than onConfirm.
        final class ResultHandler extends Lambda implements Function2 {
            public ResultHandler() {
                super(2);
            }

            public final void handle(double d, String str) {
                Intrinsics.checkNotNullParameter(str, StringTable.get(""));
                CountdownDialog.dismissWithResult(CountdownDialog.this, false, d, str);
            }

            @Override // kotlin.jvm.functions.Function2
            public Object invoke(Object p1, Object p2) {
                handle(((Number) p1).doubleValue(), (String) p2);
                return Unit.INSTANCE;
            }
        }

        // The reward request goes out before readiness is checked, so an ad that becomes ready
        // later can still be delivered through the callback.
        requestAd(new ResultHandler());

        // If no ad is ready right after the request, a message is shown. When its action runs,
        // readiness is checked again, and CLOSE_ICON is revealed only if the ad is still not
        // ready, which gives the user the confirm path out.
        if (!isAdReady()) {
            final class ReadyCheck extends Lambda implements Function0 {
                public ReadyCheck() {
                    super(0);
                }

                @Override // kotlin.jvm.functions.Function0
                public Object invoke() {
                    onInvoke();
                    return Unit.INSTANCE;
                }

                public final void onInvoke() {
                    if (!CountdownDialog.checkAdReady(CountdownDialog.this)) {
                        ConfigManager.logEvent$default(StringTable.get(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
                        ImageView imageView = (ImageView) CountdownDialog.this.findViewById(ResourceIds.CLOSE_ICON);
                        if (imageView != null) {
                            imageView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            showMessage(new ReadyCheck());
        }
    }

    /**
     * With back and outside touches disabled, the dialog can end only through the two bound views
     * or through a reward result.
     */
    public final void setupViews() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        registerAdListener();
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(ResourceIds.WATCH_AD_LAYOUT);
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(v -> onCloseClicked(this, v));
        }
        ImageView imageView = (ImageView) findViewById(ResourceIds.CLOSE_ICON);
        if (imageView != null) {
            imageView.setOnClickListener(v -> onConfirmClicked(this, v));
        }
    }

    /**
     * Does nothing unless the host context is an Activity. The reward amount arrives as text:
     * "12.5" becomes 12.5, a null becomes 0.0, and text that is not a number makes
     * Double.parseDouble throw NumberFormatException.
     */
    public final void requestAd(Function2<? super Double, ? super String, Unit> pairCallback) {
        if (hostContext instanceof Activity) {
            Channels.getAdsChannel().showRewardAd((Activity) hostContext, new AdCallback() { 
                @Override
                public void onStop() {
                    super.onStop();
                }

                @Override
                public void onReward(String str, String str2) {
                    super.onReward(str, str2);
                    double parseDouble = str != null ? Double.parseDouble(str) : 0.0;
                    if (str2 == null) {
                        str2 = "";
                    }
                    // The caller's handler runs first, and in tryShowAd's case it dismisses the
                    // dialog. releaseAdView then shows the overlay with dialogView.
                    pairCallback.invoke(parseDouble, str2);
                    CountdownDialog.unbindAd(CountdownDialog.this);
                }

                @Override
                public void onError() {
                    super.onError();
                }

                @Override
                public void onReset() {
                    super.onReset();
                    // Resets the reward ad, then builds a new overlay view and keeps it in
                    // dialogView for a later releaseAdView.
                    Channels.getAdsChannel().resetRewardAd();
                    CountdownDialog.onLoadFailed(CountdownDialog.this);
                }

                @Override
                public void onClose() {
                    super.onClose();
                }
            });
        }
    }

    public final void showMessage(Function0<Unit> action) {
        // The action is wrapped in CountdownDialog$CallbackAction and handed to AutoDismissDialog.
        new AutoDismissDialog(this.hostContext, StringTable.get(""), new CountdownDialog$CallbackAction(action)).show();
    }

    /**
     * dismiss() runs before either callback, so the banner, reward ad and timer are released
     * first. At most one of onConfirm or onResult runs, chosen by the flag and skipped if that
     * callback is null.
     */
    public final void dismissWithResult(boolean z, double d, String str) {
        dismiss();
        if (z) {
            Function0<Unit> onConfirm = this.onConfirm;
            if (onConfirm != null) {
                onConfirm.invoke();
                return;
            }
            return;
        }
        Function2<Double, String, Unit> onResult = this.onResult;
        if (onResult != null) {
            onResult.invoke(d, str);
        }
    }

    /**
     * dialogView is still null here if attachAdView never ran.
     */
    public final void releaseAdView() {
        if (this.hostContext instanceof Activity) {
            Channels.getAdsChannel().showOverlay((Activity) this.hostContext, this.dialogView);
        }
    }

    public final void attachAdView() {
        if (this.hostContext instanceof Activity) {
            View view = Channels.getAdsChannel().createAdView(this.hostContext);
            this.dialogView = view;
            Context context = this.hostContext;
            Channels.getAdsChannel().attachOverlay(context, (Activity) context, view);
        }
    }

    public final boolean isAdReady() {
        return Channels.getAdsChannel().isRewardAdReady();
    }

    /**
     * The tick handler writes the value it receives followed by a suffix string, and the finish
     * handler starts tryShowAd.
     */
    public final void startCountdown() {
        final class TickHandler extends Lambda implements Function1 {
            public TickHandler() {
                super(1);
            }

            public final void onTick(long j) {
                TextView textView = (TextView) CountdownDialog.this.findViewById(ResourceIds.COUNTDOWN_TEXT);
                if (textView != null) {
                    textView.setText(j + StringTable.get(""));
                }
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object p1) {
                onTick(((Number) p1).longValue());
                return Unit.INSTANCE;
            }
        }

        final class FinishHandler extends Lambda implements Function0 {
            public FinishHandler() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                onInvoke();
                return Unit.INSTANCE;
            }

            public final void onInvoke() {
                CountdownDialog.tryShowAd(CountdownDialog.this);
            }
        }

        // The timer is built with 6000 and 1000, the same argument pattern as CountDownTimer's
        // total and interval in milliseconds.
        this.countdownTimer = new CallbackCountDownTimer(6000L, 1000L, new TickHandler(), new FinishHandler());
        CallbackCountDownTimer timer = this.countdownTimer;
        if (timer != null) {
            timer.start();
        }
    }

    @Override
    public void dismiss() {
        // The dialog is dismissed before the ad resources and the timer are released.
        super.dismiss();
        Channels.getAdsChannel().releaseBanner();
        Channels.getAdsChannel().releaseReward();
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countdownTimer = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    public void show() {
        // The countdown starts only after the dialog is on screen, so its first tick can find
        // COUNTDOWN_TEXT.
        super.show();
        ConfigManager.logEvent$default(StringTable.get(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        startCountdown();
    }
}
