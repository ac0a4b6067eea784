/*
 * Splash screen that turns ads off and decides cold start from the device and the channel.
 * isColdStart is false when the app context reports disabled or when the manufacturer matches
 * neither checked group. Otherwise it is true only if the channel contains the decoded pattern.
 */
package app.main;

import sdk.common.base.AppContextHolder;

import app.util.DeviceManufacturerChecker;
import app.core.lifecycle.BaseSplashActivity;
import app.ads.text.base.StringTable;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.LinkedHashMap;
import java.util.Map;

@Route(path = "/DC0QCCQs/SplashActivity")
public final class SplashActivity extends BaseSplashActivity {
    @Override
    public boolean isColdStart() {
        String channel;
        String encodedPattern;
        if (AppContextHolder.isDisabled()) {
            return false;
        }
        // The tertiary check runs before the secondary one, and either match leads to the same
        // channel test.
        if (DeviceManufacturerChecker.INSTANCE.isManufacturerMatchTertiary()) {
            channel = AppContextHolder.getChannel();
            encodedPattern = "";
        } else {
            if (DeviceManufacturerChecker.INSTANCE.isManufacturerMatchSecondary()) {
                channel = AppContextHolder.getChannel();
                encodedPattern = "";
            } else {
                return false;
            }
        }
        // Kotlin's StringsKt.contains with its default (case-sensitive) written out
        return kotlin.text.StringsKt.contains(
                channel,
                StringTable.decode(encodedPattern),
                false
        );
    }

    /**
     * Always false, so the parent splash flow is told not to show an ad.
     */
    @Override
    public boolean shouldShowAd() {
        return false;
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public View findCachedView(int position) {
        Map map = viewCache;
        View view = (View) map.get(Integer.valueOf(position));
        if (view == null) {
            view = findViewById(position);
            if (view != null) {
                map.put(Integer.valueOf(position), view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
