/*
 * Shows a countdown dialog that cannot be cancelled, with a close button, an optional bouncing
 * confirm button and themed backgrounds. The constructor inflates the content and stores the
 * theme, duration and two callbacks. onCreate colours the views, wires the click and countdown-end
 * handlers and starts the timer. Closing early drops the dismiss action, while letting the timer
 * run out invokes it before dismissing. Confirming hands the dialog to the result callback and
 * does not dismiss it; dismiss() stops the timer and the bounce animation.
 */
package app.ads.common.ui.countdown;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import ui.animation.ViewBounceAnimator;

import app.ui.decor.dialog.SizedDialog;

import app.ads.text.base.StringTable;
import app.ads.ui.DrawableIds;
import app.ads.ui.LayoutIds;
import app.ads.ui.ViewIds;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.iwgang.countdownview.CountdownView;

/**
 * 倒计时弹窗。
 *
 */

public final class CountdownDialog extends SizedDialog
        implements DialogInterface.OnDismissListener {

    /**
     * Picks the dark or light drawable for every themed view, and is also the Boolean handed to
     * the result callback.
     */
    public final boolean isDarkTheme;
    public final long durationMillis;
    /**
     * Invoked only when the countdown reaches zero; the close, confirm and end handlers all set it
     * to null, so unless it is reassigned it runs at most once and never after close or confirm.
     */
    public Function0<Unit> onDismissAction;
    public Function2<? super Dialog, ? super Boolean, Unit> onResultAction;
    public CountdownView countdownView;
    public ImageView confirmView;

    private static View createView(final Context context) {
        Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
        // Passing a root without an attach flag makes inflate attach the layout to the new
        // FrameLayout and return that FrameLayout, so the wrapper becomes the dialog's content
        // view.
        final View view = LayoutInflater.from(context).inflate(
                LayoutIds.countdownDialogLayout,
                new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringTable.decode(""));
        return view;
    }

    public CountdownDialog(
            final Context context,
            final boolean isDarkTheme,
            final long durationMillis,
            final Function0<Unit> onDismissAction,
            final Function2<? super Dialog, ? super Boolean, Unit> onResultAction
    ) {
        super(context, createView(context), -1, 0, 0, 24, null);
        this.isDarkTheme = isDarkTheme;
        this.durationMillis = durationMillis;
        this.onDismissAction = onDismissAction;
        this.onResultAction = onResultAction;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both switches off, back presses and outside touches are ignored, so the dialog
        // closes only through the close button, the countdown end, the result callback or other
        // code calling dismiss().
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        {
            final ConstraintLayout layout = findViewById(ViewIds.rootLayout);
            layout.setBackgroundResource(
                    isDarkTheme
                            ? DrawableIds.rootDarkBg
                            : DrawableIds.rootLightBg
            );

            final ImageView iconView = findViewById(ViewIds.iconView);
            iconView.setBackgroundResource(
                    isDarkTheme
                            ? DrawableIds.iconDarkBg
                            : DrawableIds.iconLightBg
            );

            final TextView titleView = findViewById(ViewIds.titleView);
            titleView.setBackgroundResource(
                    isDarkTheme
                            ? DrawableIds.textDarkBg
                            : DrawableIds.textLightBg
            );

            final ImageView badgeView = findViewById(ViewIds.badgeView);
            badgeView.setBackgroundResource(
                    isDarkTheme
                            ? DrawableIds.closeDarkBg
                            : DrawableIds.closeLightBg
            );
        }

        {
            final ImageView closeView = findViewById(ViewIds.closeView);
            closeView.setOnClickListener(clickedView -> onCloseClick(this, clickedView));
        }

        {
            // The layout must contain this id; a missing view fails the null check and throws here
            // before the timer starts.
            final View view = findViewById(ViewIds.countdownView);
            Intrinsics.checkNotNullExpressionValue(view, StringTable.decode(""));
            countdownView = (CountdownView) view;
            countdownView.setOnCountdownEndListener(endedView -> onCountdownEnd(this, endedView));
            countdownView.start(durationMillis);
        }

        {
            // Unlike the views above, the confirm button may be absent from the layout, so it is
            // null-checked before it is wired and animated.
            confirmView = findViewById(ViewIds.confirmView);
            if (confirmView != null) {
                confirmView.setOnClickListener(clickedView -> onConfirmClick(this, clickedView));
            }
        }

        if (confirmView != null) {
            ViewBounceAnimator.bounce$default(confirmView, 0L, null, 3, null);
        }
    }

    @Override
    public void dismiss() {
        // The fields are null-checked because dismiss() can be called before onCreate has assigned
        // them.
        super.dismiss();
        if (countdownView != null) {
            countdownView.stop();
        }
        if (confirmView != null) {
            ViewBounceAnimator.cancel(confirmView);
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
    }

    public static void onCloseClick(final CountdownDialog dialog, final View view) {
        Intrinsics.checkNotNullParameter(dialog, StringTable.decode(""));
        dialog.onDismissAction = null;
        dialog.dismiss();
    }

    /**
     * Clears the dismiss action so a later countdown end will not run it, then passes the dialog
     * and the theme flag to the result callback without dismissing.
     */
    public static void onConfirmClick(final CountdownDialog dialog, final View view) {
        Intrinsics.checkNotNullParameter(dialog, StringTable.decode(""));
        dialog.onDismissAction = null;
        if (dialog.onResultAction != null) {
            dialog.onResultAction.invoke(dialog, dialog.isDarkTheme);
        }
    }

    /**
     * The action is invoked while the dialog is still showing, and only then cleared and the
     * dialog dismissed.
     */
    public static void onCountdownEnd(final CountdownDialog dialog, final CountdownView view) {
        Intrinsics.checkNotNullParameter(dialog, StringTable.decode(""));
        if (dialog.onDismissAction != null) {
            dialog.onDismissAction.invoke();
        }
        dialog.onDismissAction = null;
        dialog.dismiss();
    }
}
