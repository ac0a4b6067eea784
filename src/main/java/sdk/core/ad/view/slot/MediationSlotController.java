package sdk.core.ad.view.slot;

import android.app.Activity;

import app.ads.api.callback.AdCallback;
import app.ads.bridge.EventLogger;
import app.ads.core.mediation.controller.AdSlotController;
import app.ads.text.ad.callback.AdCallbackHolder;
import app.core.app.common.util.StringResolver;
import app.main.ads.data.AdEvents;
import app.util.RandomStrings;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

import org.bun.mittmdid.help.MiitHelper;

import sdk.core.base.util.HashStrings;

/**
 * The steps the slot controllers of types 2..8 share, done the way SplashAdController (type 1) does them: a
 * load gets a request token and start time, is marked as running (the "destroyed" flag, as in the splash) and
 * reported loaded or failed; a show is reported shown, clicked, failed or closed. Each step is logged to
 * EventLogger (load, click, show, shown, close: the five event shapes) and told to the caller's listener
 * (onStop loaded, onClose load failed, onReset shown, onError show failed, onReward(ecpm, unit) finished).
 * scene holds the ad network code id and unitId the placement (as AdViewManager sets them).
 */
public abstract class MediationSlotController<L> extends AdSlotController {
    /** The loader of the last load (null before one and after release). */
    public L loader;
    public String token;
    public long loadStartTime;

    /** The controller's ad type (1..8, AdViewManager's switch), for the network type it reports. */
    public abstract int getAdType();

    /** Shows the loaded ad (over the slot's activity or in its container). */
    public abstract void show();

    /** Destroys a loader of this controller's kind. */
    public abstract void destroy(L loader);

    /** Destroys the controller's loader, if any, and forgets it. */
    public final void destroyLoader() {
        if (loader != null) {
            destroy(loader);
        }
        loader = null;
    }

    /** Makes the controller's loader and asks it for the ad of codeId; its callback ends in finishLoad or reportLoadFailed. */
    public abstract void requestAd(Activity activity, String codeId);

    /**
     * Loads the ad of the slot's scene (code id) for its activity; one already there is shown when autoLoad is
     * on. A load already running is left alone.
     */
    @Override
    public final void load() {
        String codeId = getScene();
        Activity activity = getActivity();
        if (codeId == null || activity == null) {
            return;
        }
        if (isAvailable()) {
            if (isEnabled()) {
                show();
            }
            return;
        }
        if (!beginLoad()) {
            return;
        }
        destroyLoader();
        requestAd(activity, codeId);
    }

    /** The show call of one full-screen ad kind: its listener set, the ad shown over the activity. */
    public interface FullScreenShow {
        void show(Activity activity, FullScreenShowListener listener);
    }

    /**
     * Shows a full-screen ad over the slot's activity, its events going to this controller, and reports the show
     * call; the show is reported failed when the ad is not ready or the slot has no activity.
     */
    public final void showFullScreen(GMBaseAd ad, boolean rewardAd, FullScreenShow show) {
        Activity activity = getActivity();
        if (ad == null || !ad.isReady() || activity == null) {
            reportShowFailed(null);
            return;
        }
        show.show(activity, new FullScreenShowListener(this, ad, rewardAd));
        reportShowCalled(ad.getShowEcpm());
    }

    /** The ad came in: reported loaded, and shown when autoLoad is on. */
    public final void finishLoad() {
        reportLoaded();
        if (isEnabled()) {
            show();
        }
    }

    @Override
    public void release() {
        super.release();
        destroyLoader();
    }

    /** Starts a load unless one is running; false when one is. */
    public final boolean beginLoad() {
        if (isDestroyed()) {
            return false;
        }
        setDestroyed(true);
        loadStartTime = System.currentTimeMillis();
        // request token: hash of a random string followed by the load start time (as the splash makes it)
        token = HashStrings.hash(RandomStrings.randomAlphanumeric(10) + loadStartTime);
        return true;
    }

