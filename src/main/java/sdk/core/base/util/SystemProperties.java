/*
 * Gives one shared instance whose get method looks up the platform's get(String, String) on every
 * call and returns its result, or the caller's default if the lookup or the call fails.
 */
package sdk.core.base.util;

import java.lang.reflect.Method;

/** Reads Android system properties (android.os.SystemProperties is hidden API: reached by reflection). */
public final class SystemProperties {
    private static final SystemProperties INSTANCE = new SystemProperties();

    private SystemProperties() {
    }

    public static SystemProperties getInstance() {
        return INSTANCE;
    }

    public String get(String key, String defaultValue) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            // Also covers an exception thrown inside the property read, which reflection passes on
            // wrapped.
            return defaultValue;
        }
    }
}
