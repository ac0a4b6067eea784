/*
 * Compresses a byte array into zlib format with a default Deflater. The output is drained in 1 KB
 * chunks until the deflater reports it is finished.
 */
package sdk.core.base.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/** zlib-deflates bytes (the event values travel deflated, then Base64). */
public final class DeflateUtils {
    private DeflateUtils() {
    }

    public static byte[] compress(byte[] data) {
        Deflater deflater = new Deflater();
        try {
            deflater.setInput(data);
            deflater.finish();
            // The starting capacity is half the input plus 16, and the stream grows if the output
            // is larger.
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 16);
            byte[] buffer = new byte[1024];
            while (!deflater.finished()) {
                out.write(buffer, 0, deflater.deflate(buffer));
            }
            return out.toByteArray();
        } finally {
            // end frees the deflater's native memory even when deflate throws.
            deflater.end();
        }
    }
}
