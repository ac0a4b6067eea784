package app.ads.text.content.tables;

import D0DU.NORVIVO_2;
import D0DU.UOOQQUD.UUO;

import app.ads.text.base.StringTable;

import java.util.Map;

public final class CharTable {

    static {
        // These lookups run before the table is built; their results are not used.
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
        StringTable.lookup("");
    }

    public static final Map<String, String> TABLE = UUO.DOUOO0U(
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup("")),
            NORVIVO_2.DOUOO0U(StringTable.lookup(""), StringTable.lookup(""))
    );

    public static final Map<String, String> getTable() {
        return TABLE;
    }
}
