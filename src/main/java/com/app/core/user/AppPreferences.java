package com.app.core.user;

import app.ads.text.base.StringTable;
import app.core.common.storage.MmkvStore;

/** The user's stored choices read by the tab host, from the app's key-value store. */
public final class AppPreferences {
    public static final AppPreferences INSTANCE = new AppPreferences();

    private AppPreferences() {
    }

    /** Which task popup the home page shows when the user data is refreshed. */
    public int getPopupType() {
        return MmkvStore.companion.getInt(StringTable.decode(""), 0);
    }
}
