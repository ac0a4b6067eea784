/*
 * Starts the mediation ad SDK at most once per process through initialize, which builds a
 * GMAdConfig and then applies a user segment. The config combines a JSON asset named by
 * LocalConfig, an app ID from LoaderFacade with a decoded fallback, fixed Pangle and GDT options,
 * and a new AdPrivacyConfig. The segment channel is read from MmkvStore under a key made from
 * KeyHolder's bytes. The static initialized flag is the only shared state, and updatePrivacyConfig
 * can be called later to push a freshly built privacy config.
 */
package app.core.feature.ads;

import kotlin.jvm.internal.Intrinsics;

import sdk.common.base.AppContextHolder;
import sdk.core.base.util.NibbleSwap;
import app.config.remote.LoaderFacade;
import app.core.common.storage.MmkvStore;

import app.ads.bridge.ConfigManager;
import app.core.feature.ads.config.LocalConfig;
import app.ads.text.base.StringTable;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import android.content.Context;

import org.json.JSONObject;

/**
 * 广告SDK初始化器
 */
public final class AdSdkInitializer {

    public static boolean initialized = false;
    public static final AdSdkInitializer INSTANCE = new AdSdkInitializer();

    /**
     * Joins the asset's lines without line breaks, which keeps JSON valid. On an IOException it
     * returns whatever was read so far, possibly an empty string.
     */
    public final String readAssetText(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            InputStream is = context.getAssets().open(fileName);
            Intrinsics.checkNotNullExpressionValue(is, StringTable.decode(""));
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, StringTable.decode(""));
        return text;
    }

    public final GMPangleOption buildPangleOption() {
        return new GMPangleOption.Builder()
                .setIsPaid(false)
                .setTitleBarTheme(1)
                .setAllowShowNotify(true)
                .setAllowShowPageWhenScreenLock(true)
                .setDirectDownloadNetworkType(4, 3)
                .setIsUseTextureView(true)
                .setNeedClearTaskReset()
                .setKeywords("")
                .build();
    }

    public final GMGdtOption buildGdtOption() {
        return new GMGdtOption.Builder()
                .setWxInstalled(false)
                .setOpensdkVer(null)
                .setSupportH265(false)
                .setSupportSplashZoomout(false)
                .build();
    }

    public final GMAdConfig buildConfig() {
        GMConfigUserInfoForSegment segment = new GMConfigUserInfoForSegment();
        AppContextHolder.getChannel();
        // The segment's channel starts blank here; applyUserSegment sets the stored channel after
        // initialization.
        segment.setChannel("");

        String assetName = LocalConfig.INSTANCE.getAssetName();
        Context context = AppContextHolder.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringTable.decode(""));
        String assetContent = readAssetText(assetName, context);
        JSONObject jsonObj = null;
        // A missing, empty or malformed asset leaves jsonObj null, and that null is passed to
        // setCustomLocalConfig.
        try {
            jsonObj = new JSONObject(assetContent);
        } catch (Exception e) {
            // ignore
        }

        GMPangleOption pangleOption = buildPangleOption();
        GMGdtOption gdtOption = buildGdtOption();

        String defaultAppId = StringTable.decode("");
        String defaultValue = StringTable.decode("");
        String defaultKey = StringTable.decode("");
        String appId = LoaderFacade.delegate.getString(defaultAppId, defaultValue, defaultKey);
        // When LoaderFacade returns null, a decoded constant is used as the app ID instead.
        if (appId == null) {
            appId = StringTable.decode("");
        }

        GMAdConfig config = new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName(AppContextHolder.getAppName())
                .setPrivacyConfig(new AdPrivacyConfig())
                .setConfigUserInfoForSegment(segment)
                .setPangleOption(pangleOption)
                .setGdtOption(gdtOption)
                .setCustomLocalConfig(jsonObj)
                .build();

        Intrinsics.checkNotNullExpressionValue(config, StringTable.decode(""));
        return config;
    }

    public final void updatePrivacyConfig() {
        // Each call builds a new AdPrivacyConfig, so the SDK sees the programmatic-recommend flag
        // as currently stored.
        GMMediationAdSdk.updatePrivacyConfig(new AdPrivacyConfig());
    }

    public final void applyUserSegment() {
        String keyStr = NibbleSwap.swapNibbles(KeyHolder.getKey());
        // An absent key gives the default empty string, which ends in a blank channel below.
        String channel = MmkvStore.companion.getString(keyStr, "");

        ConfigManager.logEvent$default(StringTable.decode(""), null, channel, null, null, null, null, null, null, null, null, 2042, null);

        GMConfigUserInfoForSegment segment = new GMConfigUserInfoForSegment();
        Intrinsics.checkNotNullExpressionValue(channel, StringTable.decode(""));
        boolean notBlank = channel.length() > 0;
        // The stored channel is used only when it is non-empty and differs from a decoded sentinel
        // string; otherwise the segment gets a blank channel, as in buildConfig.
        if (notBlank && !Intrinsics.areEqual(channel, StringTable.decode(""))) {
            segment.setChannel(channel);
        } else {
            segment.setChannel("");
        }
        GMMediationAdSdk.setUserInfoForSegment(segment);
    }

    public final void initialize() {
        // The flag is set only after both steps finish, so if either throws, a later call tries
        // again.
        if (initialized) return;
        GMMediationAdSdk.initialize(AppContextHolder.getContext(), buildConfig());
        applyUserSegment();
        initialized = true;
    }
}
