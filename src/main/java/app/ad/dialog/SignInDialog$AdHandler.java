package app.ad.dialog;

import com.rewards.core.CoinSdk;
import com.rewards.core.ad.AdCallback;
import com.rewards.core.event.scene.CoinScenes;

import android.app.Activity;

import com.weldeza.bridge.coin.ICoinChannel;

public final class SignInDialog$AdHandler extends AdCallback {
    public final SignInDialog this$0;
    public final boolean $rewardOnSuccess;

    public SignInDialog$AdHandler(boolean rewardOnSuccess, SignInDialog dialog) {
        this.$rewardOnSuccess = rewardOnSuccess;
        this.this$0 = dialog;
    }

    @Override
    public void onReward(String amount, String label) {
        super.onReward(amount, label);
        if (this.$rewardOnSuccess && SignInDialog.access$getHostContext(this.this$0) instanceof Activity
                && !((Activity) SignInDialog.access$getHostContext(this.this$0)).isDestroyed()
                && !((Activity) SignInDialog.access$getHostContext(this.this$0)).isFinishing()) {
            ICoinChannel.DefaultImpls.requestCoinReward$default(CoinSdk.coinChannel(), SignInDialog.access$getHostContext(this.this$0),
                    CoinScenes.SIGN_IN, null,
                    new SignInDialog$AdHandler$ClaimAction(this.this$0, amount, label), null, 20, null);
        }
        SignInDialog.access$releaseAdView(this.this$0);
    }

    @Override
    public void onReset() {
        super.onReset();
        if (!this.$rewardOnSuccess) {
            SignInDialog.access$onDismissClick(this.this$0);
        }
        SignInDialog.access$loadAd(this.this$0);
    }

    @Override
    public void onFlush() {
        super.onFlush();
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
