/*
 * Saves an int in a private preferences file named by a table string, under a key that buildKey
 * derives from a prefix, a caller-given name and the current process name, so the same name gets a
 * separate key in each process.
 */
package app.deviceinfo;

import app.util.ProcessUtils;

import app.ads.text.base.StringTable;

import android.content.Context;

import java.util.zip.CRC32;

public class PrefStore {

    /**
     * The key is str2, then the CRC32 of str, then the CRC32 of the process name, joined by
     * underscores. Example: prefix "k" with checksums 123 and 456 gives "k_123_456".
     */
    public static String buildKey(String str, String str2) {
        String processName = ProcessUtils.Companion.getProcessName();

        CRC32 crc32 = new CRC32();
        crc32.update(str.getBytes());
        long value = crc32.getValue();

        crc32.reset();
        crc32.update(processName.getBytes());
        long value2 = crc32.getValue();

        StringBuilder sb = new StringBuilder();
        sb.append(str2);
        sb.append("_");
        sb.append(value);
        sb.append("_");
        sb.append(value2);
        return sb.toString();
    }

    public static void saveInt(Context context, String str, int i) {
        // Mode 0 is MODE_PRIVATE, and apply commits the write asynchronously without reporting
        // failure.
        context.getSharedPreferences(StringTable.decode(""), 0).edit().putInt(buildKey(str, StringTable.decode("")), i).apply();
    }
}
