/*
 * Shows a non-cancelable sign-in dialog whose close and sign buttons each start an ad through
 * AdController. Each ad gets an AdHandler that calls back into this dialog through the static
 * access$ bridges. The sign button asks for a coin claim once the ad rewards, and the close button
 * does not. Dismissal goes through onDismissClick, which also releases the ads overlay and runs
 * the optional onDismiss callback. loadAd writes adView and releaseAdView reads it, and both do
 * nothing unless the host context is an Activity.
 */
package app.ad.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.decor.dialog.TextDialog;
import app.ui.decor.dialog.SizedDialog;
import app.ads.ui.LayoutIds;
import app.ads.ui.AdController;
import app.ads.ui.ViewIds;
import app.ads.text.base.StringTable;
import app.ads.bridge.ConfigManager;
import app.ads.bridge.Channels;
import app.main.ads.data.AdEvents;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class SignInDialog extends SizedDialog {

    /**
     * Set only by loadAd; releaseAdView passes whatever this field holds at that moment.
     */
    public View adView;
    public final Context hostContext;
    /**
     * May be null, so onDismissClick checks it before calling it.
     */
    public final Function0<Unit> onDismiss;

    public SignInDialog(Context context, Function0<Unit> onDismiss) {
        super(context, View.inflate(context, LayoutIds.signInDialog, new FrameLayout(context)), -1, 0, 0, 24, null);
        this.hostContext = context;
        this.onDismiss = onDismiss;
    }

    public final void onDismissClick() {
        dismiss();
        Channels.getAdsChannel().releaseOverlay();
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }

    public final void requestAd(boolean rewardOnSuccess, boolean fromCloseButton) {
        // The TextDialog is shown just before the ad request, and no reference to it is kept.
        new TextDialog(hostContext, null, null, 6, null).show();
        // A host context that is not an Activity reaches showAd as null.
        AdController.INSTANCE.showAd(fromCloseButton, hostContext instanceof Activity ? (Activity) hostContext : null, new SignInDialog$AdHandler(rewardOnSuccess, this));
    }

    public final void loadAd() {
        if (hostContext instanceof Activity) {
            adView = Channels.getAdsChannel().createAdView(hostContext);
            Channels.getAdsChannel().attachOverlay(hostContext, (Activity) hostContext, adView);
        }
    }

    public final void releaseAdView() {
        if (hostContext instanceof Activity) {
            Channels.getAdsChannel().showOverlay((Activity) hostContext, adView);
        }
    }

    public final void bindButtons() {
        ImageView findViewById = findViewById(ViewIds.closeButton);
        if (findViewById != null) {
            findViewById.setOnClickListener(v -> {
                onCloseClick(SignInDialog.this, v);
            });
        }
        ((FrameLayout) findViewById(ViewIds.signButton)).setOnClickListener(v -> {
            onSignClick(SignInDialog.this, v);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together these stop outside taps and the back key from closing the dialog, so it ends
        // only through onDismissClick.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        bindButtons();
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        ConfigManager.logEvent(AdEvents.Companion.signInDialogShown(), null);
    }

    public static final void onCloseClick(SignInDialog this$0, View view) {
        // Disabling the button first keeps repeat taps from starting more ad requests while one is
        // pending.
        this$0.findViewById(ViewIds.closeButton).setEnabled(false);
        this$0.findViewById(ViewIds.closeButton).setClickable(false);
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, 131070, null);
        // Mask 1 forces the first argument to false, so the request runs with rewardOnSuccess
        // false and fromCloseButton true.
        requestAd$default(this$0, false, true, 1, null);
    }

    public static final void onSignClick(SignInDialog this$0, View view) {
        this$0.findViewById(ViewIds.signButton).setEnabled(false);
        this$0.findViewById(ViewIds.signButton).setClickable(false);
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, 131070, null);
        // Mask 2 forces the second argument to false, giving rewardOnSuccess true and
        // fromCloseButton false.
        requestAd$default(this$0, true, false, 2, null);
    }

    /**
     * Static bridges that AdHandler and ClaimAction use to reach this dialog's members.
     */
    public static final void access$loadAd(SignInDialog this$0) {
        this$0.loadAd();
    }

    public static final Context access$getHostContext(SignInDialog this$0) {
        return this$0.hostContext;
    }

    public static final void access$onDismissClick(SignInDialog this$0) {
        this$0.onDismissClick();
    }

    public static final void access$releaseAdView(SignInDialog this$0) {
        this$0.releaseAdView();
    }

    // Each set bit of the mask replaces the matching argument with its default (false).
    public static void requestAd$default(SignInDialog signInDialog, boolean z1, boolean z2, int i, Object obj) {
        signInDialog.requestAd((i & 1) != 0 ? false : z1, (i & 2) != 0 ? false : z2);
    }
}
