package app.ads.core.channel.bridge;

import app.ads.api.callback.AdCallback;
import app.core.feature.ads.LayoutIds;
import app.ads.core.channel.manager.AdManager;
import app.ads.core.channel.setup.AdSdkSetup;
import app.ads.core.channel.widget.attach.ViewAttacher;
import app.ads.text.base.StringTable;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldeza.bridge.ads.IAdsChannel;

@Route(path = "")
public final class AdsChannelImpl implements IAdsChannel {

    @Override
    public void destroySlot1() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showSlot1(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot1(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, true, 0, callback, 32, null);
    }

    @Override
    public void destroySlot2() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showSlot2(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot2(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void destroySlot3() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showSlot3(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot3(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public boolean isSlot4Shown() {
        return AdManager.INSTANCE.isViewShown(StringTable.text(""));
    }

    @Override
    public void destroySlot5() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void loadSlot5(int delay) {
        AdManager.loadAd$default(AdManager.INSTANCE, StringTable.text(""), null, delay, 2, null);
    }

    @Override
    public void showSlot5(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot5(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    // Destroys three ad views.
    @Override
    public void destroySlot6() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
        AdManager.INSTANCE.destroyView(StringTable.text(""));
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void destroySlot7() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void loadSlot8() {
        AdManager.loadAd$default(AdManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public void loadSlot9() {
        AdManager.loadAd$default(AdManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public void loadSlot10() {
        AdManager.loadAd$default(AdManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public void loadSlot11() {
        AdManager.loadAd$default(AdManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public void showSlot11(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, true, 0, callback, 36, null);
    }

    @Override
    public void showSlot11(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void showSlot12(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot12(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void showSlot13(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot13(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void destroySlot14() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showSlot14(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot14(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void destroySlot15() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void destroySlot16() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showSlot16(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot16(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void showSlot17(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void destroySlot18() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void destroySlot19() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void loadSlot20() {
        AdManager.loadAd$default(AdManager.INSTANCE, StringTable.text(""), null, 1, 2, null);
    }

    @Override
    public void destroySlot21() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void destroySlot22() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showSlot23(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void updatePrivacyConfig() {
        AdSdkSetup.updatePrivacyConfig();
    }

    @Override
    public void destroySlot24() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showSlot24(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot24(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void showViewOfType(int type, ViewGroup container, int delay) {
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
        AdManager adManager = AdManager.INSTANCE;
        adManager.showView(StringTable.text(key), container, delay);
    }

    @Override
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
        AdManager adManager = AdManager.INSTANCE;
        Context context = parent == null ? null : parent.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(key), parent, false, isReward, delay, callback, 8, null);
    }

    @Override
    public void showSlot25(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot25(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void register(Class<?> cls) {
        AdSdkSetup.initialize();
        AdManager.INSTANCE.register(cls);
    }

    @Override
    public boolean showOverlay(Activity activity, View view) {
        return ViewAttacher.Companion.getInstance().attach(activity, view);
    }

    @Override
    public boolean attachOverlay(Context context, Activity activity, View view) {
        return ViewAttacher.Companion.getInstance().attachWithContext(context, activity, view);
    }

    @Override
    public void destroySlot26() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void loadSlot27() {
        AdManager.loadAd$default(AdManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public void destroySlot28() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void destroySlot29() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void destroySlot30() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void destroySlot31() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showSlot31(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot31(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void destroySlot32() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void destroySlot33() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showSlot33(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot33(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void loadSlot34() {
        AdManager.loadAd$default(AdManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public void destroySlot35() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void destroySlot36() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showSlot37(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot37(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, true, 0, callback, 32, null);
    }

    @Override
    public void destroySlot38() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showSlot38(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot38(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void destroySlot39() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void loadSlot40() {
        AdManager.loadAd$default(AdManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public void showSlot41(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot41(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void destroySlot42() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void loadSlot43() {
        AdManager.loadAd$default(AdManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public void loadSlot44() {
        AdManager.loadAd$default(AdManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public void destroySlot45() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showSlot45(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, true, 0, callback, 36, null);
    }

    @Override
    public void showSlot45(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, true, 0, callback, 32, null);
    }

    @Override
    public void destroySlot46() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void applyUserSegment() {
        AdSdkSetup.applyUserSegment();
    }

    @Override
    public void showSlot47(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot47(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void loadSlot48() {
        AdManager.loadAd$default(AdManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public void destroySlot49() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void destroySlot50() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void destroySlot51() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showSlot51(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, true, 0, callback, 36, null);
    }

    @Override
    public void showSlot51(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void destroySlot52() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public View createAdView(Context context) {
        if (context == null) {
            return null;
        }
        return LayoutInflater.from(context).inflate(LayoutIds.layout, null);
    }

    @Override
    public void showSlot53(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void showSlot53(ViewGroup container, AdCallback callback) {
        AdManager adManager = AdManager.INSTANCE;
        Context context = container == null ? null : container.getContext();
        AdManager.showAd$default(adManager, context instanceof Activity ? (Activity) context : null, StringTable.text(""), container, true, false, 0, callback, 48, null);
    }

    @Override
    public void destroySlot54() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void destroySlot55() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void destroySlot56() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void loadSlot57() {
        AdManager.loadAd$default(AdManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public boolean isSlot58Shown() {
        return AdManager.INSTANCE.isViewShown(StringTable.text(""));
    }

    @Override
    public void loadSlot59() {
        AdManager.loadAd$default(AdManager.INSTANCE, StringTable.text(""), null, 0, 6, null);
    }

    @Override
    public void destroySlot60() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void showSlot60(Activity activity, AdCallback callback) {
        AdManager.showAd$default(AdManager.INSTANCE, activity, StringTable.text(""), null, true, false, 0, callback, 52, null);
    }

    @Override
    public void destroySlot61() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void destroySlot62() {
        AdManager.INSTANCE.destroyView(StringTable.text(""));
    }

    @Override
    public void init(Context context) {
    }
}
