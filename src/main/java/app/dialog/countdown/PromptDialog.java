/*
 * Shows a dialog whose link text depends on UsageTracker.isPeakHour. A tap on the root frame,
 * outside a peak hour, shows a toast and saves the current hour before closing. Once saved, a
 * later show or tap within the same morning or evening window counts as peak and just closes.
 */
package app.dialog.countdown;

import app.ads.text.base.StringTable;
import app.tabs.ui.LayoutIds;
import app.tabs.ui.ViewIds;
import app.usage.UsageTracker;
import app.util.ToastDisplay;
import app.ui.decor.dialog.SizedDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class PromptDialog extends SizedDialog {
    public PromptDialog(Context context) {
        super(context, inflateView(context), -1, 0, 0, 24, null);
    }

    private static View inflateView(Context context) {
        View view = View.inflate(context, LayoutIds.layoutSwitcher, new FrameLayout(context));
        return view;
    }

    public static final void onCloseClicked(PromptDialog promptDialog, View it) {
        promptDialog.dismiss();
    }

    /**
     * Example: a confirm at 07:30 saves hour 7. Until 09:00 that day, isPeakHour is true, so
     * further taps only dismiss. The toast uses the application context from AppContextHolder
     * rather than the clicked view's context.
     */
    public static final void onConfirmClicked(PromptDialog promptDialog, View it) {
        if (UsageTracker.INSTANCE.isPeakHour()) {
            promptDialog.dismiss();
            return;
        }
        Context context = sdk.common.base.AppContextHolder.getContext();
        ToastDisplay.showMessage(context, StringTable.decode(""), 0);
        UsageTracker.INSTANCE.saveHourOfDay();
        promptDialog.dismiss();
    }

    public final void bindClickListeners() {
        ImageView imageView = (ImageView) findViewById(ViewIds.viewNav);
        if (imageView != null) {
            imageView.setOnClickListener((click) -> onCloseClicked(this, click));
        }
        FrameLayout frameLayout = (FrameLayout) findViewById(ViewIds.viewRoot);
        frameLayout.setOnClickListener((click) -> onConfirmClicked(this, click));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindClickListeners();
    }

    @Override
    public void show() {
        super.show();
        // The check runs on every show, so the text follows the current hour and whatever hour was
        // last saved.
        if (UsageTracker.INSTANCE.isPeakHour()) {
            ((TextView) findViewById(ViewIds.viewLink)).setText(StringTable.decode(""));
        } else {
            ((TextView) findViewById(ViewIds.viewLink)).setText(StringTable.decode(""));
        }
    }
}
