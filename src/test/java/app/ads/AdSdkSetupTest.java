/*
 * Checks the ads start-up path. AdInitializer must bring the mediation SDK to init and config
 * success, with an AdPrivacyConfig that has programmatic recommendation on. The phone-state switch
 * is read before and after a permission grant. AdsChannelImpl.updatePrivacyConfig must then give
 * the SDK a new AdPrivacyConfig instance.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.core.channel.bridge.AdsChannelImpl;
import app.ads.ui.AdInitializer;
import app.core.feature.ads.AdPrivacyConfig;

/** The ads start-up module sets the ad SDK up with the app's privacy switches; the ads service updates them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdSdkSetupTest {
    @Test
    public void startUpModuleInitialisesTheSdkWithThePrivacyConfig() {
        Application app = AdsTestSetup.init();
        new AdInitializer().init(app, app.getPackageName());
        // Runs the initialisation work posted to the main looper before the asserts read the SDK
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GMMediationAdSdk.isInitSuccess());
        assertTrue(GMMediationAdSdk.configLoadSuccess());
        GMPrivacyConfig first = GMMediationAdSdk.getPrivacyConfig();
        assertTrue(first instanceof AdPrivacyConfig);
        assertTrue(first.isProgrammaticRecommend());
        // the phone-state switch follows the (hidden-named) permission: not granted, then granted
        assertFalse(first.isCanUsePhoneState());
        shadowOf(app).grantPermissions("");
        // A new instance is built for this check; first is not asked again after the grant.
        assertTrue(new AdPrivacyConfig().isCanUsePhoneState());
        assertNotNull(GMMediationAdSdk.getUserInfoForSegment());

        new AdsChannelImpl().updatePrivacyConfig();
        assertTrue(GMMediationAdSdk.getPrivacyConfig() instanceof AdPrivacyConfig);
        // assertNotSame shows that updatePrivacyConfig installed a new object rather than keeping
        // the first one.
        assertNotSame(first, GMMediationAdSdk.getPrivacyConfig());
    }
}
