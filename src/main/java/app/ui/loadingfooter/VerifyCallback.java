package app.ui.loadingfooter;

import com.app.bridge.callback.ChannelCallback;
import app.ui.decor.dialog.SizedDialog;
import com.app.ui.wallet.WithdrawEntry;

import android.app.Dialog;
import android.content.Context;

public final class VerifyCallback extends ChannelCallback {
    public final Dialog dialog;
    public final WithdrawFragment fragment;

    public VerifyCallback(Dialog dialog, WithdrawFragment fragment) {
        super();
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onLoadFailed() {
        super.onLoadFailed();
        dialog.dismiss();
    }

    @Override
    public void onRewardVerify(String amount, String extra) {
        super.onRewardVerify(amount, extra);
        dialog.dismiss();
        Context context = fragment.getContext();
        if (context != null) {
            fragment.startCoinChannel(context, amount, extra, WithdrawEntry.INSTANCE.getEntryPoint());
        }
        fragment.launchPage();
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
        SizedDialog signDialog = fragment.loadingDialog;
        if (signDialog != null) {
            signDialog.dismiss();
        }
        fragment.bindAdView();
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
