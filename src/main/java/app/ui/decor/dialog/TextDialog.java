/*
 * Message dialog without auto-close that only code can close, since onCreate turns off cancelling
 * by the back key and by outside touch. The message goes into the layout's text view at creation.
 * Every dismiss call runs the optional dismissCallback after SizedDialog.dismiss.
 */
package app.ui.decor.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.pandroid.rllccts.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextDialog extends SizedDialog
{
    @Nullable
    public String message;
    public final Function0<Unit> dismissCallback;

    public TextDialog(
            @NotNull Context context,
            @Nullable String message,
            @Nullable Function0<Unit> dismissCallback
    )
    {
        super(context, inflateContent(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0);
        this.message = message;
        this.dismissCallback = dismissCallback;
    }

    // Kotlin's default-argument constructor (callers pass mask 6): bits 2 and 4 leave message and callback null.
    public TextDialog(Context context, String message, Function0<Unit> dismissCallback, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker)
    {
        this(context, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : dismissCallback);
    }

    public final void updateMessage()
    {
        if (!TextUtils.isEmpty(message)) {
            ((TextView) findViewById(R.id.text)).setText(message);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        updateMessage();
    }

    /**
     * The callback runs on every call, even when the dialog was not showing, because
     * SizedDialog.dismiss just returns in that case.
     */
    @Override public void dismiss()
    {
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.invoke();
        }
    }

    @Override public void show()
    {
        // Skips the base show while the dialog is visible. The base show would dismiss first and
        // so also fire dismissCallback.
        if (!isShowing()) {
            super.show();
        }
    }

    /**
     * Returns the new FrameLayout holding the inflated dialog_message layout. The layout is
     * attached because a root is given.
     */
    private static View inflateContent(Context context)
    {
        return LayoutInflater.from(context).inflate(R.layout.dialog_message, new FrameLayout(context));
    }
}
