/*
 * Ad callback for the double-reward video that WithdrawFragment.startSignIn starts. On reward it
 * closes the caller's dialog, requests the coin reward and shows the ad overlay. When the ad
 * shows, it hides the fragment's loading dialog and builds the overlay view. Close or error only
 * dismiss the dialog.
 */
package app.ui.loadingfooter;

import app.ads.api.callback.AdCallback;
import app.ui.decor.dialog.SizedDialog;
import com.base.ad.model.entity.AdSlot;

import android.app.Dialog;
import android.content.Context;

public final class VerifyCallback extends AdCallback {
    public final Dialog dialog;
    public final WithdrawFragment fragment;

    public VerifyCallback(Dialog dialog, WithdrawFragment fragment) {
        super();
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onReward(String amount, String extra) {
        super.onReward(amount, extra);
        dialog.dismiss();
        Context context = fragment.getContext();
        if (context != null) {
            // Skipped while the fragment has no context, but launchPage below still runs.
            fragment.startCoinChannel(context, amount, extra, AdSlot.WITHDRAW_REWARD);
        }
        fragment.launchPage();
    }

    // the ad shows
    @Override
    public void onReset() {
        super.onReset();
        SizedDialog signDialog = fragment.loadingDialog;
        if (signDialog != null) {
            signDialog.dismiss();
        }
        // Stores the created view in the fragment's contentView, which launchPage shows after a
        // reward.
        fragment.bindAdView();
    }

    // the ad failed to load, or was closed before its reward
    @Override
    public void onClose() {
        super.onClose();
        dialog.dismiss();
    }

    @Override
    public void onError() {
        super.onError();
        dialog.dismiss();
    }
}
