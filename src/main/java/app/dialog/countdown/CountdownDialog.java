/*
 * Shows a dialog that counts down the one-hour wait between check-ins kept by the shared
 * UsageTracker, and records a check-in once that wait is over. show() lets the dialog create
 * itself, which binds the click handlers and the dismiss listener, then startCountdown() writes
 * the current count and either a fixed label or a TickTimer that rewrites the link text each
 * second. Dismissing cancels and drops the timer.
 */
package app.dialog.countdown;

import app.util.ToastDisplay;
import app.ui.decor.dialog.SizedDialog;
import app.usage.UsageTracker;
import app.tabs.ui.LayoutIds;
import app.tabs.ui.ViewIds;
import app.ads.text.base.StringTable;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

public final class CountdownDialog extends SizedDialog {
    public CountDownTimer timer;

    private static View createView(Context context) {
        return View.inflate(context, LayoutIds.layoutListItem, new FrameLayout(context));
    }

    public CountdownDialog(Context context) {
        super(context, createView(context), -1, 0, 0, 24, null);
    }

    /**
     * Cancelling stops onTick from writing into a dismissed dialog, and clearing the field leaves
     * no old timer behind for the next show.
     */
    public static final void onDismissed(CountdownDialog countdownDialog, DialogInterface dialogInterface) {
        CountDownTimer countDownTimer = countdownDialog.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countdownDialog.timer = null;
    }

    public static final void onCloseClick(CountdownDialog countdownDialog, View view) {
        countdownDialog.dismiss();
    }

    /**
     * With enough checks it only toasts. Before the hour has passed it skips the toast. Otherwise
     * it records a check-in, writes the new count to the tip and toasts. Each path ends by
     * dismissing.
     */
    public static final void onPrimaryClick(CountdownDialog countdownDialog, View view) {
        Context context;
        String str;
        if (UsageTracker.INSTANCE.hasEnoughChecks()) {
            context = view.getContext();
            str = "";
        } else {
            if (!UsageTracker.INSTANCE.isCheckExpired()) {
                countdownDialog.dismiss();
                return;
            }
            // slip mended: this read getShownCount() (the other dialog's counter) and never recorded the check-in; the twins record theirs (incrementShownCount, incrementDismissCount)
            int shownCount = UsageTracker.INSTANCE.incrementCheckCount();
            TextView textView = (TextView) countdownDialog.findViewById(ViewIds.viewTip);
            if (textView != null) {
                textView.setText(StringTable.get("") + shownCount + StringTable.get(""));
            }
            context = view.getContext();
            str = "";
        }
        ToastDisplay.showMessage(context, StringTable.get(str), 0);
        countdownDialog.dismiss();
    }

    public final void startCountdown() {
        int checkCount = UsageTracker.INSTANCE.getCheckCount();
        TextView textView = (TextView) findViewById(ViewIds.viewTip);
        if (textView != null) {
            textView.setText(StringTable.get("") + checkCount + StringTable.get(""));
        }
        if (UsageTracker.INSTANCE.isCheckExpired() || UsageTracker.INSTANCE.hasEnoughChecks()) {
            ((TextView) findViewById(ViewIds.viewLink)).setText(StringTable.get(""));
            return;
        }
        // Time left of the one-hour wait since the last check
        long currentTimeMillis = (long) 3600000 - (System.currentTimeMillis() - UsageTracker.INSTANCE.getLastCheckTime());
        // Example: a last check twenty minutes ago leaves 3600000 - 1200000 = 2400000 ms, so the
        // first tick shows 40 minutes and 0 seconds.
        timer = new TickTimer(currentTimeMillis);
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public final void bindClickListeners() {
        ImageView imageView = (ImageView) findViewById(ViewIds.viewNav);
        if (imageView != null) {
            imageView.setOnClickListener(view -> onCloseClick(CountdownDialog.this, view));
        }
        ((FrameLayout) findViewById(ViewIds.viewRoot)).setOnClickListener(view -> onPrimaryClick(CountdownDialog.this, view));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindClickListeners();
        setOnDismissListener(dialogInterface -> onDismissed(CountdownDialog.this, dialogInterface));
    }

    @Override
    public void show() {
        // super.show() must run first because on the first show it triggers onCreate, so the
        // listeners are bound and findViewById finds the views that startCountdown writes to.
        super.show();
        startCountdown();
    }


    public final class TickTimer extends CountDownTimer {
        public TickTimer(long millisInFuture) {
            super(millisInFuture, 1000L);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            DecimalFormat decimalFormat = new DecimalFormat(StringTable.get(""));
            long j = (long) 60000;
            // Example: 754000 ms left gives 754000 % 60000 / 1000 = 34 seconds and 754000 %
            // 3600000 / 60000 = 12 minutes, shown as minutes, a colon and seconds. With 45000 ms
            // left the minutes are 0, so only the seconds are shown.
            long j2 = millisUntilFinished % j / 1000;
            long j3 = millisUntilFinished % (long) 3600000 / j;
            if (j3 == 0) {
                ((TextView) findViewById(ViewIds.viewLink)).setText(decimalFormat.format(j2) + StringTable.get(""));
                return;
            }
            ((TextView) findViewById(ViewIds.viewLink)).setText(decimalFormat.format(j3) + ":" + decimalFormat.format(j2) + StringTable.get(""));
        }

        @Override
        public void onFinish() {
            ((TextView) findViewById(ViewIds.viewLink)).setText(StringTable.get(""));
        }
    }
}
