/*
 * Puts the device in a stable bucket derived from the CRC32 of its device key and checks whether
 * that bucket falls in a range, so a feature can be enabled for a share of devices. Buckets are
 * cached per size in the static map.
 */
package sdk.core.base.util;

import android.content.Context;

import androidx.annotation.IntRange;

import app.ads.text.base.StringTable;

import sdk.common.base.AppContextHolder;

import java.util.HashMap;
import java.util.zip.CRC32;

public class RolloutGate {
    /**
     * Keyed by size as a decimal string; the map is not synchronized.
     */
    public static HashMap<String, Integer> config = new HashMap<>(4);

    /**
     * Uses 1000 buckets, so percentage counts tenths of a percent: 250 admits buckets 1 to 250,
     * which is 25%.
     */
    public static boolean isInRollout(Context jobContext, @IntRange(from = 0, to = 1000) int percentage) {
        return isInRange(jobContext, 0, percentage, 1000);
    }

    public static boolean isInRange(Context context, int min, int max, int size) {
        // Bad bounds throw rather than returning false.
        if (size <= 0 || min < 0 || max < 0 || min > size || max > size || min > max) {
            throw new IllegalArgumentException(StringTable.text("") + size +
                    StringTable.text("") + min + StringTable.text("") + max);
        }
        // Buckets start at 1, so max 0 can never match.
        if (max == 0) return false;

        // bucket in [1, size] from a CRC of the device key, cached per size
        int hash;
        String sizeKey = "" + size;
        Integer hashCached = config.get(sizeKey);
        if (hashCached == null) {
            CRC32 crc32 = new CRC32();
            crc32.update(AppContextHolder.getDeviceKey().getBytes());
            // The CRC value is a non-negative long below 2^32, so the remainder fits an int. For
            // example, CRC 12345 with size 1000 gives bucket 346.
            hash = (int) ((crc32.getValue()) % size) + 1;
            config.put(sizeKey, hash);
        } else hash = hashCached;

        return hash > 0 && hash >= min && hash <= max;
    }
}
