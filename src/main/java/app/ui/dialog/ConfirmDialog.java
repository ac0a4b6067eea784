/*
 * A dialog with a title, an action button, a close button and an ad slot. The close button runs
 * onConfirm and then dismisses. The action button carries the cancel label and passes the dialog
 * to onCancel without dismissing, so the dialog stays open unless that callback closes it. dismiss
 * stops the action button's bounce and releases the confirm ad. There is no callback for dismissal
 * itself.
 */
package app.ui.dialog;

import ui.animation.ViewBounceAnimator;
import app.ui.decor.dialog.SizedDialog;
import app.ads.text.base.StringTable;
import app.ads.ui.LayoutIds;
import app.ads.ui.StringIds;
import app.ads.ui.ViewIds;
import app.ads.manager.AdManager;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialog extends SizedDialog {
    public final Function0<Unit> onConfirm;
    /**
     * The cancel callback receives the dialog itself, so it can dismiss the dialog or leave it
     * showing.
     */
    public final Function1<Dialog, Unit> onCancel;

    public ConfirmDialog(Context context, Function0<Unit> onConfirm, Function1<? super Dialog, Unit> onCancel) {
        // A static helper inflates the content view, because the superclass constructor needs it
        // before any field is set. The literal arguments are passed unchanged to SizedDialog.
        super(context, createView(context, onConfirm, onCancel), -1, 0, 0, 24, null);
        this.onConfirm = onConfirm;
        this.onCancel = (Function1<Dialog, Unit>) onCancel;
    }

    // Checks the arguments and inflates the content view before the super call.
    private static View createView(Context context, Function0<Unit> onConfirm, Function1<? super Dialog, Unit> onCancel) {
        Intrinsics.checkNotNullParameter(context, StringTable.get(""));
        Intrinsics.checkNotNullParameter(onConfirm, StringTable.get(""));
        Intrinsics.checkNotNullParameter(onCancel, StringTable.get(""));
        // With a non-null root, inflate attaches the layout and returns that FrameLayout rather
        // than the layout's own top view.
        View inflate = LayoutInflater.from(context).inflate(LayoutIds.dialogLayout, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(inflate, StringTable.get(""));
        return inflate;
    }

    /**
     * This handler is attached to the close button in onCreate. It runs onConfirm before
     * dismissing, so the dialog is still showing when the callback runs.
     */
    public static final void onCreate$lambda$0(ConfirmDialog confirmDialog, View view) {
        Intrinsics.checkNotNullParameter(confirmDialog, StringTable.get(""));
        confirmDialog.onConfirm.invoke();
        confirmDialog.dismiss();
    }

    public static final void onCreate$lambda$1(ConfirmDialog confirmDialog, View view) {
        Intrinsics.checkNotNullParameter(confirmDialog, StringTable.get(""));
        // No dismiss follows this call. Closing the dialog is up to the onCancel callback, for
        // example by calling dismiss on the dialog it receives.
        confirmDialog.onCancel.invoke(confirmDialog);
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = (TextView) findViewById(ViewIds.title);
        if (textView != null) {
            textView.setText(getContext().getString(StringIds.confirmTitle));
        }
        TextView textView2 = (TextView) findViewById(ViewIds.actionButton);
        if (textView2 != null) {
            // The action button shows cancelLabel. Below it is wired to onCancel.
            textView2.setText(getContext().getString(StringIds.cancelLabel));
        }
        ImageView imageView = (ImageView) findViewById(ViewIds.closeButton);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ConfirmDialog.onCreate$lambda$0(ConfirmDialog.this, view);
                }
            });
        }
        TextView textView3 = (TextView) findViewById(ViewIds.actionButton);
        if (textView3 != null) {
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ConfirmDialog.onCreate$lambda$1(ConfirmDialog.this, view);
                }
            });
        }
        TextView textView4 = (TextView) findViewById(ViewIds.actionButton);
        if (textView4 != null) {
            // The bounce starts on creation and is cancelled in dismiss.
            ViewBounceAnimator.bounce$default(textView4, 0L, null, 3, null);
        }
        AdManager adManager = AdManager.getInstance();
        FrameLayout frameLayout = (FrameLayout) findViewById(ViewIds.adContainer);
        // The confirm ad is loaded into the found container. releaseConfirmAd in dismiss is its
        // counterpart.
        adManager.showConfirmAd(frameLayout, null);
    }

    @Override // android.app.Dialog
    public void dismiss() {
        // Unlike ChoiceDialog, this stops the animation before releasing the ad, and it runs no
        // dismissal callback.
        super.dismiss();
        TextView textView = (TextView) findViewById(ViewIds.actionButton);
        if (textView != null) {
            ViewBounceAnimator.cancel(textView);
        }
        AdManager.getInstance().releaseConfirmAd();
    }
}
