package app.download.core;

import android.content.Context;

/** Connection settings of downloads (remote config may change them) and the download broadcast's name. */
public final class DownloadSettings {
    private DownloadSettings() {
    }

    /** Time to connect. */
    public static int getIntervalMillis(Context context) {
        return ConfigStore.getInstance(context).getRemoteConfig().connectTimeoutMillis;
    }

    /** Time to wait for data. */
    public static int getTimeoutMillis(Context context) {
        return ConfigStore.getInstance(context).getRemoteConfig().readTimeoutMillis;
    }

    /** The action of the broadcast that wakes the downloads of this package. */
    public static String appendName(String packageName) {
        return packageName + ".DOWNLOAD_WAKEUP";
    }
}
