package app.core.feature.ads.config;

import app.ads.text.base.StringTable;

/** The ad SDK's local config: the name of its JSON asset, one of the app's hidden strings. */
public final class LocalConfig {
    public static final LocalConfig INSTANCE = new LocalConfig();

    private LocalConfig() {
    }

    public String getAssetName() {
        return StringTable.decode("");
    }
}
