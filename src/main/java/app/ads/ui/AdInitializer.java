package app.ads.ui;

import app.ads.setup.base.BaseInitializer;

public final class AdInitializer extends BaseInitializer {

    @Override
    public void onInit() {
    }
}
