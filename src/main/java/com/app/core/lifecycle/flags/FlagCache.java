/*
 * Holds four nullable Boolean flags in static fields, read and written through getters and setters
 * on the INSTANCE singleton. Because the fields are static, every instance and any direct field
 * access share one value per flag. Each flag stays null until its setter runs, so callers must
 * tell null apart from false.
 */
package com.app.core.lifecycle.flags;

import app.ads.text.base.StringTable;

public final class FlagCache {

    public static Boolean flagA;
    public static Boolean flagB;
    public static Boolean flagC;
    public static Boolean flagD;

    /**
     * Both keys are decoded once, when the class is initialized.
     */
    private static final String KEY_FLAG_A = StringTable.decode("");
    private static final String KEY_FLAG_B = StringTable.decode("");

    public static final FlagCache INSTANCE = new FlagCache();

    public final Boolean getFlagA() {
        return flagA;
    }

    public final void setFlagA(Boolean value) {
        flagA = value;
    }

    public final Boolean getFlagB() {
        return flagB;
    }

    public final void setFlagB(Boolean value) {
        flagB = value;
    }

    public final Boolean getFlagC() {
        return flagC;
    }

    public final void setFlagC(Boolean value) {
        flagC = value;
    }

    public final Boolean getFlagD() {
        return flagD;
    }

    public final void setFlagD(Boolean value) {
        flagD = value;
    }
}
