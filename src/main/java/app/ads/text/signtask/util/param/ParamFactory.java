package app.ads.text.signtask.util.param;

import app.util.RandomStrings;

/** Builds the per-request random parameter the task submissions carry: the time of the call plus random characters. */
public final class ParamFactory {
    private ParamFactory() {
    }

    /** @param length how many random characters follow the millisecond time stamp */
    public static String create(int length) {
        return System.currentTimeMillis() + RandomStrings.randomAlphanumeric(length);
    }
}
