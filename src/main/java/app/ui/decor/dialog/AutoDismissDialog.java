/*
 * Shows a message dialog that the user cannot cancel and that closes itself after a delay. show
 * displays the dialog once and passes autoDismissTask to runDelayed with 5000 ms. onDismiss,
 * registered in onCreate, passes that same task to cancelPending and then runs the optional
 * dismissCallback.
 */
package app.ui.decor.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.pandroid.rllccts.R;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weldeza.stepcount.tools.HandlerUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AutoDismissDialog extends SizedDialog implements DialogInterface.OnDismissListener
{
    public final Function0<Unit> dismissCallback;
    @Nullable
    public String message;

    /**
     * Kept as one shared instance so the object given to runDelayed is the one given to
     * cancelPending. It dismisses only if the dialog is still showing.
     */
    public final Function0<Unit> autoDismissTask = () -> {
        if (isShowing()) {
            dismiss();
        }
        return Unit.INSTANCE;
    };

    static {
        new Companion();
    }

    public AutoDismissDialog(
            @NotNull Context context,
            @Nullable String message,
            @Nullable Function0<Unit> dismissCallback
    )
    {
        super(context, inflateContent(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        this.message = message;
        this.dismissCallback = dismissCallback;
    }


    public final void updateMessage()
    {
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            ((TextView) findViewById(R.id.text)).setText(message);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        updateMessage();
    }

    @Override public void onDismiss(DialogInterface dialog)
    {
        HandlerUtilsKt.cancelPending(autoDismissTask);
        Function0<Unit> dismissCallback;
        if ((dismissCallback = this.dismissCallback) != null) {
            dismissCallback.invoke();
        }
    }

    @Override public void show()
    {
        // A second show while the dialog is visible neither shows it again nor schedules another
        // dismissal.
        if (!isShowing()) {
            super.show();
            HandlerUtilsKt.runDelayed(5000L, autoDismissTask);
        }
    }

    public static final class Companion
    {
    }

    /**
     * Because a root is given, inflate attaches the layout to the new FrameLayout and returns that
     * frame as the dialog content.
     */
    private static View inflateContent(Context context)
    {
        return LayoutInflater.from(context).inflate(R.layout.dialog_message, new FrameLayout(context));
    }
}
