/*
 * Builds a fixed string-to-string lookup map once, when the class is first initialized, by
 * resolving every key and every value through StringTable.lookup. The single shared map is exposed
 * both as the public TABLE field and through getTable. A static block first makes a run of lookups
 * whose results are dropped. Java runs static initializers in source order, so those calls finish
 * before any pair for TABLE is resolved. Callers then only read the map, and nothing in this class
 * changes it after construction.
 */
package app.ads.text.content.tables;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.ads.text.base.StringTable;

import java.util.Map;

/**
 * Holds only static members and no instance state, so every caller shares the one map built during
 * class initialization.
 */
public final class CharTable {

    static {
        // These lookups run before the table is built; their results are not used.
        StringTable.lookup("");
        // If any of these calls throws, class initialization fails with
        // ExceptionInInitializerError. Later uses of CharTable then raise NoClassDefFoundError, so
        // TABLE is never built.
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
        StringTable.lookup("");
    }

    /**
     * Each TuplesKt.to call forms a Kotlin Pair, and Java evaluates each key before its value, top
     * to bottom. mapOf stores the pairs in insertion order in a LinkedHashMap. If two keys resolve
     * to the same string, the later pair overwrites the earlier value, so the map can hold fewer
     * entries than the pairs listed. A key that is absent gives null from get rather than a
     * default.
     */
    public static final Map<String, String> TABLE = MapsKt.mapOf(
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup("")),
            TuplesKt.to(StringTable.lookup(""), StringTable.lookup(""))
    );

    /**
     * Returns the very instance stored in TABLE, not a copy, so direct field access and this
     * method always see the same entries. The final modifier fixes the reference but not the map's
     * contents.
     */
    public static final Map<String, String> getTable() {
        return TABLE;
    }
}
