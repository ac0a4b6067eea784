/*
 * Shows a countdown dialog that cannot be cancelled and whose only control is a cancel text, with
 * light or dark backgrounds and a countdown colour picked from the theme flag. onCreate styles the
 * root and icon, configures the countdown's background colour, registers the end listener and
 * starts the timer. Tapping cancel drops the dismiss action and dismisses; reaching zero runs the
 * action first and then dismisses. The timer is stopped in dismiss() and again in onDismiss.
 */
package app.ads.common.ui.countdown;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.ui.decor.dialog.SizedDialog;

import app.ads.text.base.StringTable;
import app.ads.ui.ColorIds;
import app.ads.ui.DrawableIds;
import app.ads.ui.LayoutIds;
import app.ads.ui.ViewIds;

import cn.iwgang.countdownview.DynamicConfig;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.iwgang.countdownview.CountdownView;

/**
 * 简易倒计时弹窗。
 *
 */

public final class SimpleCountdownDialog extends SizedDialog
        implements DialogInterface.OnDismissListener {

    public final boolean isDarkTheme;
    public final long durationMillis;
    /**
     * Run only when the countdown ends; cancelling sets it to null first, so it never runs after a
     * cancel.
     */
    public Function0<Unit> onDismissAction;
    public CountdownView countdownView;

    private static View createView(final Context context) {
        Intrinsics.checkNotNullParameter(context, StringTable.decode(""));
        // inflate with a root attaches the layout and returns the new FrameLayout, which becomes
        // the content view.
        final View view = LayoutInflater.from(context).inflate(
                LayoutIds.simpleCountdownDialogLayout,
                new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringTable.decode(""));
        return view;
    }

    public SimpleCountdownDialog(
            final Context context,
            final boolean isDarkTheme,
            final long durationMillis,
            final Function0<Unit> onDismissAction
    ) {
        super(context, createView(context), -1, 0, 0, 24, null);
        this.isDarkTheme = isDarkTheme;
        this.durationMillis = durationMillis;
        this.onDismissAction = onDismissAction;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        {
            final ConstraintLayout layout = findViewById(ViewIds.rootLayout);
            layout.setBackgroundResource(
                    isDarkTheme
                            ? DrawableIds.simpleRootDarkBg
                            : DrawableIds.simpleRootLightBg
            );

            // The icon is looked up through viewId10, which must name an ImageView in this layout;
            // a missing view throws when its background is set.
            final ImageView iconView = findViewById(ViewIds.viewId10);
            iconView.setBackgroundResource(
                    isDarkTheme
                            ? DrawableIds.simpleIconDarkBg
                            : DrawableIds.simpleIconLightBg
            );
        }

        {
            final View view = findViewById(ViewIds.countdownView);
            Intrinsics.checkNotNullExpressionValue(view, StringTable.decode(""));
            countdownView = (CountdownView) view;
            // The colour resource is resolved to a colour int through the dialog's context, then
            // applied to the countdown as its background through a built DynamicConfig before the
            // timer starts.
            final DynamicConfig.BackgroundInfo colorConfig = new DynamicConfig.BackgroundInfo();
            colorConfig.setColor(ContextCompat.getColor(
                    getContext(),
                    isDarkTheme
                            ? ColorIds.colorDark
                            : ColorIds.colorLight
            ));
            final DynamicConfig.Builder configBuilder = new DynamicConfig.Builder();
            configBuilder.setBackgroundInfo(colorConfig);
            countdownView.dynamicShow(configBuilder.build());
            countdownView.setOnCountdownEndListener(endedView -> onCountdownEnd(this, endedView));
            // durationMillis is handed to the countdown view in milliseconds, and its end listener
            // then calls onCountdownEnd on this dialog.
            countdownView.start(durationMillis);
        }

        {
            final TextView cancelView = findViewById(ViewIds.cancelView);
            // The cancel text reuses the close handler, so it discards the dismiss action rather
            // than running it.
            cancelView.setOnClickListener(clickedView -> onCloseClick(this, clickedView));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Null-checked because dismiss() may run before onCreate has found the countdown view.
        if (countdownView != null) {
            countdownView.stop();
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        if (countdownView != null) {
            countdownView.stop();
        }
    }

    public static void onCloseClick(final SimpleCountdownDialog dialog, final View view) {
        Intrinsics.checkNotNullParameter(dialog, StringTable.decode(""));
        dialog.onDismissAction = null;
        dialog.dismiss();
    }

    public static void onCountdownEnd(final SimpleCountdownDialog dialog, final CountdownView view) {
        Intrinsics.checkNotNullParameter(dialog, StringTable.decode(""));
        if (dialog.onDismissAction != null) {
            dialog.onDismissAction.invoke();
        }
        dialog.onDismissAction = null;
        dialog.dismiss();
    }
}
