package app.ads.common.ui.countdown;

import D0DU.D0CDCQ.CD.DOUOO0U;
import D0DU.D0CDCQ.ODQ0U.D0DU_2;
import D0DU.DCUD0DU_2;

import app.ui.decor.dialog.SizedDialog;

import app.ads.text.base.StringTable;
import app.ads.ui.ColorIds;
import app.ads.ui.DrawableIds;
import app.ads.ui.LayoutIds;
import app.ads.ui.ViewIds;

import O0QUQQ.DOUOO0U.DOUOO0U.ODQ0U_2;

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
    public DOUOO0U<DCUD0DU_2> onDismissAction;
    public CountdownView countdownView;

    private static View createView(final Context context) {
        D0DU_2.CD(context, StringTable.decode(""));
        final View view = LayoutInflater.from(context).inflate(
                LayoutIds.simpleCountdownDialogLayout,
                new FrameLayout(context));
        D0DU_2.UCDQ(view, StringTable.decode(""));
        return view;
    }

    public SimpleCountdownDialog(
            final Context context,
            final boolean isDarkTheme,
            final long durationMillis,
            final DOUOO0U<DCUD0DU_2> onDismissAction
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

            final ImageView iconView = findViewById(ViewIds.viewId10);
            iconView.setBackgroundResource(
                    isDarkTheme
                            ? DrawableIds.simpleIconDarkBg
                            : DrawableIds.simpleIconLightBg
            );
        }

        {
            final View view = findViewById(ViewIds.countdownView);
            D0DU_2.UCDQ(view, StringTable.decode(""));
            countdownView = (CountdownView) view;
            final ODQ0U_2.UCDQ colorConfig = new ODQ0U_2.UCDQ();
            colorConfig.UCDQ(ContextCompat.getColor(
                    getContext(),
                    isDarkTheme
                            ? ColorIds.colorDark
                            : ColorIds.colorLight
            ));
            final ODQ0U_2.CD configBuilder = new ODQ0U_2.CD();
            configBuilder.DOUOO0U(colorConfig);
            countdownView.DOUOO0U(configBuilder.DOUOO0U());
            countdownView.setOnCountdownEndListener(endedView -> onCountdownEnd(this, endedView));
            countdownView.UCDQ(durationMillis);
        }

        {
            final TextView cancelView = findViewById(ViewIds.cancelView);
            cancelView.setOnClickListener(clickedView -> onCloseClick(this, clickedView));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (countdownView != null) {
            countdownView.CD();
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        if (countdownView != null) {
            countdownView.CD();
        }
    }

    public static void onCloseClick(final SimpleCountdownDialog dialog, final View view) {
        D0DU_2.CD(dialog, StringTable.decode(""));
        dialog.onDismissAction = null;
        dialog.dismiss();
    }

    public static void onCountdownEnd(final SimpleCountdownDialog dialog, final CountdownView view) {
        D0DU_2.CD(dialog, StringTable.decode(""));
        if (dialog.onDismissAction != null) {
            dialog.onDismissAction.invoke();
        }
        dialog.onDismissAction = null;
        dialog.dismiss();
    }
}
