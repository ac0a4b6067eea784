package app.util;

import D0DU.D0CDCQ.ODQ0U.Intrinsics;
import D0DU.DDQCQ0CCQ.QCD0_2;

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
        Intrinsics.UCDQ(str, StringTable.DOUOO0U(""));
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.UCDQ(lowerCase, StringTable.DOUOO0U(""));
        return Intrinsics.DOUOO0U((Object) lowerCase, (Object) StringTable.DOUOO0U(""));
    }

    public final boolean isManufacturerMatchSecondary() {
        String str = Build.MANUFACTURER;
        Intrinsics.UCDQ(str, StringTable.DOUOO0U(""));
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.UCDQ(lowerCase, StringTable.DOUOO0U(""));
        return Intrinsics.DOUOO0U((Object) lowerCase, (Object) StringTable.DOUOO0U(""));
    }

    public final boolean isManufacturerMatchTertiary() {
        String str = Build.MANUFACTURER;
        Intrinsics.UCDQ(str, StringTable.DOUOO0U(""));
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.UCDQ(lowerCase, StringTable.DOUOO0U(""));
        if (!Intrinsics.DOUOO0U((Object) lowerCase, (Object) StringTable.DOUOO0U(""))) {
            String str2 = Build.MANUFACTURER;
            Intrinsics.UCDQ(str2, StringTable.DOUOO0U(""));
            String lowerCase2 = str2.toLowerCase(Locale.ROOT);
            Intrinsics.UCDQ(lowerCase2, StringTable.DOUOO0U(""));
            if (!Intrinsics.DOUOO0U((Object) lowerCase2, (Object) StringTable.DOUOO0U(""))) {
                return false;
            }
        }
        return true;
    }

    public final boolean isManufacturerMatchAny() {
        String str = Build.MANUFACTURER;
        Intrinsics.UCDQ(str, StringTable.DOUOO0U(""));
        String lowerCase = str.toLowerCase(Locale.ROOT);
        Intrinsics.UCDQ(lowerCase, StringTable.DOUOO0U(""));
        String first = StringTable.DOUOO0U("");
        if (!QCD0_2.DOUOO0U((CharSequence) lowerCase, (CharSequence) first, false, 2, (Object) null)) {
            String str2 = Build.MANUFACTURER;
            Intrinsics.UCDQ(str2, StringTable.DOUOO0U(""));
            String lowerCase2 = str2.toLowerCase(Locale.ROOT);
            Intrinsics.UCDQ(lowerCase2, StringTable.DOUOO0U(""));
            if (!QCD0_2.DOUOO0U((CharSequence) lowerCase2, (CharSequence) StringTable.DOUOO0U(""), false, 2, (Object) null)) {
                String str3 = Build.MANUFACTURER;
                Intrinsics.UCDQ(str3, StringTable.DOUOO0U(""));
                String lowerCase3 = str3.toLowerCase(Locale.ROOT);
                Intrinsics.UCDQ(lowerCase3, StringTable.DOUOO0U(""));
                if (!QCD0_2.DOUOO0U((CharSequence) lowerCase3, (CharSequence) StringTable.DOUOO0U(""), false, 2, (Object) null)) {
                    return false;
                }
            }
        }
        return true;
    }
}
