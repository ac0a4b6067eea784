package app.ads.bridge;

import D0DU.DDQCQ0CCQ.QCD0_2;

import app.ads.text.base.StringTable;
import app.ads.text.common.core.runtime.context.ContextProvider;

import android.content.Context;
import android.util.TypedValue;

public final class ConversionUtils {
    public static final Context appContext;

    static {
        Context context = ContextProvider.getContext();
        D0DU.D0CDCQ.ODQ0U.D0DU_2.DOUOO0U(context);
        appContext = context;
    }

    public static final boolean isUnmarked(String str) {
        if (str == null) {
            return false;
        }
        return !QCD0_2.DOUOO0U((CharSequence) str, (CharSequence) StringTable.decode("eQ=="), false, 2, (Object) null);
    }

    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP.
    public static final int dpToPx(float f) {
        return (int) TypedValue.applyDimension(1, f, appContext.getResources().getDisplayMetrics());
    }

    public static final int dpToPx(int i) {
        return (int) TypedValue.applyDimension(1, i, appContext.getResources().getDisplayMetrics());
    }

    public static final float parseFloatOrZero(String str) {
        D0DU.D0CDCQ.ODQ0U.D0DU_2.CD(str, StringTable.decode("fzBfDDB6"));
        try {
            return Float.parseFloat(str);
        } catch (Exception unused) {
            return 0f;
        }
    }

    public static final int parseIntOrZero(String str) {
        D0DU.D0CDCQ.ODQ0U.D0DU_2.CD(str, StringTable.decode("fzBfDDB6"));
        try {
            return Integer.parseInt(str);
        } catch (Exception unused) {
            return 0;
        }
    }
}
