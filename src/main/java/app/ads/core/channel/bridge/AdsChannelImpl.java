/*
 * Routes every ad request from the app to one of many ad slots, each identified by a key resolved
 * through StringTable.text and handled by the AdViewManager singleton. Most methods come in
 * families: show methods that take an Activity or a container ViewGroup, load methods that prepare
 * a slot ahead of time, destroy methods that release it, and queries that ask whether a slot's
 * view is shown. The class holds no fields, so all slot state lives in AdViewManager. SDK setup
 * goes to AdSdkInitializer, overlay attachment goes to ViewAttacher, and createAdView inflates a
 * standalone layout.
 */
package app.ads.core.channel.bridge;

import app.ads.api.callback.AdCallback;
import app.core.feature.ads.LayoutIds;
import app.ads.text.content.tables.AdViewManager;
import app.core.feature.ads.AdSdkInitializer;
import app.ads.core.channel.widget.attach.ViewAttacher;
import app.ads.text.base.StringTable;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.ads.IAdsChannel;

/**
 * The ARouter annotation registers this class under a route, so callers get the IAdsChannel
 * implementation through the router instead of constructing it. Because the class keeps no state,
 * any instance the router hands out behaves the same.
 */
@Route(path = "")
public final class AdsChannelImpl implements IAdsChannel {

    /**
     * Each destroy method releases whatever AdViewManager holds under one slot key. The key is
     * looked up through StringTable.text on every call rather than cached.
     */
    public void destroySlot1() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void showSlot1(Activity activity, AdCallback callback) {
        // The int before the trailing null is a bitmask of the arguments left at their defaults.
        // 52 is 32+16+4, which sets bits 2, 4 and 5, so the container, the fifth argument and the
        // delay all fall back to their defaults and the null, false and 0 written here are not
        // used. Only the activity, the key, the true flag and the callback take effect.
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void showSlot1(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        // The activity is taken from the container's context. A null container gives a null
        // activity, and so does any context that is not itself an Activity, because the instanceof
        // check does not unwrap wrapper contexts.
        Context context = container == null ? null : container.getContext();
        // Mask 32 sets only bit 5, so only the delay is defaulted. The true passed as the fifth
        // argument does apply here, unlike the container overloads that use mask 48.
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, true, 0, callback, 32, null);
    }

