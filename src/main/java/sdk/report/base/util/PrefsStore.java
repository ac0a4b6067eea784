package sdk.report.base.util;

import android.content.SharedPreferences;

import sdk.common.base.AppContextHolder;
import sdk.common.base.prefs.PrefsProvider;

import app.ads.text.base.StringTable;

public class PrefsStore {
    public static final String PREFS_NAME = LibraryInfo.getProcessName() + StringTable.decode("");

    public static SharedPreferences getPrefs() {
        return PrefsProvider.get(AppContextHolder.getContext(), PREFS_NAME);
    }

    public static SharedPreferences getDefaultPrefs() {
        return PrefsProvider.get(AppContextHolder.getContext(), StringTable.decode(""));
    }

    public static SharedPreferences.Editor getEditor() {
        return PrefsProvider.get(AppContextHolder.getContext(), PREFS_NAME).edit();
    }

    public static SharedPreferences.Editor getDefaultEditor() {
        return PrefsProvider.get(AppContextHolder.getContext(), StringTable.decode("")).edit();
    }

    public static void saveInt(String key, int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int loadInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value, SharedPreferences.Editor editor) {
        editor.putInt(key, value);
    }

    public static void saveLong(String key, long value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void saveLongDefault(String key, long value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putLong(key, value);
        editor.apply();
    }

    public static long loadLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public static long loadLongDefault(String key, long defaultValue) {
        return getDefaultPrefs().getLong(key, defaultValue);
    }

    public static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean loadBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static void saveBooleanDefault(String key, boolean value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean loadBooleanDefault(String key, boolean defaultValue) {
        return getDefaultPrefs().getBoolean(key, defaultValue);
    }
}
