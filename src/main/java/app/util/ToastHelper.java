/*
 * Shows a toast from a string resource id using the application context, with a bridge method that
 * fills in a default second int argument.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

import android.content.Context;

public final class ToastHelper {
    public static void showToast(Context context, int i, int i2, int i3, Object obj) {
        // Bit 2 of i3 marks i2 as omitted: with i3 = 2 the value becomes 0, and with i3 = 0 the
        // caller's i2 is kept.
        if ((i3 & 2) != 0) {
            i2 = 0;
        }
        show(context, i, i2);
    }

    public static final void show(Context context, int i, int i2) {
        // A null context makes the call a no-op.
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, StringTable.DOUOO0U(""));
            String string = context.getApplicationContext().getString(i);
            Intrinsics.checkNotNullExpressionValue(string, StringTable.DOUOO0U(""));
            ToastDisplay.showMessage(applicationContext, string, i2);
        }
    }
}
