/*
 * Counts down the one-hour wait after the last dismiss recorded by the shared UsageTracker, and
 * records a new dismiss once that wait is over. On show the dialog creates itself, binding the
 * close and root click handlers and a dismiss listener. startCountdown() then writes the dismiss
 * count and either a fixed label or a ticking timer. Toasts use the application context from
 * AppContextHolder, not the clicked view's context.
 */
package app.dialog.countdown;

import app.util.ToastDisplay;
import app.ui.decor.dialog.SizedDialog;
import app.usage.UsageTracker;
import app.tabs.ui.LayoutIds;
import app.tabs.ui.ViewIds;
import app.ads.text.base.StringTable;
import sdk.common.base.AppContextHolder;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

public final class ExpiryDialog extends SizedDialog {
    /**
     * The running countdown, or null before startCountdown starts one and after the dialog is
     * dismissed.
     */
    public CountDownTimer timer;

    private static View createView(Context context) {
        return View.inflate(context, LayoutIds.layoutDivider, new FrameLayout(context));
    }

    public ExpiryDialog(Context context) {
        super(context, createView(context), -1, 0, 0, 24, null);
    }

    /**
     * Stopping the timer keeps later ticks from updating the views of a closed dialog.
     */
    public static final void onDismissed(ExpiryDialog expiryDialog, DialogInterface dialogInterface) {
        CountDownTimer countDownTimer = expiryDialog.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        expiryDialog.timer = null;
    }

    public static final void onCloseClick(ExpiryDialog expiryDialog, View view) {
        expiryDialog.dismiss();
    }

    /**
     * Once enough dismisses are recorded it toasts. While the hour since the last one has not
     * passed it dismisses without a toast. After that it increments the dismiss count, shows the
     * returned count in the tip, toasts and dismisses.
     */
    public static final void onPrimaryClick(ExpiryDialog expiryDialog, View view) {
        Context context;
        String str;
        if (UsageTracker.INSTANCE.hasEnoughDismisses()) {
            context = AppContextHolder.getContext();
            str = "";
        } else {
            if (!UsageTracker.INSTANCE.isDismissExpired()) {
                expiryDialog.dismiss();
                return;
            }
            int shownCount = UsageTracker.INSTANCE.incrementDismissCount();
            TextView textView = (TextView) expiryDialog.findViewById(ViewIds.viewTip);
            if (textView != null) {
                textView.setText(StringTable.get("") + shownCount + StringTable.get(""));
            }
            context = AppContextHolder.getContext();
            str = "";
        }
        ToastDisplay.showMessage(context, StringTable.get(str), 0);
        expiryDialog.dismiss();
    }

    public final void startCountdown() {

        int i = UsageTracker.INSTANCE.getDismissCount();
        TextView textView = (TextView) findViewById(ViewIds.viewTip);
        if (textView != null) {
            textView.setText(StringTable.get("") + i + StringTable.get(""));
        }
        // No timer is started in either case, so only the fixed label is shown.
        if (UsageTracker.INSTANCE.isDismissExpired() || UsageTracker.INSTANCE.hasEnoughDismisses()) {
            TextView textView2 = (TextView) findViewById(ViewIds.viewLink);
            if (textView2 != null) {
                textView2.setText(StringTable.get(""));
                return;
            }
            return;
        }
        // Time left of the one-hour wait since the last dismiss
        long j = 3600000 - (System.currentTimeMillis() - UsageTracker.INSTANCE.getLastDismissTime());
        timer = new TickTimer(j);
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            countDownTimer.start();

        }
    }

    public final void bindClickListeners() {
        ImageView imageView = (ImageView) findViewById(ViewIds.viewNav);
        if (imageView != null) {
            imageView.setOnClickListener(view -> onCloseClick(ExpiryDialog.this, view));
        }
        FrameLayout frameLayout = (FrameLayout) findViewById(ViewIds.viewRoot);
        if (frameLayout != null) {
            frameLayout.setOnClickListener(view -> onPrimaryClick(ExpiryDialog.this, view));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindClickListeners();
        setOnDismissListener(dialogInterface -> onDismissed(ExpiryDialog.this, dialogInterface));
    }

    @Override
    public void show() {
        // Order matters: the first super.show() runs onCreate, so the views exist and the
        // listeners are set before startCountdown looks the views up.
        super.show();
        startCountdown();
    }


    /**
     * This is an inner class so its callbacks can reach the dialog's views. It fires every 1000
     * ms.
     */
    public final class TickTimer extends CountDownTimer {
        public TickTimer(long millisInFuture) {
            super(millisInFuture, 1000L);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            DecimalFormat decimalFormat = new DecimalFormat(StringTable.get(""));
            long j = (long) 60000;
            // Example: 125000 ms left gives 125000 % 60000 / 1000 = 5 seconds and 125000 % 3600000
            // / 60000 = 2 minutes, shown as minutes:seconds. Under 60000 ms the minutes are 0 and
            // only the seconds appear.
            long j2 = millisUntilFinished % j / 1000;
            long j3 = millisUntilFinished % (long) 3600000 / j;
            if (j3 == 0) {
                TextView textView = (TextView) findViewById(ViewIds.viewLink);
                if (textView != null) {
                    textView.setText(decimalFormat.format(j2) + StringTable.get(""));
                    return;
                }
                return;
            }
            TextView textView2 = (TextView) findViewById(ViewIds.viewLink);
            if (textView2 != null) {
                textView2.setText(decimalFormat.format(j3) + ":" + decimalFormat.format(j2) + StringTable.get(""));
            }
        }

        @Override
        public void onFinish() {
            TextView textView = (TextView) findViewById(ViewIds.viewLink);
            if (textView != null) {
                textView.setText(StringTable.get(""));
            }
        }
    }
}
