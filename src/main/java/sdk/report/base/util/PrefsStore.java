package sdk.report.base.util;

import android.content.SharedPreferences;

import sdk.common.base.AppContextHolder;

import app.ads.text.base.StringTable;

public class PrefsStore {
    public static final String PREFS_NAME = LibraryInfo.getProcessName() + StringTable.decode("");

    public static SharedPreferences getPrefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS_NAME, 0);
    }

    public static SharedPreferences getDefaultPrefs() {
        return AppContextHolder.getContext().getSharedPreferences(StringTable.decode(""), 0);
    }

    public static SharedPreferences.Editor getEditor() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS_NAME, 0).edit();
    }

    public static SharedPreferences.Editor getDefaultEditor() {
        return AppContextHolder.getContext().getSharedPreferences(StringTable.decode(""), 0).edit();
    }

    public static void saveInt(String key, int value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int loadInt(String key, int defaultValue) {
        try {
            return getPrefs().getInt(key, defaultValue);
        } catch (ClassCastException e) { // the keys are hidden (""): a value of another type under the same key
            return defaultValue;
        }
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
        try {
            return getPrefs().getLong(key, defaultValue);
        } catch (ClassCastException e) { // the keys are hidden (""): a value of another type under the same key
            return defaultValue;
        }
    }

    public static long loadLongDefault(String key, long defaultValue) {
        try {
            return getDefaultPrefs().getLong(key, defaultValue);
        } catch (ClassCastException e) { // the keys are hidden (""): a value of another type under the same key
            return defaultValue;
        }
    }

    public static void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean loadBoolean(String key, boolean defaultValue) {
        try {
            return getPrefs().getBoolean(key, defaultValue);
        } catch (ClassCastException e) { // the keys are hidden (""): a value of another type under the same key
            return defaultValue;
        }
    }

    public static void saveBooleanDefault(String key, boolean value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean loadBooleanDefault(String key, boolean defaultValue) {
        try {
            return getDefaultPrefs().getBoolean(key, defaultValue);
        } catch (ClassCastException e) { // the keys are hidden (""): a value of another type under the same key
            return defaultValue;
        }
    }
}
