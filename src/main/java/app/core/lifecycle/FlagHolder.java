package app.core.lifecycle;

import com.app.core.prefs.Prefs;
import app.ads.text.base.StringTable;

public final class FlagHolder {
    public static final Flags instance = new Flags();

    public static final class Flags {
        public Flags() {}

        public final void setFlag(boolean value) {
            Prefs.INSTANCE.putBoolean(StringTable.decode(""), value);
        }

        public final boolean getFlag() {
            return Prefs.INSTANCE.getBoolean(StringTable.decode(""), false);
        }
    }
}
