package app.ui.loadingfooter;

import com.app.bridge.callback.ChannelCallback;

import android.app.Dialog;

public final class WithdrawDialogListener extends ChannelCallback {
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
    public void onLoadFailed() {
        super.onLoadFailed();
        dialog.dismiss();
    }

    @Override
    public void onRewardVerify(String rewardAmount, String extra) {
        super.onRewardVerify(rewardAmount, extra);
        fragment.submitReward(levelId, amount, cash, extra);
    }

    @Override
    public void onAdClose() {
        super.onAdClose();
        dialog.dismiss();
    }

    @Override
    public void onShowFailed() {
        super.onShowFailed();
        dialog.dismiss();
    }
}
