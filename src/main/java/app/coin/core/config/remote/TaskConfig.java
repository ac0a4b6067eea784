package app.coin.core.config.remote;

import app.ads.text.base.StringTable;
import app.config.remote.LoaderFacade;

/**
 * The remote settings of the daily withdraw reminder (CoinTaskManager): how many reminders a day, and how long
 * after the tab host opens the first one comes. Without a remote value: one a day, a minute after opening.
 */
public final class TaskConfig {
    private TaskConfig() {
    }

    public static int getRetryCount() {
        return LoaderFacade.delegate.getInt(StringTable.get(""), 1);
    }

    public static long getTimeoutMillis() {
        return LoaderFacade.delegate.getLong(StringTable.get(""), 60_000L);
    }
}
