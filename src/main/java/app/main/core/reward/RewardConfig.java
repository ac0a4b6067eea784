package app.main.core.reward;

import app.ads.text.base.StringTable;
import app.config.remote.LoaderFacade;

/**
 * How many reward videos a day the countdown dialogs offer (one class for RewardConfig and DayTracker): the
 * remote config's value, else the five the dialogs' progress bar counts in.
 */
public final class RewardConfig {
    public static final RewardConfig INSTANCE = new RewardConfig();
    public static final int DEFAULT_MAX_TIMES = 5;

    private RewardConfig() {
    }

    public int getMaxTimes() {
        // the remote config key is one of the app's hidden strings
        return LoaderFacade.delegate.getInt(StringTable.decode(""), DEFAULT_MAX_TIMES);
    }
}
