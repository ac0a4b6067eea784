/*
 * Shows a dialog with seven step panels, an action image and a close image. Tapping an allowed
 * step plays a rewarded video through the ads channel; when the reward arrives, the dialog is
 * dismissed and the amount, title and step go to the caller. onCreate first tags each panel with
 * its step number in initViews, then clears texts and wires clicks in setupView, so the tags exist
 * before any click is handled. The busy flag, shared by click handling and the ad callbacks,
 * blocks a second video request while one is in flight.
 */
package app.walk.main.lifecycle.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import app.ads.bridge.ConfigManager;
import app.ads.bridge.Channels;
import app.walk.ads.ClickGuard;
import app.ads.api.callback.AdCallback;
import app.walk.main.lifecycle.ResourceIds;
import app.lifecycle.ViewIds;
import app.ads.text.base.StringTable;
import app.ui.decor.dialog.TextDialog;
import app.ui.decor.dialog.SizedDialog;
import app.walk.main.util.ToastKt;
import sdk.common.base.AppContextHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class RewardDialog extends SizedDialog implements View.OnClickListener {
    /**
     * Set when a reward video is requested and cleared when the ad reports a reward or a failure.
     * While it is true, requestReward returns at once and onStepClicked skips the message dialog.
     */
    public boolean busy;
    /**
     * The seven step texts in panel order, index 0 for step 1. It is built in initViews, so it is
     * null until onCreate has run, and clearTexts allows for that.
     */
    public ArrayList<TextView> rewardTexts;
    /**
     * Used to launch the video, which happens only when this context is an Activity, and passed to
     * ClickGuard.
     */
    public final Context context2;
    /**
     * The step the dialog opens at; it bounds the highest tappable step and sets how many step
     * texts are cleared.
     */
    public final int startStep;
    /**
     * Chooses the allowed range: when true the highest tappable step is startStep, otherwise
     * startStep + 1.
     */
    public final boolean reversed;
    /**
     * Receives amount, title and step after a successful reward; may be null.
     */
    public final Function3<Double, String, Integer, Unit> onResult;

    @SuppressWarnings("unchecked")
    public RewardDialog(Context context, int startStep, boolean reversed,
            Function3<? super Double, ? super String, ? super Integer, Unit> onResult) {
        // View.inflate with a non-null root attaches the layout to that root and returns it, so
        // the dialog's content is the new FrameLayout wrapping the reward layout.
        super(context, View.inflate(context, ResourceIds.dialogReward, new FrameLayout(context)), -1, 0, 0, 24, null);
        this.context2 = context;
        this.startStep = startStep;
        this.reversed = reversed;
        this.onResult = (Function3<Double, String, Integer, Unit>) onResult;
        // Shows a toast when the dialog may not proceed; created here but never invoked.
        final class LimitToast extends Lambda implements Function0 {
            public LimitToast() {
                super(0);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }

            public final void run() {
                if (!RewardDialog.access$canProceed(RewardDialog.this)) {
                    Context context = AppContextHolder.getContext();
                    ToastKt.toast(context, StringTable.decode(""), 0);
                }
            }
        }
        new LimitToast();
    }

    // Kotlin default-argument bridge for showMessageDialog.
    public static void showMessageDialog$default(RewardDialog dialog, Function0 onDismiss, int mask, Object marker) {
        // Bit 0 of mask means the caller omitted onDismiss, so null is used. onStepClicked passes
        // mask 1, so its message dialog never gets a dismiss callback.
        dialog.showMessageDialog((mask & 1) != 0 ? null : onDismiss);
    }

    /**
     * These static accessors let the nested lambda classes and the anonymous AdCallback reach
     * members of the enclosing dialog.
     */
    public static final void access$setBusy$p(RewardDialog dialog, boolean busy) {
        dialog.busy = busy;
    }

    public static final void access$finishReward(RewardDialog dialog, boolean cancelled, double addToTotal, String appTitle, int step) {
        dialog.finishReward(cancelled, addToTotal, appTitle, step);
    }

    public static final boolean access$canProceed(RewardDialog dialog) {
        return dialog.canProceed();
    }

    public final boolean canProceed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before setupView because clearTexts reads rewardTexts, which
        // initViews builds.
        initViews();
        setupView();
    }

    public final void initViews() {
        // Indices 0 to 6 hold the texts for steps 1 to 7; any view that findViewById cannot find
        // stays null in the list.
        TextView[] views = new TextView[7];
        views[0] = (TextView) findViewById(ViewIds.tvStep1);
        views[1] = (TextView) findViewById(ViewIds.tvStep2);
        views[2] = (TextView) findViewById(ViewIds.tvStep3);
        views[3] = (TextView) findViewById(ViewIds.tvStep4);
        views[4] = (TextView) findViewById(ViewIds.tvStep5);
        views[5] = (TextView) findViewById(ViewIds.tvStep6);
        views[6] = (TextView) findViewById(ViewIds.tvStep7);
        rewardTexts = CollectionsKt.arrayListOf(views);
        // Each panel's tag is its step number, which onClick reads back to know which step was
        // tapped.
        ViewGroup group1 = (ConstraintLayout) findViewById(ViewIds.clStep1);
        if (group1 != null) {
            group1.setTag(Integer.valueOf(1));
        }
        ViewGroup group2 = (ConstraintLayout) findViewById(ViewIds.clStep2);
        if (group2 != null) {
            group2.setTag(Integer.valueOf(2));
        }
        ViewGroup group3 = (ConstraintLayout) findViewById(ViewIds.clStep3);
        if (group3 != null) {
            group3.setTag(Integer.valueOf(3));
        }
        ViewGroup group4 = (ConstraintLayout) findViewById(ViewIds.clStep4);
        if (group4 != null) {
            group4.setTag(Integer.valueOf(4));
        }
        ViewGroup group5 = (ConstraintLayout) findViewById(ViewIds.clStep5);
        if (group5 != null) {
            group5.setTag(Integer.valueOf(5));
        }
        ViewGroup group6 = (ConstraintLayout) findViewById(ViewIds.clStep6);
        if (group6 != null) {
            group6.setTag(Integer.valueOf(6));
        }
        ViewGroup group7 = (ConstraintLayout) findViewById(ViewIds.clStep7);
        if (group7 != null) {
            group7.setTag(Integer.valueOf(7));
        }
        ImageView action;
        int step;
        // The action image stands for the next tappable step, matching the upper limits in
        // onStepClicked. With startStep 3 it is tagged 3 when reversed and 4 otherwise.
        if (reversed) {
            action = (ImageView) findViewById(ViewIds.ivStepAction);
            if (action == null) {
                return;
            }
            step = startStep;
        } else {
            action = (ImageView) findViewById(ViewIds.ivStepAction);
            if (action == null) {
                return;
            }
            step = startStep + 1;
        }
        action.setTag(Integer.valueOf(step));
    }

    public final void setupView() {
        // Taps outside the dialog are ignored; the close image and finishReward dismiss it.
        setCanceledOnTouchOutside(false);
        // Clears the texts of steps 1 through startStep, the steps at or below the starting
        // progress.
        clearTexts(startStep);
        bindClickListeners();
    }

    /**
     * This dialog is the single listener for the seven panels, the action image and the close
     * image; onClick tells them apart by view id.
     */
    public final void bindClickListeners() {
        ViewGroup group1 = (ConstraintLayout) findViewById(ViewIds.clStep1);
        if (group1 != null) {
            group1.setOnClickListener(this);
        }
        ViewGroup group2 = (ConstraintLayout) findViewById(ViewIds.clStep2);
        if (group2 != null) {
            group2.setOnClickListener(this);
        }
        ViewGroup group3 = (ConstraintLayout) findViewById(ViewIds.clStep3);
        if (group3 != null) {
            group3.setOnClickListener(this);
        }
        ViewGroup group4 = (ConstraintLayout) findViewById(ViewIds.clStep4);
        if (group4 != null) {
            group4.setOnClickListener(this);
        }
        ViewGroup group5 = (ConstraintLayout) findViewById(ViewIds.clStep5);
        if (group5 != null) {
            group5.setOnClickListener(this);
        }
        ViewGroup group6 = (ConstraintLayout) findViewById(ViewIds.clStep6);
        if (group6 != null) {
            group6.setOnClickListener(this);
        }
        ViewGroup group7 = (ConstraintLayout) findViewById(ViewIds.clStep7);
        if (group7 != null) {
            group7.setOnClickListener(this);
        }
        ImageView action = (ImageView) findViewById(ViewIds.ivStepAction);
        if (action != null) {
            action.setOnClickListener(this);
        }
        ImageView close = (ImageView) findViewById(ViewIds.ivClose);
        if (close != null) {
            close.setOnClickListener(this);
        }
    }

    public final void clearTexts(int step) {
        // Runs for indices 0 to step - 1. A step of 0 or less clears nothing, and a step above 7
        // would index past the seven texts and throw IndexOutOfBoundsException.
        for (int index = 0; index < step; index++) {
            ArrayList<TextView> texts = rewardTexts;
            TextView text = texts != null ? texts.get(index) : null;
            if (text != null) {
                text.setText(StringTable.decode(""));
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A null view gives a null id, which matches neither branch, so the click is ignored.
        Integer id = view != null ? view.getId() : null;
        if (id != null && (id == ViewIds.clStep1 || id == ViewIds.clStep2 || id == ViewIds.clStep3
                || id == ViewIds.clStep4 || id == ViewIds.clStep5 || id == ViewIds.clStep6
                || id == ViewIds.clStep7 || id == ViewIds.ivStepAction)) {
            // When ClickGuard.allow returns false, the tap is dropped before any step logic runs.
            if (!ClickGuard.INSTANCE.allow(context2)) {
                return;
            }
            Object tag = view.getTag();
            // The step comes from the Integer tag set in initViews, not from the view id.
            onStepClicked(((Integer) tag).intValue());
        } else if (id != null && id == ViewIds.ivClose) {
            dismiss();
        }
    }

    public final void onStepClicked(final int step) {
        // Steps above the allowed maximum are refused with a toast. With startStep 2, reversed
        // allows steps up to 2 and otherwise up to 3. Lower steps are never refused here.
        if (reversed && step > startStep) {
            Context context = AppContextHolder.getContext();
            ToastKt.toast(context, StringTable.decode(""), 0);
            return;
        }
        if (!reversed && step > startStep + 1) {
            Context context = AppContextHolder.getContext();
            ToastKt.toast(context, StringTable.decode(""), 0);
            return;
        }
        // The message dialog is shown only when no video is in flight.
        if (!busy) {
            showMessageDialog$default(this, null, 1, null);
        }
        // The event is logged for each accepted tap, even when a video is already in flight and
        // requestReward will return without doing anything.
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 131070, null);
        // Captures the tapped step so it can be reported with the reward result, which carries
        // only amount and title; on this path cancelled is always false.
        final class RewardResult extends Lambda implements Function2 {
            public RewardResult() {
                super(2);
            }

            public final void handle(double addToTotal, String appTitle) {
                RewardDialog.access$finishReward(RewardDialog.this, false, addToTotal, appTitle, step);
            }

            @Override
            public Object invoke(Object addToTotal, Object appTitle) {
                handle(((Number) addToTotal).doubleValue(), (String) appTitle);
                return Unit.INSTANCE;
            }
        }
        requestReward(new RewardResult());
    }

    public final void showMessageDialog(Function0<Unit> onDismiss) {
        // DismissCallback skips a null onDismiss, so the TextDialog is always given a non-null
        // function.
        new TextDialog(context2, StringTable.decode(""), new DismissCallback(onDismiss)).show();
    }

    public final void requestReward(final Function2<? super Double, ? super String, Unit> callback) {
        // Blocks a second request while a video is in flight; in that case the callback is never
        // invoked for this tap.
        if (busy) {
            return;
        }
        busy = true;
        // The rewarded video needs an Activity; for any other context no request is made.
        if (context2 instanceof Activity) {
            Channels.getAdsChannel().showRewardVideo((Activity) context2, new AdCallback() {
                // The ads channel's events: onReward = closed with the reward verified, onReset = shown,
                // onClose = load failed, onError = show failed.
                @Override
                public void onReward(String amount, String info) {
                    super.onReward(amount, info);
                    // busy is cleared before the callback, so the state is already settled when
                    // finishReward dismisses the dialog.
                    RewardDialog.access$setBusy$p(RewardDialog.this, false);
                    // A null amount is reported as 0.0, and an amount of "1.5" as 1.5. A
                    // non-numeric amount makes Double.parseDouble throw NumberFormatException.
                    callback.invoke(amount != null ? Double.parseDouble(amount) : 0.0, info == null ? "" : info);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onReset() {
                    super.onReset();
                    // Tells the ads channel that the video is on screen.
                    Channels.getAdsChannel().onRewardVideoShown();
                }

                @Override
                public void onClose() {
                    super.onClose();
                    onAdFail();
                }

                @Override
                public void onError() {
                    super.onError();
                    onAdFail();
                }

                // Shared by both failure events. It clears busy so the user can tap again and
                // shows a toast; the dialog stays open.
                public void onAdFail() {
                    RewardDialog.access$setBusy$p(RewardDialog.this, false);
                    Context context = AppContextHolder.getContext();
                    ToastKt.toast$default(context, StringTable.decode(""), 0, 4, null);
                }
            });
        }
    }

    public final void finishReward(boolean cancelled, double addToTotal, String appTitle, int step) {
        // The dialog is dismissed first, which also releases the reward video, and only then is
        // the result delivered. A cancelled finish just closes the dialog.
        dismiss();
        if (!cancelled) {
            Function3<Double, String, Integer, Unit> callback = onResult;
            if (callback != null) {
                callback.invoke(addToTotal, appTitle, step);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Each dismissal, from the close image or after a reward, also releases the reward video
        // held by the ads channel.
        Channels.getAdsChannel().releaseRewardVideo();
    }
}
