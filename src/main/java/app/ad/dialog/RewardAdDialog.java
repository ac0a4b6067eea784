/*
 * Non-cancelable dialog that offers a rewarded ad and pays a withdrawal when the reward arrives.
 * The watch button opens the coin channel's withdraw dialog with amount 0.3. Confirming it plays a
 * reward video whose onReward queries the withdraw level, submits the withdrawal, and closes once
 * the result comes back. The close button does not dismiss at once: it locks itself, shows a
 * TextDialog, and runs a second ad through AdController, and that ad's reset or error closes the
 * dialog. isRequesting keeps reward callbacks from starting overlapping submissions. adView is
 * shared between loadAd, which creates it, and destroyAdView, which hands it back to the ads
 * channel.
 */
package app.ad.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util.ToastDisplay;
import app.ui.decor.dialog.TextDialog;
import app.ui.decor.dialog.SizedDialog;
import app.ads.text.base.StringTable;
import com.pandroid.rllccts.R;
import app.ads.ui.AdController;
import app.ads.bridge.Channels;
import app.ads.bridge.ConfigManager;
import app.ads.api.callback.AdCallback;
import app.main.ads.data.AdEvents;
import sdk.common.base.AppContextHolder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class RewardAdDialog extends SizedDialog {
    /**
     * Kept as given rather than as an application context, because loadAd, destroyAdView and
     * showLoading act on it only when it is an Activity.
     */
    public final Context hostContext;
    /**
     * May be null, since close() checks it before invoking it.
     */
    public final Function0<Unit> onDismiss;
    /**
     * Null until loadAd runs with an Activity context; each later loadAd replaces the reference.
     */
    public View adView;
    /**
     * Set in loadRewardAd and cleared only in checkReward's result callback, so a second onReward
     * while a withdrawal is pending is ignored.
     */
    public boolean isRequesting;

    public RewardAdDialog(Context context, Function0<Unit> onDismiss) {
        super(context, inflateView(context), -1, 0, 0, 24, null);
        this.hostContext = context;
        this.onDismiss = onDismiss;
    }

    // The content view has to exist before the base constructor runs.
    private static final View inflateView(Context context) {
        // With a non-null root, View.inflate attaches the layout to the new FrameLayout and
        // returns that FrameLayout, so the wrapper becomes the dialog content and the layout's own
        // params are kept.
        View inflate = View.inflate(context, R.layout.ad_no_in_time, new FrameLayout(context));
        return inflate;
    }

    /**
     * These static access$ bridges let the anonymous callbacks below reach the dialog's methods
     * and its isRequesting field.
     */
    public static final void access$loadAd(RewardAdDialog rewardAdDialog) {
        rewardAdDialog.loadAd();
    }

    public static final void access$close(RewardAdDialog rewardAdDialog) {
        rewardAdDialog.close();
    }

    public static final void access$showAdWithCallbacks(RewardAdDialog rewardAdDialog, double d) {
        rewardAdDialog.showAdWithCallbacks(d);
    }

    public static final void access$loadRewardAd(RewardAdDialog rewardAdDialog, double d, String str) {
        rewardAdDialog.loadRewardAd(d, str);
    }

    public static final void access$onRewardReady(RewardAdDialog rewardAdDialog, int i, int i2, double d, String str) {
        rewardAdDialog.onRewardReady(i, i2, d, str);
    }

    /**
     * Logs an event, then hands over to showLoading; the dialog stays open until that ad's
     * callbacks call close.
     */
    public static final void onCloseClicked(RewardAdDialog rewardAdDialog, View view) {
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        rewardAdDialog.showLoading();
    }

    public static final void access$setRequesting(RewardAdDialog rewardAdDialog, boolean z) {
        rewardAdDialog.isRequesting = z;
    }

    public static final void access$destroyAdView(RewardAdDialog rewardAdDialog) {
        rewardAdDialog.destroyAdView();
    }

    public static final void onWatchClicked(RewardAdDialog rewardAdDialog, View view) {
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
        // The same 0.3 goes to the withdraw dialog and to the video, so the reward later submits
        // that amount. The other callback slot gets the no-op EmptyCallback.
        Channels.getCoinChannel().showWithdrawDialog(rewardAdDialog.hostContext, 0.3d, new Function1<Dialog, Unit>() {
            @Override
            public Unit invoke(Dialog dialog) {
                RewardAdDialog.access$showAdWithCallbacks(rewardAdDialog, 0.3);
                return Unit.INSTANCE;
            }
        }, EmptyCallback.INSTANCE);
    }

    /**
     * Dismisses first, so onDismiss runs after the dialog is already gone.
     */
    public final void close() {
        dismiss();
        Function0<Unit> callback = this.onDismiss;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Does nothing for a non-Activity context; otherwise passes the current adView, which may
     * still be null, to showOverlay.
     */
    public final void destroyAdView() {
        if (this.hostContext instanceof Activity) {
            Channels.getAdsChannel().showOverlay((Activity) this.hostContext, this.adView);
        }
    }

    /**
     * Creates a fresh ad view on every call and attaches it as an overlay on the Activity.
     */
    public final void loadAd() {
        if (this.hostContext instanceof Activity) {
            this.adView = Channels.getAdsChannel().createAdView(this.hostContext);
            Channels.getAdsChannel().attachOverlay(this.hostContext, (Activity) this.hostContext, this.adView);
        }
    }

    public final void showAdWithCallbacks(final double d) {
        // Casts hostContext without checking, so this path needs an Activity context.
        Channels.getAdsChannel().showRewardVideo((Activity) this.hostContext, new AdCallback() {
            @Override
            public void onClose() {
                super.onClose();
                RewardAdDialog.access$close(RewardAdDialog.this);
            }

            @Override
            public void onReward(String str, String str2) {
                super.onReward(str, str2);
                // Starts the withdrawal with the captured amount and the reward's second string
                // before handing adView back.
                RewardAdDialog.access$loadRewardAd(RewardAdDialog.this, d, str2);
                RewardAdDialog.access$destroyAdView(RewardAdDialog.this);
            }

            @Override
            public void onReset() {
                super.onReset();
                // A reset rebuilds the ad view but leaves the dialog open.
                RewardAdDialog.access$loadAd(RewardAdDialog.this);
            }

            // a failed load and a failed show are one callback here
            @Override
            public void onError() {
                super.onError();
                // Uses the application context for the toast, and the dialog stays open so the
                // user can retry.
                Context context = AppContextHolder.getContext();
                ToastDisplay.showMessage(context, StringTable.decode(""), 0);
            }
        });
    }

    public final void loadRewardAd(final double d, final String str) {
        // Duplicate reward callbacks return here and do not query the level again.
        if (this.isRequesting) {
            return;
        }
        this.isRequesting = true;
        Channels.getMineChannel().queryWithdrawLevel(StringTable.decode(""), new Function2<Integer, Integer, Unit>() {
            @Override
            public Unit invoke(Integer num, Integer num2) {
                // Passes the two level values through unchanged, together with the amount and
                // reward string captured from loadRewardAd.
                RewardAdDialog.access$onRewardReady(RewardAdDialog.this, num.intValue(), num2.intValue(), d, str);
                return Unit.INSTANCE;
            }
        });
    }

    public final void onRewardReady(int i, int i2, double d, String str) {
        checkReward(i, i2, d, str);
    }

    public final void checkReward(int i, int i2, double d, String str) {
        // The result callback runs for success and failure alike. Only success updates the coin
        // count with the current time, and both paths clear the flag and close.
        Channels.getMineChannel().submitWithdrawWithTips(this.hostContext, i, i2, d, str, StringTable.decode(""), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean z) {
                if (z) {
                    Channels.getHomeChannel().setCoinCount(System.currentTimeMillis());
                }
                RewardAdDialog.access$setRequesting(RewardAdDialog.this, false);
                RewardAdDialog.access$close(RewardAdDialog.this);
                return Unit.INSTANCE;
            }
        });
    }

    public final void showLoading() {
        // Disabling and making the button unclickable stops repeated taps from stacking
        // TextDialogs and ad requests.
        ImageView imageView = (ImageView) findViewById(R.id.dialog_ad_close_btn);
        if (imageView != null) {
            imageView.setEnabled(false);
        }
        ImageView imageView2 = (ImageView) findViewById(R.id.dialog_ad_close_btn);
        if (imageView2 != null) {
            imageView2.setClickable(false);
        }
        new TextDialog(this.hostContext, null, null, 6, null).show();
        // A non-Activity context is passed as null.
        AdController.INSTANCE.showAd(this.hostContext instanceof Activity ? (Activity) this.hostContext : null, new AdCallback() {
            @Override
            public void onReward(String str, String str2) {
                super.onReward(str, str2);
                // Unlike the watch path, a reward here submits no withdrawal and only hands back
                // the ad view.
                RewardAdDialog.access$destroyAdView(RewardAdDialog.this);
            }

            @Override
            public void onReset() {
                super.onReset();
                // Closes first and then recreates the ad view for the host Activity.
                RewardAdDialog.access$close(RewardAdDialog.this);
                RewardAdDialog.access$loadAd(RewardAdDialog.this);
            }

            // a failed load and a failed show are one callback here
            @Override
            public void onError() {
                super.onError();
                // Closes without a toast, so the user is not left with a locked close button.
                RewardAdDialog.access$close(RewardAdDialog.this);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Neither outside touches nor back can dismiss the dialog, so it ends only through
        // close().
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews();
        // Two events are logged each time the dialog is created.
        ConfigManager.logEvent(AdEvents.INSTANCE.rewardDialogShow(), null);
        ConfigManager.logEvent$default(StringTable.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    }

    public final void initViews() {
        // The close button is checked for null, but the watch button and the text view are cast
        // without a check, so the layout must contain them.
        ImageView imageView = (ImageView) findViewById(R.id.dialog_ad_close_btn);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    RewardAdDialog.onCloseClicked(RewardAdDialog.this, view);
                }
            });
        }
        ((FrameLayout) findViewById(R.id.fl_watch_ad_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RewardAdDialog.onWatchClicked(RewardAdDialog.this, view);
            }
        });
        ((TextView) findViewById(R.id.tv_long_time_text)).setTypeface(Typeface.DEFAULT_BOLD);
    }
}
