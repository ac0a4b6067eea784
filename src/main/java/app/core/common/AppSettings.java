package app.core.common;

import app.ads.text.base.StringTable;
import app.core.common.storage.MmkvStore;

/** The app's own settings, kept in the app's key-value store. */
public final class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /** Whether screenshots of the app's pages are allowed (pages are not marked secure). */
    public boolean isScreenCaptureAllowed() {
        return MmkvStore.companion.getBoolean(StringTable.decode(""), false);
    }
}
