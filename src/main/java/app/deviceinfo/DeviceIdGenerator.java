/*
 * Builds an identifier string from the OS release, the first default locale, the device model, the
 * build ID, a CRC32 of the package name and the tag from AppContextHolder, joined by table strings
 * and closed with 'M'. The static deviceInfoCache keeps that prefix after the first call, and
 * every caller shares it. Each call then appends a long from the shared Random and passes the
 * whole string through filterPrintable. Two calls therefore share the prefix and usually differ
 * only in the tail.
 */
package app.deviceinfo;

import sdk.common.base.AppContextHolder;

import app.ads.text.base.StringTable;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.os.LocaleListCompat;

import java.util.Random;
import java.util.zip.CRC32;

public class DeviceIdGenerator {

    /**
     * Seeded once from the clock when the class loads and shared by all calls, so successive ids
     * draw new values instead of reseeding; nextLong can be negative, so the tail may start with
     * '-'.
     */
    public static Random random =
            new Random(System.currentTimeMillis());

    /**
     * Empty means the prefix has not been built yet; generate tests it with isEmpty, so setting it
     * back to "" forces a rebuild on the next call.
     */
    public static String deviceInfoCache = "";

    // The fixed part is built once and cached; a random number is appended on every call
    public static String generate(Context context) {
        StringBuilder sb = new StringBuilder();
        String version;
        if (TextUtils.isEmpty(deviceInfoCache)) {
            sb.append(StringTable.decode(""));
            String release = Build.VERSION.RELEASE;

            if (TextUtils.isEmpty(release)) {
                version = StringTable.decode("");
            } else {
                version = release;
            }
            sb.append(version);
            sb.append(StringTable.decode(""));
            // Locale.toString gives the language and region joined by an underscore, for example
            // en_US.
            sb.append(LocaleListCompat.getDefault().get(0).toString());
            sb.append(StringTable.decode(""));
            if (!TextUtils.isEmpty(Build.MODEL)) {
                sb.append(Build.MODEL);
            }
            sb.append(StringTable.decode(""));
            sb.append(Build.ID);
            String packageName = context.getPackageName();
            CRC32 crc32 = new CRC32();
            crc32.update(packageName.getBytes());
            // getValue returns the unsigned 32-bit checksum in a long, so it is appended as a
            // decimal from 0 to 4294967295 with no sign.
            sb.append(crc32.getValue());
            sb.append(AppContextHolder.getTag());
            sb.append('M');
            deviceInfoCache = sb.toString();
        } else {
            sb.append(deviceInfoCache);
        }
        sb.append(random.nextLong());
        return filterPrintable(sb.toString());
    }

    // Keeps only printable ASCII characters
    public static String filterPrintable(String str) {
        int i = 0;
        StringBuilder sb = new StringBuilder();
        while (true) {
            int i2 = i;
            if (i2 < str.length()) {
                char charAt = (char) str.charAt(i2);
                // Control characters below 32 and everything above 126, including DEL and any
                // non-ASCII letter in the model or locale, are dropped; for example "Café" becomes
                // "Caf".
                if (charAt < 32 || charAt > 126) {
                    i = i2 + 1;
                } else {
                    sb.append(charAt);
                    i = i2 + 1;
                }
            } else {
                return sb.toString();
            }
        }
    }
}
