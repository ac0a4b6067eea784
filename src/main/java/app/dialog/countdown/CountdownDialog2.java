/*
 * Shows a dialog tied to the shown-count and last-shown time kept by UsageTracker. When shown, it
 * writes the current count into the tip view. If the last show is under an hour old and the count
 * is below 8, it runs a one-second Ticker that writes the time left into the link view. A tap on
 * the root frame may record a new show before closing. Dismissal cancels the running timer.
 */
package app.dialog.countdown;

import app.ads.text.base.StringTable;
import app.tabs.ui.LayoutIds;
import app.tabs.ui.ViewIds;
import app.usage.UsageTracker;
import app.util.ToastDisplay;
import app.ui.decor.dialog.SizedDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

public final class CountdownDialog2 extends SizedDialog {
    /**
     * Holds the Ticker started by startCountdown. It is null before any countdown starts and again
     * after dismissal.
     */
    public CountDownTimer countdownTimer;

    public CountdownDialog2(Context context) {
        super(context, inflateView(context), -1, 0, 0, 24, null);
    }

    private static View inflateView(Context context) {
        View view = View.inflate(context, LayoutIds.layoutTabHost, new FrameLayout(context));
        return view;
    }

    /**
     * Cancelling here stops onTick and onFinish from writing into the views of a closed dialog.
     * Clearing the field lets a later show start a fresh timer.
     */
    public static final void onDismiss(CountdownDialog2 countdownDialog, DialogInterface dialog) {
        CountDownTimer timer = countdownDialog.countdownTimer;
        if (timer != null) {
            timer.cancel();
        }
        countdownDialog.countdownTimer = null;
    }

    public static final void onCloseClicked(CountdownDialog2 countdownDialog, View it) {
        countdownDialog.dismiss();
    }

    /**
     * Three outcomes. With 8 or more shows, it shows a toast and closes. If the last show is under
     * an hour old, it closes silently. Otherwise it bumps the count, which also stamps the show
     * time and the day of year, updates the tip text, then shows a toast and closes.
     */
    public static final void onActionClicked(CountdownDialog2 countdownDialog, View it) {
        if (UsageTracker.INSTANCE.hasShownEnough()) {
            Context context = it.getContext();
            ToastDisplay.showMessage(context, StringTable.decode(""), 0);
            countdownDialog.dismiss();
            return;
        } else if (!UsageTracker.INSTANCE.isShowExpired()) {
            countdownDialog.dismiss();
            return;
        } else {
            int newShownCount = UsageTracker.INSTANCE.incrementShownCount();
            TextView textView = (TextView) countdownDialog.findViewById(ViewIds.viewTip);
            if (textView != null) {
                textView.setText(StringTable.decode("") + newShownCount + StringTable.decode(""));
            }
        }
        Context context = it.getContext();
        ToastDisplay.showMessage(context, StringTable.decode(""), 0);
        countdownDialog.dismiss();
    }

    /**
     * The expired check comes before the count check, so an expired show sets the link text from
     * the first branch even when the count is 8 or more. No timer is created in either branch.
     */
    public final void startCountdown() {
        int shownCount = UsageTracker.INSTANCE.getShownCount();
        TextView textView = (TextView) findViewById(ViewIds.viewTip);
        if (textView != null) {
            textView.setText(StringTable.decode("") + shownCount + StringTable.decode(""));
        }
        if (UsageTracker.INSTANCE.isShowExpired()) {
            ((TextView) findViewById(ViewIds.viewLink)).setText(StringTable.decode(""));
            return;
        } else if (UsageTracker.INSTANCE.hasShownEnough()) {
            ((TextView) findViewById(ViewIds.viewLink)).setText(StringTable.decode(""));
            return;
        } else {
            long currentTime = System.currentTimeMillis();
            long shownTime = UsageTracker.INSTANCE.getLastShownTime();
            // Counts down to one hour after the last show
            long remainingTime = 3600000 - (currentTime - shownTime);
            // Example: with the last show 20 minutes ago, the remaining time is 3,600,000 −
            // 1,200,000 = 2,400,000 ms, so the ticker starts at 40:00.
            this.countdownTimer = new Ticker(remainingTime);
            CountDownTimer timer = this.countdownTimer;
            if (timer != null) {
                timer.start();
            }
        }
    }

    public final void bindClickListeners() {
        ImageView imageView = (ImageView) findViewById(ViewIds.viewNav);
        if (imageView != null) {
            // The close button is null-checked, but the root frame is cast and used without a
            // check, so the layout must contain viewRoot.
            imageView.setOnClickListener((click) -> onCloseClicked(this, click));
        }
        FrameLayout frameLayout = (FrameLayout) findViewById(ViewIds.viewRoot);
        frameLayout.setOnClickListener((click) -> onActionClicked(this, click));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindClickListeners();
        setOnDismissListener((dialog) -> onDismiss(this, dialog));
    }

    @Override
    public void show() {
        // The timer starts only after super.show(), so the countdown begins when the dialog
        // becomes visible, not when it is built.
        super.show();
        startCountdown();
    }

    public final class Ticker extends CountDownTimer {
        public Ticker(long millisInFuture) {
            // Ticks arrive about once per 1000 ms until millisInFuture has passed, then onFinish
            // runs.
            super(millisInFuture, 1000L);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            DecimalFormat format = new DecimalFormat(StringTable.decode(""));
            // Example: 125,000 ms gives 125,000 % 60,000 / 1000 = 5 seconds and 125,000 %
            // 3,600,000 / 60,000 = 2 minutes, so the minute-and-second branch is taken. Below
            // 60,000 ms the minutes are 0 and only seconds are shown.
            long millisUntilFinishedSeconds = millisUntilFinished % (1000 * 60) / 1000;
            long millisUntilFinishedMinutes = millisUntilFinished % (1000 * 60 * 60) / (1000 * 60);
            if (millisUntilFinishedMinutes == 0) {
                ((TextView) findViewById(ViewIds.viewLink)).setText(format.format(millisUntilFinishedSeconds) + StringTable.decode(""));
            } else {
                ((TextView) findViewById(ViewIds.viewLink)).setText(format.format(millisUntilFinishedMinutes) + ":" + format.format(millisUntilFinishedSeconds) + StringTable.decode(""));
            }
        }

        @Override
        public void onFinish() {
            ((TextView) findViewById(ViewIds.viewLink)).setText(StringTable.decode(""));
        }
    }
}
