/*
 * Thin wrappers over one private SharedPreferences file, download_prefs. Writes use apply, so they
 * return before the value reaches disk, while reads in the same process see the new value at once.
 */
package app.download.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The download engine's small saved values. */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("download_prefs", Context.MODE_PRIVATE);
    }

    public static String getValue(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void setValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void setLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