    public final AdCallback listener() {
        AdCallbackHolder holder = getCallbackHolder();
        return holder != null ? holder.getListener() : null;
    }

    public final String placementName() {
        return StringResolver.resolve(getUnitId(), false, 2, null);
    }

    public final long elapsed() {
        return System.currentTimeMillis() - loadStartTime;
    }

    public final void reportLoaded() {
        setDestroyed(false);
        EventLogger.logBasicEvent(token, getScene(), placementName(), elapsed(), null, null, MiitHelper.getOAID(), null, null, null);
        AdCallback listener = listener();
        if (listener != null) {
            listener.onStop();
        }
    }

    public final void reportLoadFailed(AdError error) {
        setDestroyed(false);
        EventLogger.logBasicEvent(token, getScene(), placementName(), elapsed(),
                error != null ? String.valueOf(error.code) : null, null, MiitHelper.getOAID(), null, null, null);
        AdCallback listener = listener();
        if (listener != null) {
            listener.onClose();
        }
    }

    /** Just after the show call (what the splash logs after showAd). */
    public final void reportShowCalled(GMAdEcpmInfo info) {
        EventLogger.logExtendedEvent(token, getScene(), placementName(), elapsed(), ritId(info), networkKey(info),
                networkAdType(), null, null, MiitHelper.getOAID(), ecpm(info), bidding(info));
    }

    public final void reportShown(GMAdEcpmInfo info) {
        EventLogger.logCustomEventFull(token, getScene(), placementName(), elapsed(), ritId(info), networkKey(info),
                networkAdType(), null, null, MiitHelper.getOAID(), null, null, null, ecpm(info), bidding(info));
        AdCallback listener = listener();
        if (listener != null) {
            listener.onReset();
        }
    }

    public final void reportShowFailed(AdError error) {
        AdCallback listener = listener();
        if (listener != null) {
            listener.onError();
        }
    }

    public final void reportClicked(GMAdEcpmInfo info) {
        EventLogger.logFullEvent(token, getScene(), placementName(), elapsed(), ritId(info), networkKey(info),
                networkAdType(), null, null, MiitHelper.getOAID(), null, null, null, ecpm(info), bidding(info));
        AdCallback listener = listener();
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /**
     * The ad was closed. A reward ad whose reward was verified, and any other ad, finished: the listener gets
     * onReward(price, network unit); a reward video closed before its reward gets onClose.
     */
    public final void reportClosed(GMAdEcpmInfo info, boolean rewardAd) {
        EventLogger.logCustomEvent(token, getScene(), placementName(), elapsed(), ritId(info), networkKey(info),
                networkAdType(), null, null, MiitHelper.getOAID(), ecpm(info), bidding(info));
        AdCallbackHolder holder = getCallbackHolder();
        boolean rewarded = holder != null && holder.consumeReward();
        if (rewardAd && rewarded) {
            AdEvents.INSTANCE.recordWatched();
        }
        AdCallback listener = listener();
        if (listener == null) {
            return;
        }
        if (!rewardAd || rewarded) {
            listener.onReward(info != null ? info.getPreEcpm() : null, ritId(info));
        } else {
            listener.onClose();
        }
    }

    public final String ritId(GMAdEcpmInfo info) {
        return info != null ? info.getAdNetworkRitId() : null;
    }

    public final String networkKey(GMAdEcpmInfo info) {
        return resolveNetworkKey(info != null ? info.getAdnName() : null, getAdType());
    }

    public final String networkAdType() {
        Integer type = toNetworkAdType(getAdType());
        return type != null ? type.toString() : null;
    }

    public final Double ecpm(GMAdEcpmInfo info) {
        if (info == null || info.getPreEcpm() == null) {
            return null;
        }
        try {
            return Double.parseDouble(info.getPreEcpm());
        } catch (Exception e) {
            return null;
        }
    }

    public final Integer bidding(GMAdEcpmInfo info) {
        int type = info != null ? info.getReqBiddingType() : 0;
        return (type == 1 || type == 2) ? 1 : 0;
    }
}
