/*
 * Overrides three string-returning methods of the base type; each result is decoded from
 * StringTable anew on each call, so nothing is kept in fields.
 */
package app.ads.text;

import NORVIVO.UCDQ.DOUOO0U.UCDQ;

import app.ads.text.base.StringTable;

public final class AdLabelStrings extends UCDQ {

    @Override
    public String DOUOO0U() {
        return StringTable.decode("");
    }

    @Override
    public String ODQ0U() {
        return StringTable.decode("");
    }

    @Override
    public String OQC0QQU0() {
        return StringTable.decode("");
    }
}
