/*
 * Exposes a singleton companion whose methods write or read boolean flags in MmkvStore, each under
 * a key decoded from StringTable; every read returns false when its key is unset.
 */
package app.res;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.core.common.storage.MmkvStore;
import app.ads.text.base.StringTable;

public final class SecurityFlags {

    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion() {}

        /**
         * The marker constructor only delegates to the no-argument one, which INSTANCE uses.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public void enableSecure() {
            MmkvStore.companion.putBoolean(StringTable.decode(""), true);
        }

        public boolean isEnabled() {
            return MmkvStore.companion.getBoolean(StringTable.decode(""), false);
        }

        public void disableSecure() {
            MmkvStore.companion.putBoolean(StringTable.decode(""), true);
        }

        public boolean isSecureDisabled() {
            return MmkvStore.companion.getBoolean(StringTable.decode(""), false);
        }
    }
}
