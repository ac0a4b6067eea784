package app.cache.config;

/**
 * Source of configuration values looked up by key.
 */
public interface ConfigSource {
    String getName();

    String getDescription();

    int getPriority();

    long getLong(String key, long defaultValue);

    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);

    String getKey();
}
