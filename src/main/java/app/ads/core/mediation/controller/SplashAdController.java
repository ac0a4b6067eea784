/*
 * Runs one splash-ad slot through a mediation SDK. load() first checks that a scene, a container
 * and an activity exist. It then either shows an ad that is already ready, or starts a new request
 * through a SplashLoader that it builds once and keeps in splashAdWrapper. The loader's load
 * callbacks record timing and outcome, tell the slot's AdCallback, and on success call
 * showAd(false), while the display listener reports show, click, dismiss and skip. init() must run
 * before each request, because it stamps the token, ids and start time that every later log call
 * reads; dismiss or skip ends in release2(), which reports the finished ad and drops the loader.
 */
package app.ads.core.mediation.controller;

import java.util.Objects;

import app.ads.text.base.StringTable;
import app.util.RandomStrings;

import app.ads.core.config.remote.Switches;
import sdk.core.base.util.HashStrings;
import app.core.app.common.util.StringResolver;
import app.ads.text.loader.mediation.SplashLoader;
import app.ads.text.ad.callback.AdCallbackHolder;
import app.ads.bridge.EventLogger;
import app.ads.bridge.ConfigManager;
import app.ads.api.callback.AdCallback;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

import org.bun.mittmdid.help.MiitHelper;

/**
 * Keeps per-request state in public fields that the anonymous SDK callbacks read when each event
 * fires, not when the callbacks were created, so a later init() changes what earlier-built
 * callbacks log.
 */
public final class SplashAdController extends AdSlotController {
    /**
     * Set by init() from its second argument, which load() passes as the scene; every event logs
     * it in the code id position.
     */
    public String codeId;
    /**
     * Set by init() from its first argument, the unit id from getUnitId(); every log call passes
     * it through StringResolver.resolve before using it.
     */
    public String scene2;
    /**
     * Per-request token from init(); it stays null for that request if hashing threw.
     */
    public String token;
    /**
     * Wall-clock milliseconds stamped in init(); each callback subtracts it from the current time,
     * so a load started at 1000 that succeeds at 1450 logs 450 ms.
     */
    public long loadStartTime;
    /**
     * Null until the first request builds a loader, and null again after release2(); while it is
     * non-null, load() reuses it for later requests instead of creating another.
     */
    public SplashLoader splashAdWrapper;
    
