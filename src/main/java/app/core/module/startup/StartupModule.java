package app.core.module.startup;

import com.app.core.init.AppInitializer;

import app.core.common.storage.MmkvStore;

/** Start-up module: records each start of the main process (how many, and when the first was). */
public final class StartupModule extends AppInitializer {
    public static final String KEY_START_COUNT = "startup_count";
    public static final String KEY_FIRST_START = "startup_first_time";

    @Override
    public void onInit() {
        MmkvStore.Companion store = MmkvStore.companion;
        store.putInt(KEY_START_COUNT, store.getInt(KEY_START_COUNT, 0) + 1);
        if (!store.contains(KEY_FIRST_START)) {
            store.putLong(KEY_FIRST_START, System.currentTimeMillis());
        }
    }
}