    @Override
    public void releaseNativeAd() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void showSlot2(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showNativeAd(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        // Mask 48 is 32+16, which sets bits 4 and 5, so the fifth argument and the delay are
        // defaulted. Only the derived activity, the key, the container, the first true and the
        // callback are taken as written.
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void releaseBanner() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void showSlot3(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showBannerAd(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    public boolean isSlot4Shown() {
        // Reports whether AdViewManager currently shows the view for this slot key. Nothing here
        // checks whether the slot was loaded first.
        return AdViewManager.INSTANCE.isViewShown(StringTable.text(""));
    }

    public void destroySlot5() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void loadSlot5(int delay) {
        // Mask 2 sets only bit 1, so the container is defaulted while the caller's delay passes
        // through. For example, loadSlot5(3) forwards a delay of 3, whereas the mask-6 loads
        // elsewhere drop their 0.
        AdViewManager.loadView$default(AdViewManager.INSTANCE, StringTable.text(""), null, delay, 2, null);
    }

    public void showSlot5(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void showSlot5(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    // Destroys three ad views.
    @Override
    public void onActivityDestroy() {
        // Each call looks up its own key and destroys it independently. None of the three uses
        // another's result, so a slot that was never shown still goes through the same call.
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void clearCache() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void checkLogin() {
        // Mask 6 is 4+2, which sets bits 1 and 2, so both the container and the delay take their
        // defaults. The literal 0 written here has no effect.
        AdViewManager.loadView$default(AdViewManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public void onRewardVideoShown() {
        AdViewManager.loadView$default(AdViewManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public void preloadRewardAd() {
        AdViewManager.loadView$default(AdViewManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public void preloadInterstitialAd() {
        AdViewManager.loadView$default(AdViewManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public void showDoubleRewardVideo(Activity activity, AdCallback callback) {
        // Mask 36 is 32+4, which sets bits 2 and 5. The container and the delay are defaulted, but
        // the true passed as the fifth argument is kept, matching the other reward-style calls
        // that use 36.
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, true, 0, callback, 36, null);
    }

    public void showSlot11(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void showWithdrawRewardVideo(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void showSlot12(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void showFullScreenAd(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void showSlot13(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void releaseInterstitial() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showInterstitialAd(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void showSlot14(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void stopTasks() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void releaseReward() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showAd(Activity activity, AdCallback callback) {
        // Like the other Activity overloads, this forwards with mask 52, so only the activity, the
        // key, the first flag and the callback reach AdViewManager.
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void showSlot16(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void showTaskDialog(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void releaseOverlay() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void releaseNative() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void preloadWithdrawAd() {
        // Mask 2 leaves the delay in effect, so this preload passes a delay of 1 while the
        // container is defaulted.
        AdViewManager.loadView$default(AdViewManager.INSTANCE, StringTable.text(""), null, 1, 2, null);
    }

    public void destroySlot21() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void destroySlot22() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void openLogin(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void updatePrivacyConfig() {
        // Forwards straight to AdSdkInitializer without touching AdViewManager or any slot.
        AdSdkInitializer.INSTANCE.updatePrivacyConfig();
    }

    public void destroySlot24() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void showSlot24(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void showSlot24(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    /**
     * Picks a slot key by type and then loads it rather than showing it. This calls loadView
     * directly instead of the defaulted form, so both the container and the delay reach
     * AdViewManager exactly as given, null container included.
     */
    public void showViewOfType(int type, ViewGroup container, int delay) {
        String key;
        switch (type) {
            case 0:
                key = "";
                break;
            case 1:
            // Type 1 shares its branch with default, so any value outside 0 to 3, such as -1 or 4,
            // resolves the same key as type 1.
            default:
                key = "";
                break;
            case 2:
                key = "";
                break;
            case 3:
                key = "";
                break;
        }
        AdViewManager adManager = AdViewManager.INSTANCE;
        adManager.loadView(StringTable.text(key), container, delay);
    }

    /**
     * Maps the type to a slot key through the same switch shape as showViewOfType and then shows
     * that slot inside the parent. The caller controls the reward flag and the delay here, unlike
     * the fixed-argument show methods.
     */
    public void showAdOfType(int type, boolean isReward, ViewGroup parent, int delay, AdCallback callback) {
        String key;
        switch (type) {
            case 0:
                key = "";
                break;
            case 1:
            default:
                key = "";
                break;
            case 2:
                key = "";
                break;
            case 3:
                key = "";
                break;
        }
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = parent == null ? null : parent.getContext();
        // Mask 8 sets only bit 3, so the false in fourth position is replaced by its default. The
        // parent, isReward, delay and callback are all used as passed, and the activity is derived
        // from the parent's context the same way as in the other container overloads.
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(key), parent, false, isReward, delay, callback, 8, null);
    }

    public void showSlot25(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void showSlot25(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    public void register(Class<?> cls) {
        // The SDK is initialized before the tracker is set up with the given class, so the tracker
        // starts with the SDK already in place.
        AdSdkInitializer.INSTANCE.initialize();
        AdViewManager.INSTANCE.initTracker(cls);
    }

    @Override
    public boolean showOverlay(Activity activity, View view) {
        // Delegates to the shared ViewAttacher instance and returns its boolean result unchanged.
        return ViewAttacher.Companion.getInstance().attach(activity, view);
    }

    @Override
    public boolean attachOverlay(Context context, Activity activity, View view) {
        // Same as showOverlay but also hands ViewAttacher an explicit context alongside the
        // activity.
        return ViewAttacher.Companion.getInstance().attachWithContext(context, activity, view);
    }

    public void destroySlot26() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void preloadAd() {
        AdViewManager.loadView$default(AdViewManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    public void destroySlot28() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void destroySlot29() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void destroySlot30() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void destroySlot31() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void showSlot31(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void showSlot31(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    public void destroySlot32() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void destroySlot33() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void showSlot33(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void showSlot33(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void resetRewardAd() {
        AdViewManager.loadView$default(AdViewManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    public void destroySlot35() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void destroySlot36() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void showSlot37(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void showSlot37(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        // Mask 32 again defaults only the delay, so this container overload keeps its true fifth
        // argument, as showSlot1(ViewGroup) and showSlot45 do.
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, true, 0, callback, 32, null);
    }

    public void destroySlot38() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void showSlot38(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void showSlot38(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    public void destroySlot39() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void loadSlot40() {
        AdViewManager.loadView$default(AdViewManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    public void showSlot41(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void showSlot41(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    public void destroySlot42() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void loadSlot43() {
        AdViewManager.loadView$default(AdViewManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    public void loadSlot44() {
        AdViewManager.loadView$default(AdViewManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public void release() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showRewardAd(Activity activity, AdCallback callback) {
        // Mask 36 defaults the container and the delay while keeping the true fifth argument, the
        // same as showDoubleRewardVideo and showRewardVideo.
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, true, 0, callback, 36, null);
    }

    public void showSlot45(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, true, 0, callback, 32, null);
    }

    public void destroySlot46() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void applyUserSegment() {
        // Forwards to AdSdkInitializer and leaves every ad slot untouched.
        AdSdkInitializer.INSTANCE.applyUserSegment();
    }

    public void showSlot47(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void showSlot47(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    public void loadSlot48() {
        AdViewManager.loadView$default(AdViewManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    public void destroySlot49() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void destroySlot50() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void releaseRewardVideo() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showRewardVideo(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, true, 0, callback, 36, null);
    }

    public void showSlot51(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    public void destroySlot52() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public View createAdView(Context context) {
        // A null context returns null before the inflater is created, so callers must handle a
        // null view.
        if (context == null) {
            return null;
        }
        // Inflating with a null root means the view is not attached anywhere and the layout's root
        // layout parameters are not applied. The caller must add the view to a parent itself.
        return LayoutInflater.from(context).inflate(LayoutIds.layout, null);
    }

    public void showSlot53(Activity activity, AdCallback callback) {
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void showSlot53(ViewGroup container, AdCallback callback) {
        AdViewManager adManager = AdViewManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdViewManager.showView$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    public void destroySlot54() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void destroySlot55() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void destroySlot56() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void loadSlot57() {
        // Uses mask 6 like most load methods, so only the slot key reaches loadView and the
        // container and delay keep their defaults.
        AdViewManager.loadView$default(AdViewManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public boolean isRewardAdReady() {
        // Readiness is answered with isViewShown on this slot's key, the same query isSlot4Shown
        // uses.
        return AdViewManager.INSTANCE.isViewShown(StringTable.text(""));
    }

    public void loadSlot59() {
        AdViewManager.loadView$default(AdViewManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    public void destroySlot60() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void openMine(Activity activity, AdCallback callback) {
        // Uses the same mask-52 show call as the other Activity overloads, with a slot key of its
        // own.
        AdViewManager.showView$default(AdViewManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    public void destroySlot61() {
        // Like every destroy method, this takes a single key and leaves other slots alone.
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    public void destroySlot62() {
        AdViewManager.INSTANCE.destroyView(StringTable.text(""));
    }

    /**
     * Intentionally does nothing with the context. SDK initialization happens in register instead.
     */
    @Override
    public void init(Context context) {
    }
}