    @Override
    public void load() {
        // Each of these three guards returns silently, so the caller gets no callback when the
        // scene, container or activity is missing.
        String scene = getScene();
        if (scene == null) {
            return;
        }
        if (getContainer() == null) {
            return;
        }
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        
        final SplashLoader existingLoader = splashAdWrapper;
        GMSplashAd existingAd;
        // A cached ad that is still ready is shown at once with showAd(true), and no new request
        // is made.
        if (existingLoader != null && (existingAd = existingLoader.getSplashAd()) != null && existingAd.isReady()) {
            showAd(true);
        } else if (!isReady()) {
            // The destroyed flag acts as an in-flight marker here: it is set before the request
            // and cleared by each of the three load callbacks, so a second load() while a request
            // is pending returns at this check.
            if (isDestroyed()) {
                return;
            }
            setDestroyed(true);
            
            // Must come before requestAd so that the token, ids and start time are fresh before
            // any callback can read them.
            init(getUnitId(), scene);
            
            SplashLoader loader = splashAdWrapper;
            // The listeners are attached only when the loader is first built; a reused loader
            // keeps the callbacks from its creation, and they still work because they read this
            // instance's fields.
            if (loader == null) {
                loader = new SplashLoader(activity, false, new GMSplashAdLoadCallback() {
                    @Override
                    public void onAdLoadTimeout() {
                        // Clearing the flag lets the next load() try again; a timeout only logs
                        // and does not notify the AdCallback.
                        setDestroyed(false);
                        ConfigManager.logEvent$default(
                            StringTable.get(""),
                            StringResolver.resolve(scene2, false, 2, null),
                            null, null, null, null, null, null, null, null, null, 2044, null
                        );
                    }
                    
                    @Override
                    public void onSplashAdLoadFail(AdError adError) {
                        setDestroyed(false);
                        long loadTime = System.currentTimeMillis() - loadStartTime;
                        
                        ConfigManager.logEvent$default(
                            StringTable.get(""),
                            StringResolver.resolve(scene2, false, 2, null),
                            null, null, null, null, null, null, null, null, null, 2044, null
                        );
                        
                        String token1 = token;
                        String codeId1 = codeId;
                        String sceneString = StringResolver.resolve(scene2, false, 2, null);
                        Long loadTimeMs = loadTime;
                        // The logged message is the SDK's numeric error code written in decimal,
                        // for example code 20001 gives "20001".
                        String errorCode = Integer.valueOf(adError.code).toString();
                        if (errorCode == null) {
                            errorCode = StringTable.get("");
                        }
                        String errorMessage = errorCode;
                        EventLogger.logBasicEvent(
                            token1, codeId1, sceneString, loadTimeMs, errorMessage,
                            null, MiitHelper.getOAID(), StringTable.get(""), null, null,
                            800, null
                        );
                        // A load failure reaches the AdCallback as onClose, so the caller can
                        // carry on without an ad.
                        AdCallbackHolder callbackListener = getCallbackHolder();
                        AdCallback listeners2 = callbackListener != null ? callbackListener.getListener() : null;
                        if (listeners2 != null) {
                            listeners2.onClose();
                        }
                    }
                    
                    @Override
                    public void onSplashAdLoadSuccess() {
                        setDestroyed(false);
                        long loadTime = System.currentTimeMillis() - loadStartTime;
                        
                        ConfigManager.logEvent$default(
                            StringTable.get(""),
                            StringResolver.resolve(scene2, false, 2, null),
                            null, null, null, null, null, null, null, null, null, 2044, null
                        );
                        EventLogger.logBasicEvent(
                            token, codeId, StringResolver.resolve(scene2, false, 2, null),
                            Long.valueOf(loadTime), StringTable.get(""),
                            null, MiitHelper.getOAID(), StringTable.get(""), null, null,
                            800, null
                        );
                        AdCallbackHolder listenerHolder = getCallbackHolder();
                        AdCallback lis2 = listenerHolder != null ? listenerHolder.getListener() : null;
                        // Load success is reported as onStop before any attempt to show the ad.
                        if (lis2 != null) {
                            lis2.onStop();
                        }
                        
                        // The ad is shown automatically only when the slot is enabled; otherwise
                        // it stays cached, and a later load() shows it through showAd(true).
                        if (isEnabled()) {
                            showAd(false);
                        }
                    }
                }, new GMSplashAdListener() {
                    @Override
                    public void onAdClicked() {
                        // Reads the current loader and its show ECPM info at click time; each step
                        // tolerates a null loader, ad or info by passing null into the log.
                        SplashLoader loader = splashAdWrapper;
                        Double doubleEcpm = null;
                        GMSplashAd splashAd = loader != null ? loader.getSplashAd() : null;
                        long loadTime = System.currentTimeMillis() - loadStartTime;
                        GMAdEcpmInfo ecpmInfo = splashAd != null ? splashAd.getShowEcpm() : null;
                        Integer biddingType = ecpmInfo != null ? ecpmInfo.getReqBiddingType() : null;
                        String token1 = token;
                        String codeId1 = codeId;
                        String sceneString = StringResolver.resolve(scene2, false, 2, null);
                        GMAdEcpmInfo ritEcpm = splashAd != null ? splashAd.getShowEcpm() : null;
                        String adNetworkRitId = ritEcpm != null ? ritEcpm.getAdNetworkRitId() : null;
                        AdSlotController target = SplashAdController.this;
                        GMAdEcpmInfo nameEcpm = splashAd != null ? splashAd.getShowEcpm() : null;
                        String resolvedValue = target.resolveNetworkKey(nameEcpm != null ? nameEcpm.getAdnName() : null, 1);
                        Integer slotTypeValue = SplashAdController.this.toNetworkAdType(1);
                        String slotTypeStr = (slotTypeValue != null) ? slotTypeValue.toString() : null;
                        String oaid = MiitHelper.getOAID();
                        if (splashAd != null) {
                            GMAdEcpmInfo shEcpm = splashAd.getShowEcpm();
                            if (shEcpm != null) {
                                String preEcpm = shEcpm.getPreEcpm();
                                if (preEcpm != null) {
                                    doubleEcpm = parseEcpm(preEcpm);
                                }
                            }
                        }
                        // Bidding flag: a request bidding type of 1 or 2 logs 1, and anything
                        // else, including null, logs 0.
                        boolean isBidding = biddingType != null && biddingType == 1 || biddingType != null && biddingType == 2;
                        Long loadTimeMs = loadTime;
                        String adType = StringTable.get("");
                        EventLogger.logFullEvent(
                            token1, codeId1, sceneString, loadTimeMs, adNetworkRitId,
                            resolvedValue, slotTypeStr, adType, null, oaid,
                            null, null, null, doubleEcpm, Integer.valueOf(isBidding ? 1 : 0),
                            7424, null
                        );
                        // The click is forwarded to the AdCallback only after it has been logged.
                        AdCallbackHolder listenerHolder = getCallbackHolder();
                        
                        AdCallback lis3 = listenerHolder != null ? listenerHolder.getListener() : null;
                        if (lis3 != null) {
                            lis3.onAdClicked();
                        }
                    }
                    
                    @Override
                    public void onAdDismiss() {
                        // Dismiss and skip both end the same way, through release2().
                        release2();
                    }
                    
                    @Override
                    public void onAdShow() {
                        // Gathers the same fields as onAdClicked, but logs them through
                        // logCustomEventFull and signals the AdCallback with onReset.
                        SplashLoader loader = splashAdWrapper;
                        Double formattedEcpm = null;
                        GMSplashAd splashAd = loader != null ? loader.getSplashAd() : null;
                        long loadTime = System.currentTimeMillis() - loadStartTime;
                        GMAdEcpmInfo ecpmInfo = splashAd != null ? splashAd.getShowEcpm() : null;
                        Integer biddingType = ecpmInfo != null ? ecpmInfo.getReqBiddingType() : null;
                        String token1 = token;
                        String codeId1 = codeId;
                        String sceneString = StringResolver.resolve(scene2, false, 2, null);
                        GMAdEcpmInfo ritEcpm = splashAd != null ? splashAd.getShowEcpm() : null;
                        String adNetworkRitId = ritEcpm != null ? ritEcpm.getAdNetworkRitId() : null;
                        AdSlotController targetResolve = SplashAdController.this;
                        GMAdEcpmInfo nameEcpm = splashAd != null ? splashAd.getShowEcpm() : null;
                        String resolvedValue = targetResolve.resolveNetworkKey(nameEcpm != null ? nameEcpm.getAdnName() : null, 1);
                        Integer slotTypeValue = SplashAdController.this.toNetworkAdType(1);
                        String slotTypeStr = (slotTypeValue != null) ? slotTypeValue.toString() : null;
                        String oaid = MiitHelper.getOAID();
                        if (splashAd != null) {
                            GMAdEcpmInfo shEcpm = splashAd.getShowEcpm();
                            if (shEcpm != null) {
                                String cleanValCopy = shEcpm.getPreEcpm();
                                if (cleanValCopy != null) {
                                    formattedEcpm = parseEcpm(cleanValCopy);
                                }
                            }
                        }
                        boolean isBidding = biddingType != null && biddingType == 1 || biddingType != null && biddingType == 2;
                        Long loadTimeMs = loadTime;
                        String adType = StringTable.get("");
                        EventLogger.logCustomEventFull(
                            token1, codeId1, sceneString, loadTimeMs, adNetworkRitId,
                            resolvedValue, slotTypeStr, adType, null, oaid,
                            null, null, null, formattedEcpm, Integer.valueOf(isBidding ? 1 : 0),
                            7424, null
                        );
                        AdCallbackHolder listenerHolder = getCallbackHolder();
                        
                        AdCallback lis3 = listenerHolder != null ? listenerHolder.getListener() : null;
                        if (lis3 != null) {
                            lis3.onReset();
                        }
                    }
                    
                    @Override
                    public void onAdShowFail(AdError adError) {
                        // Only notifies the AdCallback; a show failure neither logs nor releases
                        // the loader.
                        AdCallbackHolder listenerHolder = getCallbackHolder();
                        AdCallback lif = listenerHolder != null ? listenerHolder.getListener() : null;
                        if (lif != null) {
                            lif.onError(); // show failed
                        }
                    }
                    
                    @Override
                    public void onAdSkip() {
                        release2();
                    }
                });
                splashAdWrapper = loader;
            }

            // The request runs on both paths, whether the loader was just created or reused from
            // an earlier call.
            loader.requestAd(scene);
            
            ConfigManager.logEvent$default(
                StringTable.get(""),
                StringResolver.resolve(scene2, false, 2, null),
                null, null, null, null, null, null, null, null, null, 2044, null
            );
        }
    }
    
