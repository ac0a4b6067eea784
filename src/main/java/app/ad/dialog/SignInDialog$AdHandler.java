/*
 * Reacts to the events of the ad started from the sign-in dialog. The flag set by the button that
 * was tapped decides whether a rewarded ad leads to a coin claim. Error and close events dismiss
 * the dialog, while a reset reloads the ad view.
 */
package app.ad.dialog;

import app.ads.bridge.Channels;
import app.ads.api.callback.AdCallback;
import com.base.ad.model.entity.AdSlot;

import android.app.Activity;

import com.weldeza.bridge.coin.ICoinChannel;

public final class SignInDialog$AdHandler extends AdCallback {
    public final SignInDialog this$0;
    /**
     * True when the ad was started from the sign button, false when it was started from the close
     * button.
     */
    public final boolean $rewardOnSuccess;

    public SignInDialog$AdHandler(boolean rewardOnSuccess, SignInDialog dialog) {
        this.$rewardOnSuccess = rewardOnSuccess;
        this.this$0 = dialog;
    }

    @Override
    public void onReward(String amount, String label) {
        super.onReward(amount, label);
        // The claim is requested only while the host is an Activity that is neither destroyed nor
        // finishing; the ad overlay is shown afterwards either way.
        if (this.$rewardOnSuccess && SignInDialog.access$getHostContext(this.this$0) instanceof Activity
                && !((Activity) SignInDialog.access$getHostContext(this.this$0)).isDestroyed()
                && !((Activity) SignInDialog.access$getHostContext(this.this$0)).isFinishing()) {
            ICoinChannel.DefaultImpls.requestCoinReward$default(Channels.getCoinChannel(), SignInDialog.access$getHostContext(this.this$0),
                    AdSlot.SIGN_IN, null,
                    new SignInDialog$AdHandler$ClaimAction(this.this$0, amount, label), null, 20, null);
        }
        SignInDialog.access$releaseAdView(this.this$0);
    }

    @Override
    public void onReset() {
        super.onReset();
        // After a reset started from the close button the dialog is dismissed; one started from
        // the sign button leaves it open.
        if (!this.$rewardOnSuccess) {
            SignInDialog.access$onDismissClick(this.this$0);
        }
        SignInDialog.access$loadAd(this.this$0);
    }

    @Override
    public void onError() {
        super.onError();
        SignInDialog.access$onDismissClick(this.this$0);
    }

    @Override
    public void onClose() {
        super.onClose();
        SignInDialog.access$onDismissClick(this.this$0);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
