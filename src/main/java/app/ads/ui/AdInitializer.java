package app.ads.ui;

import com.app.core.init.AppInitializer;

import app.core.feature.ads.AdSdkInitializer;

public final class AdInitializer extends AppInitializer {

    // the ads part's start-up module: the ad SDK with its privacy switches
    @Override
    public void onInit() {
        AdSdkInitializer.INSTANCE.initialize();
    }
}
