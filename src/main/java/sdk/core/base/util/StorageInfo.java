/*
 * Reports free bytes on the data partition and memory figures read from a text file. Lines of that
 * file are matched by prefix, and each value is scaled by a unit suffix.
 */
package sdk.core.base.util;

import android.os.Environment;
import android.os.StatFs;

import app.ads.text.base.StringTable;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Scanner;

public class StorageInfo {
    public static long getAvailableStorage() {
        return availableDataBytes();
    }

    public static long availableDataBytes() {
        StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
        final long blockSize = stats.getBlockSize();
        // blockSize is a long, so the multiply runs in long arithmetic and does not overflow int.
        return blockSize * stats.getAvailableBlocks();
    }

    /**
     * The first matching suffix wins, checked after upper-casing; with no match the multiplier is
     * 1. For example, 2048 with the first suffix gives 2048 × 1024 = 2097152.
     */
    public static long unitMultiplier(String entry) {
        String unit = entry.toUpperCase(Locale.US);
        if (unit.endsWith(StringTable.text(""))) return 1024;
        else if (unit.endsWith(StringTable.text(""))) return 1024 * 1024;
        else if (unit.endsWith(StringTable.text(""))) return 1024 * 1024 * 1024;
        return 1;
    }

    public static long parseLeadingLong(String text) {
        // nextLong throws if the first token is not a number; readMemoryStats catches that.
        return new Scanner(text).useDelimiter(StringTable.text("")).nextLong();
    }

    // Values read before a parse error are still returned.
    public static long[] readMemoryStats() {
        long available = 0;
        long total = 0;
        long firstExtra = 0;
        long secondExtra = 0;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(StringTable.text("")))
            );
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // A later line with the same prefix overwrites the earlier value.
                if (line.startsWith(StringTable.text(""))) available = parseLeadingLong(line) * unitMultiplier(line);
                else if (line.startsWith(StringTable.text(""))) total = parseLeadingLong(line) * unitMultiplier(line);
                else if (line.startsWith(StringTable.text(""))) firstExtra = parseLeadingLong(line) * unitMultiplier(line);
                else if (line.startsWith(StringTable.text(""))) secondExtra = parseLeadingLong(line) * unitMultiplier(line);
            }

        } catch (Exception ignored) {
        } finally {
            try {
                if (reader != null) reader.close();
            } catch (IOException ignored) {
            }
        }

        // The first element is the available figure alone; the second sums the other three
        // figures.
        return new long[]{available, total + firstExtra + secondExtra};
    }
}
