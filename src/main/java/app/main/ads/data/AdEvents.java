package app.main.ads.data;

import app.ads.text.base.StringTable;
import app.core.common.storage.MmkvStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The ad events the dialogs record (one class for the AdEvents of app.main.ads.data, app.core.ads.data,
 * app.main.ads.event and com.rewards.core.event): the names of the dialog-shown events they log, and the count
 * of reward videos watched to their reward today, kept per day in the app's key-value store.
 */
public final class AdEvents {
    public static final AdEvents INSTANCE = new AdEvents();
    public static final Companion Companion = new Companion();

    private AdEvents() {
    }

    /** The name of the event "the watch-ad dialog was shown" (a hidden string). */
    public String rewardDialogShow() {
        return StringTable.decode("");
    }

    /** Reward videos watched to their reward today. */
    public int getWatchedTimes() {
        return MmkvStore.companion.getInt(watchedKey(), 0);
    }

    /** One more reward video was watched to its reward. */
    public void recordWatched() {
        MmkvStore.companion.putInt(watchedKey(), getWatchedTimes() + 1);
    }

    private static String watchedKey() {
        return "ad_watched_" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
    }

    public static final class Companion {
        private Companion() {
        }

        /** The name of the event "the sign-in dialog was shown" (a hidden string). */
        public String signInDialogShown() {
            return StringTable.decode("");
        }
    }
}
