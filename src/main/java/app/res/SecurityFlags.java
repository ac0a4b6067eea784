package app.res;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.core.main.prefs.AppPreferences;
import app.ads.text.base.StringTable;

public final class SecurityFlags {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public void enableSecure() {
            AppPreferences.INSTANCE.putBoolean(StringTable.decode(""), true);
        }

        public boolean isSecureEnabled() {
            return AppPreferences.INSTANCE.getBoolean(StringTable.decode(""), false);
        }

        public void disableSecure() {
            AppPreferences.INSTANCE.putBoolean(StringTable.decode(""), true);
        }

        public boolean isSecureDisabled() {
            return AppPreferences.INSTANCE.getBoolean(StringTable.decode(""), false);
        }
    }
}
