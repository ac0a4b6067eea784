package app.tabs.ui;

import com.app.core.init.AppInitializer;

import app.core.common.storage.MmkvStore;

/** The first start-up module: it makes the key-value store ready, which the later modules read. */
public final class ModuleZero extends AppInitializer {
    @Override
    public void onInit() {
        MmkvStore.companion.initialize(getContext());
    }
}
