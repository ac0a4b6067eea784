package sdk.usertag.core;

import app.ads.text.base.StringTable;

/** The user-tag module's broadcast: sent (to the app's own package) when new tags were saved. */
public final class AdapterRegistry {
    public static final String ACTION_TAGS_UPDATED = StringTable.decode("");

    private AdapterRegistry() {
    }
}
