/*
 * Small helpers for converting dp to pixels against the application's display metrics, parsing
 * numbers leniently with a zero fallback, and checking strings for a marker substring.
 */
package app.ads.bridge;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ads.text.base.StringTable;
import sdk.common.base.AppContextHolder;

import android.content.Context;
import android.util.TypedValue;

public final class ConversionUtils {
    public static final Context appContext;

    static {
        // Runs once when the class loads. If the holder has no context yet, checkNotNull throws
        // and class initialization fails, so the context must be set first.
        Context context = AppContextHolder.getContext();
        Intrinsics.checkNotNull(context);
        appContext = context;
    }

    public static final boolean isUnmarked(String str) {
        if (str == null) {
            return false;
        }
        // A null string gives false. Otherwise the result is true only when the marker is absent,
        // compared case-sensitively.
        return !StringsKt.contains(str, StringTable.decode("eQ=="), false);
    }

    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP.
    public static final int dpToPx(float f) {
        // The density multiply is truncated by the int cast: at density 2.75, 10 dp gives 27.5 and
        // returns 27.
        return (int) TypedValue.applyDimension(1, f, appContext.getResources().getDisplayMetrics());
    }

    public static final int dpToPx(int i) {
        return (int) TypedValue.applyDimension(1, i, appContext.getResources().getDisplayMetrics());
    }

    public static final float parseFloatOrZero(String str) {
        Intrinsics.checkNotNullParameter(str, StringTable.decode("fzBfDDB6"));
        try {
            return Float.parseFloat(str);
        } catch (Exception unused) {
            return 0f;
        }
    }

    public static final int parseIntOrZero(String str) {
        Intrinsics.checkNotNullParameter(str, StringTable.decode("fzBfDDB6"));
        try {
            // Unlike parseFloat, this rejects "1.5", surrounding spaces and overflow such as
            // "3000000000", and each of these returns 0.
            return Integer.parseInt(str);
        } catch (Exception unused) {
            return 0;
        }
    }
}
