/*
 * Shows a sized dialog with one message and closes it by itself five seconds after it is shown.
 * show() posts the shared dismissTask with a delay, and onDismiss cancels that same task, so a
 * dialog closed early by other means leaves no queued callback.
 */
package app.withdraw;

import app.res.ResIdsExtra;
import app.res.ResIdsNav;
import app.ui.decor.dialog.SizedDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldeza.stepcount.tools.HandlerUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoDismissDialog extends SizedDialog implements DialogInterface.OnDismissListener {
    public final String message;
    public final Function0<Unit> dismissTask;

    public AutoDismissDialog(Context context, String message) {
        // Kotlin default-argument constructor: mask 24 leaves the last two size arguments at their defaults
        super(context, LayoutInflater.from(context).inflate(
                ResIdsNav.dialog_message,
                new FrameLayout(context)),
                WindowManager.LayoutParams.MATCH_PARENT, 0, 0, 24, null);
        this.message = message;
        // Kept as one field so that the instance given to runDelayed is the same one cancelPending
        // removes; it rechecks isShowing() because the dialog may already be gone when the delay
        // ends.
        dismissTask = () -> {
            if (isShowing()) {
                dismiss();
            }
            return Unit.INSTANCE;
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnDismissListener(this);
        ((TextView) findViewById(ResIdsExtra.tv_message)).setText(message);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        HandlerUtilsKt.cancelPending(dismissTask);
    }

    @Override
    public void show() {
        // Stops a second call from showing again and posting a second timer.
        if (!isShowing()) {
            super.show();
            HandlerUtilsKt.runDelayed(5000L, dismissTask);
        }
    }
}
