package app.phrase.ui;

import sdk.common.core.ConfigStore;

/** The phrase list's remote settings. */
public final class RemoteConfig {
    public static final RemoteConfig INSTANCE = new RemoteConfig();

    private RemoteConfig() {
    }

    /** How slowly the list refreshes itself (0: every 3 s; 1 or more: every 10 s), from the remote config. */
    public int getRefreshLevel() {
        try {
            return Integer.parseInt(ConfigStore.getString("phrase", "refresh_level", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
