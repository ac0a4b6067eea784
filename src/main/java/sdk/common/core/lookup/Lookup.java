/*
 * Holds a static string-to-string table filled once when the class loads, plus a public enabled
 * switch and a fixed version number. Callers read the table through getTable and the switch
 * through isEnabled.
 */
package sdk.common.core.lookup;

import app.ads.text.base.StringTable;

import java.util.HashMap;
import java.util.Map;

public class Lookup {
    /**
     * getTable returns this map itself, so any change one caller makes is seen by every other
     * caller, and HashMap does no locking of its own.
     */
    public static final Map<String, String> table = new HashMap<>();
    /**
     * Public and not volatile, so a write from one thread is not guaranteed to be seen by
     * isEnabled on another.
     */
    public static boolean enabled = true;

    static {
        // Each put whose key equals an earlier key replaces that value, so the table can end up
        // with fewer entries than there are put calls.
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
        table.put(StringTable.decode(""), StringTable.decode(""));
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static Map<String, String> getTable() {
        return table;
    }

    /**
     * Constant value that does not depend on the table contents or the enabled switch.
     */
    public static int getVersion() {
        return 2;
    }
}
