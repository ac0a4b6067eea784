// Stand-in for GroMore's entry (com.bytedance.msdk.api.v2.GMMediationAdSdk, not served by Maven Central). There is
// no ad server here: initialize() keeps the config and marks the mediation config as loaded (telling the
// callbacks registered before), and every ad of this stand-in loads and shows locally (see GMBaseAd).
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> configCallbacks = new ArrayList<>();
    private static boolean configLoaded;
    private static Context context;
    private static GMAdConfig adConfig;
    private static GMPrivacyConfig privacyConfig;
    private static GMConfigUserInfoForSegment userInfoForSegment;

    private GMMediationAdSdk() {
    }

    public static void initialize(Context ctx, GMAdConfig config) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        adConfig = config;
        if (config != null) {
            privacyConfig = config.getPrivacyConfig();
            if (config.getConfigUserInfoForSegment() != null) {
                userInfoForSegment = config.getConfigUserInfoForSegment();
            }
        }
        // the config "arrives" on the main thread, as the SDK's does after its request
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            List<GMSettingConfigCallback> pending;
            synchronized (configCallbacks) {
                pending = new ArrayList<>(configCallbacks);
                configCallbacks.clear();
            }
            for (GMSettingConfigCallback callback : pending) {
                callback.configLoad();
            }
        });
    }

    public static boolean isInitSuccess() {
        return adConfig != null;
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (configCallbacks) {
            if (!configCallbacks.contains(callback)) {
                configCallbacks.add(callback);
            }
        }
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        synchronized (configCallbacks) {
            configCallbacks.remove(callback);
        }
    }

    public static void updatePrivacyConfig(GMPrivacyConfig config) {
        privacyConfig = config;
    }

    public static GMPrivacyConfig getPrivacyConfig() {
        return privacyConfig;
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment segment) {
        userInfoForSegment = segment;
    }

    public static GMConfigUserInfoForSegment getUserInfoForSegment() {
        return userInfoForSegment;
    }

    public static GMAdConfig getAdConfig() {
        return adConfig;
    }
}
