/*
 * A dialog that the user cannot cancel, with a message built from amount, a spinning icon and an
 * animated progress bar. Calling show shows the window, which runs onCreate on first display, and
 * then passes the dialog to onShow. The progress bar is given a callback that dismisses the dialog
 * and then runs onComplete. A dismiss listener stops the bar's animation whenever the dialog
 * closes by any path.
 */
package app.ui.dialog;

import app.ui.decor.dialog.SizedDialog;
import app.ads.text.base.StringTable;
import app.ads.ui.AttrIds;
import app.ads.ui.LayoutIds;
import app.ads.ui.StringIds;
import app.ads.ui.ViewIds;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.main.AnimatedProgressBar2;

public final class LoadingDialog extends SizedDialog {
    /**
     * amount appears only in the message text, through String.valueOf. For example, 2.5 gives
     * "2.5" and 10.0 gives "10.0".
     */
    public final double amount;
    public final Function1<Dialog, Unit> onShow;
    public final Function0<Unit> onComplete;

    public LoadingDialog(Context context, double amount, Function1<? super Dialog, Unit> onShow, Function0<Unit> onComplete) {
        // The content view is built by a static helper, because it must exist before the
        // superclass constructor runs.
        super(context, createView(context, onShow, onComplete), -1, 0, 0, 24, null);
        this.amount = amount;
        this.onShow = (Function1<Dialog, Unit>) onShow;
        this.onComplete = onComplete;
    }

    // Checks the arguments and inflates the content view before the super call.
    private static View createView(Context context, Function1<? super Dialog, Unit> onShow, Function0<Unit> onComplete) {
        Intrinsics.checkNotNullParameter(context, StringTable.get(""));
        Intrinsics.checkNotNullParameter(onShow, StringTable.get(""));
        Intrinsics.checkNotNullParameter(onComplete, StringTable.get(""));
        // A non-null root makes inflate attach the loading layout and return that FrameLayout.
        View inflate = LayoutInflater.from(context).inflate(LayoutIds.loadingLayout, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(inflate, StringTable.get(""));
        return inflate;
    }

    /**
     * The progress-bar completion handler reads the completion callback through this getter.
     */
    public final Function0<Unit> getOnComplete() {
        return this.onComplete;
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both flags off, neither the back key nor a touch outside closes the dialog. It ends
        // only through dismiss, for example from the progress-bar callback.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView textView = (TextView) findViewById(ViewIds.message);
        if (textView != null) {
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String string = getContext().getString(StringIds.loadingMessage);
            Intrinsics.checkNotNullExpressionValue(string, StringTable.get(""));
            // The resource string is the format and the text of amount is its single argument. For
            // example, a format of "Loading %s" with amount 3.0 gives "Loading 3.0". Extra
            // arguments beyond the placeholders are ignored by String.format.
            String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(this.amount)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, StringTable.get(""));
            textView.setText(format);
        }
        ImageView imageView = (ImageView) findViewById(ViewIds.loadingIcon);
        if (imageView != null) {
            imageView.startAnimation(AnimationUtils.loadAnimation(getContext(), AttrIds.loadingAnimation));
        }
        AnimatedProgressBar2 animatedProgressBar2 = (AnimatedProgressBar2) findViewById(ViewIds.progressBar);
        if (animatedProgressBar2 != null) {
            // Whenever the bar invokes this function, the dialog dismisses itself and then runs
            // onComplete.
            animatedProgressBar2.startAnimation(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return LoadingDialog.onCreate$lambda$5(LoadingDialog.this);
                }
            });
        }
        // Dialog keeps only one dismiss listener, so this replaces any listener set before
        // onCreate.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override // android.content.DialogInterface.OnDismissListener
            public final void onDismiss(DialogInterface dialogInterface) {
                LoadingDialog.onCreate$lambda$6(LoadingDialog.this, dialogInterface);
            }
        });
    }

    public static final Unit onCreate$lambda$5(LoadingDialog loadingDialog) {
        // dismiss comes first, so the dismiss listener has already stopped the bar when onComplete
        // runs.
        loadingDialog.dismiss();
        loadingDialog.getOnComplete().invoke();
        return Unit.INSTANCE;
    }

    public static final void onCreate$lambda$6(LoadingDialog loadingDialog, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(loadingDialog, StringTable.get(""));
        // The bar is stopped on every dismissal, whether by completion or by an outside call to
        // dismiss.
        AnimatedProgressBar2 animatedProgressBar2 = (AnimatedProgressBar2) loadingDialog.findViewById(ViewIds.progressBar);
        if (animatedProgressBar2 != null) {
            animatedProgressBar2.stopAnimation();
        }
    }

    @Override // android.app.Dialog
    public void show() {
        // super.show triggers onCreate on first display. The views are therefore set up and the
        // bar started before onShow receives the dialog.
        super.show();
        this.onShow.invoke(this);
    }
}
