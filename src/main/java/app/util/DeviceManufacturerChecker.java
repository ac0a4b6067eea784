/*
 * Classifies the device by its manufacturer string: each method reads Build.MANUFACTURER,
 * lower-cases it with Locale.ROOT, and compares it with strings obtained from StringTable.DOUOO0U.
 * The primary and secondary checks need one exact match. The tertiary check accepts either of two
 * exact values. The any check accepts a substring match on any of three values. No result is
 * cached, so each call reads the build field again.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ads.text.base.StringTable;

import android.os.Build;

import java.util.Locale;

/**
 * Compares the lower-cased Build.MANUFACTURER against fixed vendor names.
 */
public final class DeviceManufacturerChecker {
    public static final DeviceManufacturerChecker INSTANCE = new DeviceManufacturerChecker();

    public final boolean isManufacturerMatchPrimary() {
        String str = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(str, StringTable.DOUOO0U(""));
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringTable.DOUOO0U(""));
        // Intrinsics.areEqual is a null-safe equals, so this is an exact, whole-string match.
        return Intrinsics.areEqual(lowerCase, StringTable.DOUOO0U(""));
    }

    public final boolean isManufacturerMatchSecondary() {
        String str = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(str, StringTable.DOUOO0U(""));
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringTable.DOUOO0U(""));
        return Intrinsics.areEqual(lowerCase, StringTable.DOUOO0U(""));
    }

    public final boolean isManufacturerMatchTertiary() {
        String str = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(str, StringTable.DOUOO0U(""));
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringTable.DOUOO0U(""));
        // The checks stop at the first matching value; the second comparison runs only when the
        // first one fails.
        if (!Intrinsics.areEqual(lowerCase, StringTable.DOUOO0U(""))) {
            String str2 = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(str2, StringTable.DOUOO0U(""));
            String lowerCase2 = str2.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, StringTable.DOUOO0U(""));
            if (!Intrinsics.areEqual(lowerCase2, StringTable.DOUOO0U(""))) {
                return false;
            }
        }
        return true;
    }

    public final boolean isManufacturerMatchAny() {
        String str = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(str, StringTable.DOUOO0U(""));
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, StringTable.DOUOO0U(""));
        String first = StringTable.DOUOO0U("");
        // Passing ignoreCase as false makes contains case-sensitive. It still finds matches here
        // because the input was already lower-cased, and any occurrence inside the manufacturer
        // string counts.
        if (!StringsKt.contains(lowerCase, first, false)) {
            String str2 = Build.MANUFACTURER;
            Intrinsics.checkNotNullExpressionValue(str2, StringTable.DOUOO0U(""));
            String lowerCase2 = str2.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, StringTable.DOUOO0U(""));
            if (!StringsKt.contains(lowerCase2, StringTable.DOUOO0U(""), false)) {
                String str3 = Build.MANUFACTURER;
                Intrinsics.checkNotNullExpressionValue(str3, StringTable.DOUOO0U(""));
                String lowerCase3 = str3.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase3, StringTable.DOUOO0U(""));
                if (!StringsKt.contains(lowerCase3, StringTable.DOUOO0U(""), false)) {
                    return false;
                }
            }
        }
        return true;
    }
}
