/*
 * Adapts the show callbacks of four listener interfaces onto one controller. Each kind's show,
 * show-fail, click and close callback funnels into shown, showFailed, clicked or closed, which
 * call the matching report method. Callbacks with nothing to report stay empty. The rewardAd flag
 * is fixed at construction and decides whether verified rewards reach the controller and how
 * reportClosed treats the close.
 */
package sdk.core.ad.view.slot;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

/**
 * The show events of a full-screen ad (interstitial, full interstitial, full-screen video, reward video: one
 * listener serves the four kinds), passed to the controller that showed it with the ad's show ecpm: shown,
 * clicked, show failed (a video error too), closed. Only a reward ad passes a verified reward on.
 */
public final class FullScreenShowListener implements GMInterstitialAdListener, GMInterstitialFullAdListener,
        GMFullVideoAdListener, GMRewardedAdListener {
    /**
     * The controller whose report methods receive the events; beyond these three fields the
     * listener holds no state.
     */
    final MediationSlotController<?> controller;
    final GMBaseAd ad;
    final boolean rewardAd;

    FullScreenShowListener(MediationSlotController<?> controller, GMBaseAd ad, boolean rewardAd) {
        this.controller = controller;
        this.ad = ad;
        this.rewardAd = rewardAd;
    }

    void shown() {
        // The show ecpm is read again for each event rather than once at construction, so each
        // report gets what the ad returns at that moment.
        controller.reportShown(ad.getShowEcpm());
    }

    void showFailed(AdError adError) {
        controller.reportShowFailed(adError);
    }

    void clicked() {
        controller.reportClicked(ad.getShowEcpm());
    }

    void closed() {
        // For a reward ad, reportClosed gives onReward only if the callback holder has a reward to
        // consume, and onClose otherwise. Other ads get onReward whenever a listener is present.
        controller.reportClosed(ad.getShowEcpm(), rewardAd);
    }

    @Override
    public void onVideoError() {
        // A video error carries no AdError, so it is reported as a show failure with null.
        // reportShowFailed only calls the listener's onError.
        showFailed(null);
    }

    @Override
    public void onRewardVerify(RewardItem rewardItem) {
        // The reward is passed on only for a reward ad, and only when the network marks the item
        // verified. A null item is dropped.
        if (rewardAd && rewardItem != null && rewardItem.rewardVerify()) {
            controller.onReward(rewardItem);
        }
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    // GMInterstitialAdListener
    @Override
    public void onInterstitialShow() {
        shown();
    }

    @Override
    public void onInterstitialShowFail(AdError adError) {
        showFailed(adError);
    }

    @Override
    public void onInterstitialAdClick() {
        clicked();
    }

    @Override
    public void onInterstitialClosed() {
        closed();
    }

    // GMInterstitialFullAdListener
    @Override
    public void onInterstitialFullShow() {
        shown();
    }

    @Override
    public void onInterstitialFullShowFail(AdError adError) {
        showFailed(adError);
    }

    @Override
    public void onInterstitialFullClick() {
        clicked();
    }

    @Override
    public void onInterstitialFullClosed() {
        closed();
    }

    // GMFullVideoAdListener
    @Override
    public void onFullVideoAdShow() {
        shown();
    }

    @Override
    public void onFullVideoAdShowFail(AdError adError) {
        showFailed(adError);
    }

    @Override
    public void onFullVideoAdClick() {
        clicked();
    }

    @Override
    public void onFullVideoAdClosed() {
        closed();
    }

    // GMRewardedAdListener
    @Override
    public void onRewardedAdShow() {
        shown();
    }

    @Override
    public void onRewardedAdShowFail(AdError adError) {
        showFailed(adError);
    }

    @Override
    public void onRewardClick() {
        clicked();
    }

    @Override
    public void onRewardedAdClosed() {
        closed();
    }
}
