/*
 * Persists one boolean through MmkvStore. setFlag writes it, and isEnabled reads it with false as
 * the default when nothing has been stored; each call decodes its key again.
 */
package app.core.lifecycle;

import app.core.common.storage.MmkvStore;
import app.ads.text.base.StringTable;

public final class FlagHolder {
    public static final Flags INSTANCE = new Flags();

    public static final class Flags {
        public Flags() {}

        public final void setFlag(boolean value) {
            MmkvStore.companion.putBoolean(StringTable.decode(""), value);
        }

        public final boolean isEnabled() {
            return MmkvStore.companion.getBoolean(StringTable.decode(""), false);
        }
    }
}
