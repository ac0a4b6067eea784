/*
 * Handles the ad shown before a withdraw-level request. A reward closes the dialog and then sends
 * the request through the fragment with the reward's message. A close without a reward only closes
 * the dialog.
 */
package app.lifecycle;

import android.app.Dialog;

import app.ads.api.callback.AdCallback;

/** The ad before a withdraw-level request: its reward sends the request, and the dialog closes. */
public final class WithdrawAdCallback extends AdCallback {
    public final Dialog dialog;
    public final SignTaskFragment fragment;
    public final int levelId;
    public final int level;
    public final double rate;

    public WithdrawAdCallback(Dialog dialog, SignTaskFragment fragment, int levelId, int level, double rate) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.levelId = levelId;
        this.level = level;
        this.rate = rate;
    }

    @Override
    public void onReward(String tag, String message) {
        // The base class handles the reward first, and only then is the dialog closed and the
        // request sent.
        super.onReward(tag, message);
        if (dialog != null) {
            dialog.dismiss();
        }
        // fragment must not be null; the level id, level and rate come unchanged from the
        // constructor.
        fragment.reportMineTask(levelId, level, rate, message);
    }

    @Override
    public void onClose() {
        super.onClose();
        // Closing without a reward sends no request.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
