package sdk.crash.report;

import app.config.RecoveryConfig;
import crashreport.core.collector.impl.CrashInfoCollector;

/** The app's settings for the crash SDK (its app id), and the report values taken from them. */
public abstract class CrashConfig {

    public abstract String getAppId();

    /** The full version of the app: name and code. */
    public static String getAppVersion(RecoveryConfig config) {
        return config.getVersionName() + '.' + config.getVersionCode();
    }

    /** When the crash capture was set up, in seconds. */
    public static String getTimestamp(RecoveryConfig config) {
        return String.valueOf(config.getStartTime() / 1000L);
    }

    /** Who made the report: device and channel. */
    public static String getProviderInfo(CrashInfoCollector.InfoProvider provider) {
        return provider.getDeviceId() + '/' + provider.getChannelId();
    }

    /** The app's own data for the report: the signed-in user, if any. */
    public static String getCustomData(CrashInfoCollector.InfoProvider provider) {
        return provider.getUserId();
    }
}
