/*
 * Computes the CRC-32 of a byte array. The result -1, which is never a valid CRC-32 value, signals
 * a failure such as a null array.
 */
package sdk.client.main.core.util;

import java.util.zip.CRC32;

public class Crc32Util {
    public static long crc32(byte[] buffer) {
        try {
            CRC32 crc = new CRC32();
            crc.update(buffer);
            return crc.getValue();
        } catch (Exception e) {
            return -1;
        }
    }
}
