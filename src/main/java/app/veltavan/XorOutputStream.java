/*
 * XORs each written byte with a one-byte key before passing it to the wrapped stream, without
 * compressing it. Both array writes go byte by byte through write(int).
 */
package app.veltavan;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class XorOutputStream extends FilterOutputStream {
    public final byte key;

    public XorOutputStream(OutputStream out, byte key) {
        super(out);
        this.key = key;
    }

    public void write(int b) throws IOException {
        // Masking first keeps only the low byte, so 0x1FF is written as 0xFF ^ key.
        out.write((b & 0xFF) ^ key);
    }

    public void write(byte[] bytes) throws IOException {
        for (int i = 0; i < bytes.length ; i++) {
            write(bytes[i]);
        }
    }

    public void write(byte[] b, int off, int len) throws IOException {
        for (int i = 0; i < len; i++) {
            write(b[off +i]);
        }
    }
}