    /**
     * Returns null instead of throwing on unparsable or null text, so "12.5" gives 12.5 and "n/a"
     * gives null; callers log that null as a missing ECPM.
     */
    public final Double parseEcpm(String valueStr) {
        Double cp = null;
        try {
            cp = Double.parseDouble(valueStr);
        } catch (Exception ignored) {
        }
        return cp;
    }
    
    public final void init(String type, String scene) {
        codeId = scene;
        scene2 = type;
        // The same timestamp starts the elapsed-time clock and also goes into the token input, so
        // two requests in the same millisecond differ only by the random part.
        loadStartTime = System.currentTimeMillis();
        // request token: hash of a random string followed by the load start time
        String angeString = RandomStrings.randomAlphanumeric(10) + loadStartTime;
        String str = null;
        try {
            str = HashStrings.hash(angeString);
        } catch (Exception e) {
        }
        token = str;
    }
    
    @Override
    public boolean isAvailable() {
        // True only when a loader exists, it holds an ad, and the SDK reports that ad as ready.
        SplashLoader loader = splashAdWrapper;
        if (loader != null) {
            GMSplashAd splashAd = loader.getSplashAd();
            if (splashAd != null) {
                return splashAd.isReady();
            }
        }
        return false;
    }
    
    /**
     * boolIt is true when load() shows an ad that was already cached and false when the load
     * callback shows a freshly loaded one; it only selects which adType label is logged below.
     */
    public void showAd(boolean boolIt) {
        // While the slot is disabled this returns without showing or logging anything.
        if (!isEnabled()) {
            return;
        }
        SplashLoader loader = splashAdWrapper;
        Double doubleEcpm = null;
        GMSplashAd splshAd = loader != null ? loader.getSplashAd() : null;
        
        if (splshAd != null && splshAd.isReady()) {
            // With the remote switch off, an ad whose network name matches the table string is not
            // shown and nothing is logged, so the ad stays cached.
            if (!Switches.isOn(StringTable.get(""))) {
                GMAdEcpmInfo showEcpm = splshAd.getShowEcpm();
                if (Objects.equals(showEcpm != null ? showEcpm.getAdnName() : null, StringTable.get(""))) {
                    return;
                }
            }

            // The ad is displayed before the event is logged, so logging below never delays the
            // show.
            splshAd.showAd(getContainer());
            
            long loadTime = System.currentTimeMillis() - loadStartTime;
            SplashLoader currentLoader = splashAdWrapper;
            GMSplashAd currentAd;
            GMAdEcpmInfo biddingEcpm;
            Integer biddingType;
            // The bidding type is re-read through the field, and falls back to null when the
            // loader, ad or ECPM info is missing.
            if (currentLoader != null && (currentAd = currentLoader.getSplashAd()) != null
                    && (biddingEcpm = currentAd.getShowEcpm()) != null) {
                biddingType = biddingEcpm.getReqBiddingType();
            } else {
                biddingType = null;
            }
            String sceneResolve = StringResolver.resolve(scene2, false, 2, null);
            GMAdEcpmInfo ritEcpm = splshAd.getShowEcpm();
            String adNetworkRitId = ritEcpm != null ? ritEcpm.getAdNetworkRitId() : null;

            AdSlotController nameResolveTarget = this;
            GMAdEcpmInfo resolveEcpm = splshAd.getShowEcpm();
            String adName = nameResolveTarget.resolveNetworkKey(resolveEcpm != null ? resolveEcpm.getAdnName() : null, 1);
            Integer slotNumType = this.toNetworkAdType(1);
            String slotStr = slotNumType != null ? slotNumType.toString() : null;
            String oaid = MiitHelper.getOAID();
            String adType;

            if (boolIt) {
                adType = StringTable.get("");
            } else {
                adType = StringTable.get("");
            }

            GMAdEcpmInfo ecpmCopy = splshAd.getShowEcpm();
            if (ecpmCopy != null) {
                String cleanValue = ecpmCopy.getPreEcpm();
                if (cleanValue != null) {
                    doubleEcpm = parseEcpm(cleanValue);
                }
            }
            // Same bidding rule as the listeners: types 1 and 2 log 1, and every other value logs
            // 0.
            int isBidding = biddingType != null && biddingType == 1 || biddingType != null && biddingType == 2 ? 1 : 0;

            EventLogger.logExtendedEvent(token, codeId, sceneResolve, Long.valueOf(loadTime), adNetworkRitId, adName, slotStr, adType, null, oaid, doubleEcpm, Integer.valueOf(isBidding), 256, null);
        } else {
            // Reached when no ready ad exists; only the event name is logged, with no scene, token
            // or timing.
            ConfigManager.logEvent$default(StringTable.get(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        }
    }
    
    /**
     * Runs after dismiss or skip. It logs the finished ad, hands the raw preEcpm string (not the
     * parsed double) to the AdCallback, then destroys the loader.
     */
    public final void release2() {
        SplashLoader loader = splashAdWrapper;
        GMSplashAd splashAdTemp = loader != null ? loader.getSplashAd() : null;
        
        long loadTime = System.currentTimeMillis() - loadStartTime;
        
        GMAdEcpmInfo preEcpmInfo = splashAdTemp != null ? splashAdTemp.getShowEcpm() : null;
        String preEcpm = preEcpmInfo != null ? preEcpmInfo.getPreEcpm() : null;
        GMAdEcpmInfo ritEcpm = splashAdTemp != null ? splashAdTemp.getShowEcpm() : null;
        String adNetworkRitId = ritEcpm != null ? ritEcpm.getAdNetworkRitId() : null;
        GMAdEcpmInfo biddingEcpm = splashAdTemp != null ? splashAdTemp.getShowEcpm() : null;
        Integer biddingType = biddingEcpm != null ? biddingEcpm.getReqBiddingType() : null;
        
        String sceneStr = StringResolver.resolve(scene2, false, 2, null);
        GMAdEcpmInfo nameEcpm = splashAdTemp != null ? splashAdTemp.getShowEcpm() : null;
        String adnName = resolveNetworkKey(nameEcpm != null ? nameEcpm.getAdnName() : null, 1);
        Integer slotType = toNetworkAdType(1);
        String slotTypeString = slotType == null ? null : slotType.toString();
        String oaidStr = MiitHelper.getOAID();
        // Parses once here; a null preEcpm skips parsing and is logged as null.
        Double ecpmDouble = preEcpm == null ? null : parseEcpm(preEcpm);
        int isBidding = biddingType != null && biddingType == 1 || biddingType != null && biddingType == 2 ? 1 : 0;
        
        EventLogger.logCustomEvent(token, codeId, sceneStr, Long.valueOf(loadTime), adNetworkRitId, adnName,
                slotTypeString, StringTable.get(""), null, oaidStr, ecpmDouble, Integer.valueOf(isBidding), 256, null);
        AdCallbackHolder listenerHolder = getCallbackHolder();
        AdCallback listener = listenerHolder != null ? listenerHolder.getListener() : null;
        if (listener != null) {
            listener.onReward(preEcpm, adNetworkRitId); // the ad finished: its price and network unit
        }
        SplashLoader currentLoader = splashAdWrapper;
        if (currentLoader != null) {
            currentLoader.destroy();
        }
        // Nulling the field makes the next load() build a new loader with fresh listeners instead
        // of reusing the destroyed one.
        splashAdWrapper = null;
    }

    @Override
    public void release() {
        // The base cleanup runs first; the loader is then destroyed, but the field keeps its
        // reference.
        super.release();
        SplashLoader loader = splashAdWrapper;
        if (loader != null) {
            loader.destroy();
        }
    }
}
