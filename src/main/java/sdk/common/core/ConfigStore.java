package sdk.common.core;

import java.util.Map;

import sdk.service.core.bootstrap.SdkBootstrap;

/**
 * The remote config read by config name: a value of config {@code name} is the remote-config store's
 * (SdkBootstrap's) value under "name.key" (just "key" for the unnamed config). Listeners of a config hear
 * {@link UpdateListener#onUpdate(String)} with its name whenever a batch from the config service brings a value
 * of that config.
 */
public final class ConfigStore {
    private ConfigStore() {
    }

    /** Hears that a config it registered for has new values. */
    public interface UpdateListener {
        void onUpdate(String name);
    }

    public static String getString(String name, String key, String defaultValue) {
        return SdkBootstrap.getString(name, key, defaultValue);
    }

    public static void register(final UpdateListener listener, final String... names) {
        if (listener == null || names == null) {
            return;
        }
        SdkBootstrap.addEventCallback((event, values) -> {
            for (String name : names) {
                if (containsConfig(values, name)) {
                    listener.onUpdate(name);
                }
            }
        });
    }

    private static boolean containsConfig(Map<String, String> values, String name) {
        String prefix = SdkBootstrap.fullKey(name, "");
        for (String key : values.keySet()) {
            if (key.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
