/*
 * Supplies one label string, resolved through StringTable.lookup each time getLabel is called.
 */
package app.ads.text.content.tables;

import app.ads.text.base.StringTable;

public final class ConstantLabel {
    public static final ConstantLabel INSTANCE = new ConstantLabel();

    public final String getLabel() {
        return StringTable.lookup("");
    }
}
