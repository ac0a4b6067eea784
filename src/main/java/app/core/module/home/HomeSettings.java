/*
 * Reads and writes the home page's flags and a progress counter in MmkvStore through the single
 * shared INSTANCE (the private constructor allows no other). Each key name is produced by
 * StringTable.decode at call time, and each getter passes its own default, which is returned while
 * the key has never been written.
 */
package app.core.module.home;

import app.ads.text.base.StringTable;
import app.core.common.storage.MmkvStore;

/** The home page's switches and progress, kept in the app's key-value store. */
public final class HomeSettings {
    public static final HomeSettings INSTANCE = new HomeSettings();

    private HomeSettings() {
    }

    /** The task dialog stays away once the user closed it. */
    public boolean isTaskDialogDisabled() {
        return MmkvStore.companion.getBoolean(StringTable.decode(""), false);
    }

    public void setTaskDialogClosed(boolean closed) {
        MmkvStore.companion.putBoolean(StringTable.decode(""), closed);
    }

    /**
     * Defaults to true, so an install that has stored nothing yet treats the task as still
     * pending; isSignInPending, isRewardAdEnabled and isInterstitialEnabled have the same default.
     */
    public boolean isTaskPending() {
        return MmkvStore.companion.getBoolean(StringTable.decode(""), true);
    }

    public boolean isSignInPending() {
        return MmkvStore.companion.getBoolean(StringTable.decode(""), true);
    }

    /**
     * Returns 0 until setProgress has stored a value.
     */
    public int getProgress() {
        return MmkvStore.companion.getInt(StringTable.decode(""), 0);
    }

    public void setProgress(int progress) {
        MmkvStore.companion.putInt(StringTable.decode(""), progress);
    }

    public boolean isWithdrawDisabled() {
        return MmkvStore.companion.getBoolean(StringTable.decode(""), false);
    }

    public boolean isLoggedIn() {
        return MmkvStore.companion.getBoolean(StringTable.decode(""), false);
    }

    public boolean isSvipUser() {
        return MmkvStore.companion.getBoolean(StringTable.decode(""), false);
    }

    public boolean isRewardAdEnabled() {
        return MmkvStore.companion.getBoolean(StringTable.decode(""), true);
    }

    public boolean isInterstitialEnabled() {
        return MmkvStore.companion.getBoolean(StringTable.decode(""), true);
    }
}
