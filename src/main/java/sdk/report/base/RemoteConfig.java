package sdk.report.base;

public class RemoteConfig {
    public static long getTime(int id) {
        return ConfigKey.getTime(id);
    }

    public static long getTime(ConfigKey key) {
        // The lookup by index runs first; its result and any failure are ignored.
        try {
            getTime(key.ordinal());
        } catch (Exception ignored) {
        }
        return key.getTime();
    }
}
