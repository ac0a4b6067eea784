/*
 * Defines two mode constants and eleven string setting keys, and sorts an incoming key string into
 * a KeyKind by matching it against them. The field initializers first give each key a decoded
 * string. The static block then replaces every key with a decoded base followed by ConstantPool's
 * key suffix, so all keys carry the suffix once class initialization completes. Resolver reads the
 * keys through the static getters, so it sees whatever the public, non-final fields hold at call
 * time, including values reassigned later.
 */
package app.config.remote;

import sdk.ConstantPool;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

public final class SettingKeys {

    /**
     * Mode values 1 and 2. They are public and mutable, and the static block sets them again to
     * the same values.
     */
    public static int modeFast = 1;
    public static int modeSafe = 2;
    /**
     * This value and the ten below are replaced by the static block further down when class
     * initialization reaches it.
     */
    public static String sessionKey = StringTable.decode("");
    public static String userKey = StringTable.decode("");
    public static String tokenKey = StringTable.decode("");
    public static String timeoutKey = StringTable.decode("");
    public static String retryKey = StringTable.decode("");
    public static String hostKey = StringTable.decode("");
    public static String portKey = StringTable.decode("");
    public static String schemeKey = StringTable.decode("");
    public static String localeKey = StringTable.decode("");
    public static String regionKey = StringTable.decode("");
    public static String themeKey = StringTable.decode("");

    /**
     * This getter and the others return the current field value, so a reassignment elsewhere is
     * seen by the next call.
     */
    public static final int getModeSafe() {
        return modeSafe;
    }

    public static final String getSessionKey() {
        return sessionKey;
    }

    public static final String getUserKey() {
        return userKey;
    }

    public static final String getTokenKey() {
        return tokenKey;
    }

    public static final String getTimeoutKey() {
        return timeoutKey;
    }

    public static final int getModeFast() {
        return modeFast;
    }

    public static final String getRetryKey() {
        return retryKey;
    }

    public static final String getHostKey() {
        return hostKey;
    }

    public static final String getPortKey() {
        return portKey;
    }

    public static final String getSchemeKey() {
        return schemeKey;
    }

    public static final String getThemeKey() {
        return themeKey;
    }

    public static final String getLocaleKey() {
        return localeKey;
    }

    public static final String getRegionKey() {
        return regionKey;
    }

    /**
     * Built before the static block runs, in textual order. That is harmless because Resolver
     * reads the keys through getters at each call and stores none of them.
     */
    public static final Resolver resolver = new Resolver(null);

    // Each key is rebuilt with the suffix from ConstantPool appended.
    static {
        // Runs after all the field initializers above, so these assignments win.
        modeFast = 1;
        modeSafe = 2;
        // ConstantPool.getKeySuffix() is called once per key. Every key therefore ends with
        // whatever it returns at that moment, appended after the decoded base.
        sessionKey = new StringBuilder(StringTable.decode("")).append(ConstantPool.getKeySuffix()).toString();
        userKey = new StringBuilder(StringTable.decode("")).append(ConstantPool.getKeySuffix()).toString();
        tokenKey = new StringBuilder(StringTable.decode("")).append(ConstantPool.getKeySuffix()).toString();
        timeoutKey = new StringBuilder(StringTable.decode("")).append(ConstantPool.getKeySuffix()).toString();
        retryKey = new StringBuilder(StringTable.decode("")).append(ConstantPool.getKeySuffix()).toString();
        hostKey = new StringBuilder(StringTable.decode("")).append(ConstantPool.getKeySuffix()).toString();
        portKey = new StringBuilder(StringTable.decode("")).append(ConstantPool.getKeySuffix()).toString();
        schemeKey = new StringBuilder(StringTable.decode("")).append(ConstantPool.getKeySuffix()).toString();
        localeKey = new StringBuilder(StringTable.decode("")).append(ConstantPool.getKeySuffix()).toString();
        regionKey = new StringBuilder(StringTable.decode("")).append(ConstantPool.getKeySuffix()).toString();
        themeKey = new StringBuilder(StringTable.decode("")).append(ConstantPool.getKeySuffix()).toString();
    }

    public static final class Resolver {
        public Resolver() {}

        /**
         * The marker argument is ignored; the shared resolver passes null.
         */
        public Resolver(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * These getters forward to the static fields, so they also reflect any later reassignment.
         */
        public final int getModeSafe() {
            return SettingKeys.getModeSafe();
        }

        public final int getModeFast() {
            return SettingKeys.getModeFast();
        }

        /**
         * Compares in fixed order and returns the first match. If two key fields hold equal
         * strings, the earlier one wins, for example SESSION over USER. Intrinsics.areEqual
         * accepts nulls, so a null key yields OTHER unless some key field is itself null. Any
         * unmatched string also yields OTHER.
         */
        public final KeyKind resolve(String key) {
            if (Intrinsics.areEqual(key, getSessionKey())) {
                return KeyKind.SESSION;
            } else if (Intrinsics.areEqual(key, getUserKey())) {
                return KeyKind.USER;
            } else if (Intrinsics.areEqual(key, getTokenKey())) {
                return KeyKind.TOKEN;
            } else if (Intrinsics.areEqual(key, getTimeoutKey())) {
                return KeyKind.TIMEOUT;
            } else if (Intrinsics.areEqual(key, getRetryKey())) {
                return KeyKind.RETRY;
            } else if (Intrinsics.areEqual(key, getHostKey())) {
                return KeyKind.HOST;
            } else if (Intrinsics.areEqual(key, getPortKey())) {
                return KeyKind.PORT;
            } else if (Intrinsics.areEqual(key, getSchemeKey())) {
                return KeyKind.SCHEME;
            } else if (Intrinsics.areEqual(key, getLocaleKey())) {
                return KeyKind.LOCALE;
            } else if (Intrinsics.areEqual(key, getRegionKey())) {
                return KeyKind.REGION;
            } else if (Intrinsics.areEqual(key, getThemeKey())) {
                return KeyKind.THEME;
            } else {
                return KeyKind.OTHER;
            }
        }
    }
}
