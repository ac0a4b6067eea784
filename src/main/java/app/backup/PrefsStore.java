package app.backup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.ads.text.base.StringTable;

// Utility class for managing SharedPreferences for crash reporting.
public final class PrefsStore {

    // Returns the number of crashes recorded.
    public static int getCrashCount(Context context) {
        return context.getSharedPreferences(StringTable.decode(""), 0).getInt(StringTable.decode(""), 0);
    }

    // Pushes a new crash record. Returns true if anything was stored.
    public static boolean pushRecord(Context context, String timestamp, int type) {
        SharedPreferences prefs = context.getSharedPreferences(StringTable.decode(""), 0);
        SharedPreferences.Editor editor = prefs.edit();
        String lastTimestamp = prefs.getString(StringTable.decode(""), null);
        boolean replacedOldRecord = false;

        if (TextUtils.isEmpty(lastTimestamp)) {
            editor.putString(StringTable.decode(""), timestamp);
            editor.putInt(StringTable.decode(""), type);
            replacedOldRecord = true;
        } else {
            int lastType = prefs.getInt(StringTable.decode(""), -1);
            if (type != lastType) {
                editor.putString(StringTable.decode(""), timestamp);
                editor.putInt(StringTable.decode(""), type);
                editor.putString(StringTable.decode(""), lastTimestamp);
                editor.putInt(StringTable.decode(""), lastType);
                replacedOldRecord = true;
            }
        }
        editor.apply();
        return replacedOldRecord;
    }

    // Returns the value associated with the specified key.
    public static String getValue(Context context, String key) {
        return context.getSharedPreferences(StringTable.decode(""), 0).getString(key, null);
    }

    // Increments the crash count.
    public static void incrementCrashCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(StringTable.decode(""), 0);
        int count = prefs.getInt(StringTable.decode(""), 0) + 1;
        prefs.edit().putInt(StringTable.decode(""), count).apply();
    }

    // Saves the timestamp synchronously.
    @SuppressLint("ApplySharedPref")
    public static void saveTimestampNow(Context context, long timestamp) {
        SharedPreferences.Editor editor = context.getSharedPreferences(StringTable.decode(""), 0).edit();
        editor.putLong(StringTable.decode(""), timestamp);
        editor.commit();
    }

    // Puts an integer value with the specified key.
    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(StringTable.decode(""), 0)
                .edit()
                .putInt(key, value)
                .apply();
    }

    // Puts a long value with the specified key.
    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(StringTable.decode(""), 0)
                .edit()
                .putLong(key, value)
                .apply();
    }

    // Sets whether crash reporting is enabled.
    @SuppressLint("ApplySharedPref")
    public static void setEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(StringTable.decode(""), 0)
                .edit()
                .putBoolean(StringTable.decode(""), enabled)
                .commit();
    }

    // Returns the timestamp of the last crash.
    public static long getTimestamp(Context context) {
        return getLong(context, StringTable.decode(""), 0);
    }

    // Returns whether crash reporting is enabled.
    public static boolean isEnabled(Context context) {
        return true;
    }

    // Gets an integer value with the specified key.
    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(StringTable.decode(""), 0).getInt(key, defaultValue);
    }

    // Gets a long value with the specified key.
    public static long getLong(Context context, String key, long defaultValue) {
        return context.getSharedPreferences(StringTable.decode(""), 0).getLong(key, defaultValue);
    }

    // Clears the stored value.
    public static void clearValue(Context context) {
        context.getSharedPreferences(StringTable.decode(""), 0)
                .edit()
                .remove(StringTable.decode(""))
                .apply();
    }

    // Marks the app's version as started; returns true at the first start of that version.
    public static boolean checkVersion(Context context, String versionName, int versionCode) {
        String key = StringTable.decode("") + versionName + '.' + versionCode;
        SharedPreferences prefs = context.getSharedPreferences(StringTable.decode(""), 0);
        boolean first = !prefs.contains(key);
        if (first) {
            prefs.edit().putBoolean(key, true).apply();
        }
        return first;
    }

    // Saves the timestamp synchronously.
    @SuppressLint("ApplySharedPref")
    public static void saveTimestamp(Context context, long timestamp) {
        SharedPreferences.Editor editor = context.getSharedPreferences(StringTable.decode(""), 0).edit();
        editor.putLong(StringTable.decode(""), timestamp);
        editor.commit();
    }
}
