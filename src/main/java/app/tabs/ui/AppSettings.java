/*
 * Writes one boolean flag to MmkvStore under a key from StringTable, through the shared Editor;
 * TabsActivity.onCreate sets it to false on each creation.
 */
package app.tabs.ui;

import app.core.common.storage.MmkvStore;
import app.ads.text.base.StringTable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppSettings {
    public static final Editor INSTANCE = new Editor(null);

    public static final class Editor {

        public final void setFlag(boolean value) {
            MmkvStore.companion.putBoolean(StringTable.resolve(""), value);
        }

        public Editor() {}

        /**
         * Ignores the marker and delegates to the no-argument constructor; INSTANCE is built this
         * way with null.
         */
        public Editor(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
