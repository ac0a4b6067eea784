package sdk.common.base.util;

import android.content.Context;

import app.ads.text.base.StringTable;
import app.core.common.storage.MmkvStore;

/** Whether the user has agreed to the privacy terms (the consent the splash dialog stores, which App reads). */
public final class ConsentChecker {
    private ConsentChecker() {
    }

    /** @param type the kind of use asked about; the app keeps one consent for all of them */
    public static boolean isGranted(Context context, int type) {
        return MmkvStore.companion.getBoolean(StringTable.resolve(""), false);
    }
}
