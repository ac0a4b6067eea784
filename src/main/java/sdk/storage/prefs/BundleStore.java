/*
 * Copies a Bundle's entries into a private SharedPreferences file chosen by name, and reads single
 * values back. save writes Integer values as ints and any other non-null value as its
 * String.valueOf text. The getters return the caller's default when the stored entry has another
 * type.
 */
package sdk.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/** Keeps the String and int values of a Bundle in a preferences file of the given name. */
public final class BundleStore {
    private BundleStore() {
    }

    /**
     * The context is asked for the file on every call, and MODE_PRIVATE keeps the file to this
     * app.
     */
    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String name, String key, int defaultValue) {
        // A stored entry of another type makes the getter throw ClassCastException. For example, a
        // value saved as the text of a Long makes getInt return defaultValue instead of failing.
        try {
            return prefs(context, name).getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static String getString(Context context, String name, String key, String defaultValue) {
        try {
            return prefs(context, name).getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public static void save(Context context, String name, Bundle bundle) {
        SharedPreferences.Editor editor = prefs(context, name).edit();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value != null) {
                editor.putString(key, String.valueOf(value));
            }
        }
        // Nothing is cleared first, so keys missing from the bundle keep their earlier values.
        // commit writes before this method returns.
        editor.commit();
    }

    public static void clear(Context context, String name) {
        prefs(context, name).edit().clear().commit();
    }
}
