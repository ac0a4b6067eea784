/*
 * Supplies three string values by overriding the base type's methods, each decoding its text from
 * StringTable on every call instead of caching it.
 */
package app.ads.text;

import app.ads.text.base.StringTable;

import NORVIVO.QCD0.DOUOO0U;

public final class AdLabelSource extends DOUOO0U {

    @Override
    public String CD() {
        return StringTable.decode("");
    }

    @Override
    public String DOUOO0U() {
        return StringTable.decode("");
    }

    @Override
    public String ODQ0U() {
        return StringTable.decode("");
    }
}
