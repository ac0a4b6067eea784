/*
 * Opens an ad dialog and, when that dialog invokes its two-argument result callback, passes the
 * code and message on and then requests a coin reward. show builds a SessionTracker with the
 * dismiss callback and a Callback that holds every argument needed for that follow-up. Callback
 * first forwards to onError, if set, then calls launch, which hands the slot and the three other
 * callbacks to the coin channel. showWithDefaults nulls callbacks according to a Kotlin-style
 * default mask before delegating to show. destroy tears down the coin channel, while warmUp does
 * nothing.
 */
package app.ads.dialog;

import app.ads.bridge.Channels;
import app.ads.countdown.SessionTracker;
import com.base.ad.model.entity.AdSlot;
import app.ads.text.base.StringTable;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Entry point for ad-related dialogs.
 */
public final class AdsDialogLauncher {

    /**
     * Shared instance through which Callback reaches launch.
     */
    public static final AdsDialogLauncher INSTANCE = new AdsDialogLauncher();

    public void warmUp() {
    }

    public void destroy() {
        Channels.getCoinChannel().destroy();
    }

    public void show(
            Context context,
            AdSlot place,
            Function0<Unit> onDismiss,
            Function2<? super Double, ? super String, Unit> onError,
            Function0<Unit> onRewardReady,
            Function0<Unit> onRewardDismiss,
            boolean showCloseText
    ) {
        Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
        Intrinsics.checkNotNullParameter(place, StringTable.decode(""));
        // the reward-video countdown dialog (RemoteConfig is one of its names); its close is onDismiss, its
        // result goes through Callback; the dialog has no theme or close-text switch
        SessionTracker dialog = new SessionTracker(context, 0, onDismiss, new Callback(
            onError, context, place, onDismiss, onRewardReady, onRewardDismiss));
        dialog.show();
    }

    public static void showWithDefaults(
            AdsDialogLauncher instance,
            Context context,
            AdSlot place,
            Function0 onDismiss,
            Function2 onError,
            Function0 onRewardReady,
            Function0 onRewardDismiss,
            boolean showCloseText,
            int flags,
            Object ignored) {
        // Bit 4 clears onDismiss, 8 onError, 16 onRewardReady, 32 onRewardDismiss and 64 resets
        // showCloseText; context and place are never defaulted. Example: flags 12 nulls onDismiss
        // and onError.
        if ((flags & 4) != 0) {
            onDismiss = (Function0) null;
        }
        if ((flags & 8) != 0) {
            onError = (Function2) null;
        }
        if ((flags & 16) != 0) {
            onRewardReady = (Function0) null;
        }
        if ((flags & 32) != 0) {
            onRewardDismiss = (Function0) null;
        }
        if ((flags & 64) != 0) {
            showCloseText = false;
        }
        instance.show(context, place, onDismiss, onError, onRewardReady, onRewardDismiss, showCloseText);
    }

    public void launch(
            Context context,
            AdSlot place,
            Function0<Unit> onDismiss,
            Function0<Unit> onRewardReady,
            Function0<Unit> onRewardDismiss) {
        // The three callbacks go to the coin channel unchanged; onError is not part of this
        // request.
        Channels.getCoinChannel().requestCoinReward(context, place, onDismiss, onRewardReady, onRewardDismiss);
    }

    public static final void launchFor(
        AdsDialogLauncher self,
        Context context,
        AdSlot place,
        Function0<Unit> onDismiss,
        Function0<Unit> onRewardReady,
        Function0<Unit> onRewardDismiss) {
        self.launch(context, place, onDismiss, onRewardReady, onRewardDismiss);
    }

    /**
     * Captures all arguments of show so the coin request can reuse them once the dialog reports a
     * result.
     */
    public static final class Callback extends Lambda<Unit> implements Function2<Double, String, Unit> {
        public Callback(Function2<? super Double, ? super String, Unit> onError, Context context, AdSlot place, Function0<Unit> onDismiss, Function0<Unit> onRewardReady, Function0<Unit> onRewardDismiss) {
            super(2);
            this.onError = (Function2<Double, String, Unit>) onError;
            this.context = context;
            this.place = place;
            this.onDismiss = onDismiss;
            this.onRewardReady = onRewardReady;
            this.onRewardDismiss = onRewardDismiss;
        }

        public final void handleResult(double code, String message) {
            // onError is optional; the coin request follows whether or not it is set, and after it
            // has run when it is.
            Intrinsics.checkNotNullParameter(message, StringTable.decode(""));
            Function2<Double, String, Unit> errorCallback = this.onError;
            if (errorCallback != null) {
                errorCallback.invoke(Double.valueOf(code), message);
            }
            AdsDialogLauncher.launchFor(AdsDialogLauncher.INSTANCE, this.context, this.place, this.onDismiss, this.onRewardReady, this.onRewardDismiss);
        }

        @Override
        public Unit invoke(Double code, String message) {
            this.handleResult(code.doubleValue(), message);
            return Unit.INSTANCE;
        }

        public final Context context;
        public final Function2<Double, String, Unit> onError;
        public final Function0<Unit> onDismiss;
        public final Function0<Unit> onRewardReady;
        public final Function0<Unit> onRewardDismiss;
        public final AdSlot place;
    }
}
