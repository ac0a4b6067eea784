/*
 * Ad callback for the withdraw reward video. On reward it submits the withdrawal using the level
 * id, amount and cash it was built with, plus the ad's extra text. On close or error it dismisses
 * the withdraw dialog; the reward path leaves the dialog open.
 */
package app.ui.loadingfooter;

import app.ads.api.callback.AdCallback;

import android.app.Dialog;

public final class WithdrawDialogListener extends AdCallback {
    public final Dialog dialog;
    public final WithdrawFragment fragment;
    public final int levelId;
    public final int amount;
    public final double cash;

    public WithdrawDialogListener(Dialog dialog, WithdrawFragment fragment, int levelId, int amount, double cash) {
        super();
        this.dialog = dialog;
        this.fragment = fragment;
        this.levelId = levelId;
        this.amount = amount;
        this.cash = cash;
    }

    @Override
    public void onReward(String rewardAmount, String extra) {
        super.onReward(rewardAmount, extra);
        // submitReward ignores this call while an earlier submission is still waiting for its
        // result.
        fragment.submitReward(levelId, amount, cash, extra);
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
