/*
 * A dialog with a title, a confirm button, a close button and an ad slot. The close button runs
 * onNegative and then dismisses. The confirm button passes the quantity, maxQuantity and price
 * fixed at construction to onConfirm and then dismisses. Both paths end in dismiss, which releases
 * the choice ad, runs the optional onDismiss callback and stops the confirm button's bounce. The
 * ad is shown in onCreate, and releaseChoiceAd in dismiss is its counterpart.
 */
package app.ui.dialog;

import ui.animation.ViewBounceAnimator;
import app.ui.decor.dialog.SizedDialog;
import app.ads.text.base.StringTable;
import app.ads.ui.LayoutIds;
import app.ads.ui.StringIds;
import app.ads.ui.ViewIds;
import app.ads.manager.AdManager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceDialog extends SizedDialog {
    public final int quantity;
    public final int maxQuantity;
    public final double price;
    public final Function0<Unit> onNegative;
    public final Function3<Integer, Integer, Double, Unit> onConfirm;
    public final Function0<Unit> onDismiss;

    public ChoiceDialog(Context context, int quantity, int maxQuantity, double price, Function0<Unit> onNegative, Function3<? super Integer, ? super Integer, ? super Double, Unit> onConfirm, Function0<Unit> onDismiss) {
        // The content view must exist before the superclass constructor runs, so a static helper
        // builds it. The literal arguments go unchanged to SizedDialog, which defines their
        // meaning.
        super(context, createView(context, onNegative, onConfirm), -1, 0, 0, 24, null);
        this.quantity = quantity;
        this.maxQuantity = maxQuantity;
        this.price = price;
        this.onNegative = onNegative;
        // The wildcard type is narrowed with an unchecked cast. The field is only ever invoked
        // with Integer, Integer and Double values, which the wildcard bounds accept.
        this.onConfirm = (Function3<Integer, Integer, Double, Unit>) onConfirm;
        // onDismiss is not checked for null, unlike the other two callbacks. dismiss tests it
        // before calling it.
        this.onDismiss = onDismiss;
    }

    // Checks the arguments and inflates the content view before the super call.
    private static View createView(Context context, Function0<Unit> onNegative, Function3<? super Integer, ? super Integer, ? super Double, Unit> onConfirm) {
        Intrinsics.checkNotNullParameter(context, StringTable.get(""));
        Intrinsics.checkNotNullParameter(onNegative, StringTable.get(""));
        Intrinsics.checkNotNullParameter(onConfirm, StringTable.get(""));
        // When inflate is given a non-null root, it attaches the layout to that root and returns
        // the root. The returned view is therefore the new FrameLayout wrapping the layout.
        View inflate = LayoutInflater.from(context).inflate(LayoutIds.dialogLayout, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(inflate, StringTable.get(""));
        return inflate;
    }

    /**
     * The negative callback runs while the dialog is still showing. The following dismiss then
     * releases the ad and fires onDismiss after it.
     */
    public static final void onCreate$lambda$0(ChoiceDialog choiceDialog, View view) {
        Intrinsics.checkNotNullParameter(choiceDialog, StringTable.get(""));
        choiceDialog.onNegative.invoke();
        choiceDialog.dismiss();
    }

    public static final void onCreate$lambda$1(ChoiceDialog choiceDialog, View view) {
        Intrinsics.checkNotNullParameter(choiceDialog, StringTable.get(""));
        // These three values never change after construction, so the confirm callback always gets
        // the constructor's arguments. onDismiss runs after this, through dismiss.
        choiceDialog.onConfirm.invoke(Integer.valueOf(choiceDialog.quantity), Integer.valueOf(choiceDialog.maxQuantity), Double.valueOf(choiceDialog.price));
        choiceDialog.dismiss();
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each view lookup is checked for null, so a layout lacking that view just skips the step.
        TextView textView = (TextView) findViewById(ViewIds.title);
        if (textView != null) {
            textView.setText(getContext().getString(StringIds.choiceTitle));
        }
        TextView textView2 = (TextView) findViewById(ViewIds.actionButton);
        if (textView2 != null) {
            textView2.setText(getContext().getString(StringIds.confirmLabel));
        }
        ImageView imageView = (ImageView) findViewById(ViewIds.closeButton);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ChoiceDialog.onCreate$lambda$0(ChoiceDialog.this, view);
                }
            });
        }
        // The same confirm button is looked up again for its click handler. It is the button
        // labelled with confirmLabel above.
        TextView textView3 = (TextView) findViewById(ViewIds.actionButton);
        if (textView3 != null) {
            textView3.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ChoiceDialog.onCreate$lambda$1(ChoiceDialog.this, view);
                }
            });
        }
        TextView textView4 = (TextView) findViewById(ViewIds.actionButton);
        if (textView4 != null) {
            // The bounce starts when the dialog is created. It is cancelled at the end of dismiss.
            ViewBounceAnimator.bounce$default(textView4, 0L, null, 3, null);
        }
        AdManager adManager = AdManager.getInstance();
        FrameLayout frameLayout = (FrameLayout) findViewById(ViewIds.adContainer);
        adManager.showChoiceAd(frameLayout, null);
    }

    @Override // android.app.Dialog
    public void dismiss() {
        // Order in dismiss: close the window, release the ad, notify the caller, then stop the
        // bounce animation.
        super.dismiss();
        AdManager.getInstance().releaseChoiceAd();
        Function0<Unit> action = this.onDismiss;
        if (action != null) {
            action.invoke();
        }
        TextView textView = (TextView) findViewById(ViewIds.actionButton);
        if (textView != null) {
            ViewBounceAnimator.cancel(textView);
        }
    }
}
