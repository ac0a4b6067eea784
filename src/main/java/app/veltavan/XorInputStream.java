/*
 * Reads a stream of raw deflate data whose bytes were XORed with a one-byte key, and returns the
 * decompressed bytes. Each refill pulls up to 512 bytes from the wrapped stream into buffer,
 * undoes the XOR in place, and feeds them to an Inflater in nowrap mode, which expects no zlib
 * header or checksum. read(byte[],int,int) loops and refills whenever the inflater asks for input.
 * read(), skip() and available() build on it and on the shared eof and closed flags.
 */
package app.veltavan;

import app.ads.text.base.StringTable;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipException;

public class XorInputStream extends FilterInputStream {
    public boolean closed = false;
    public final byte key;

    public final Inflater inflater = new Inflater(true);
    /**
     * Count of valid bytes in buffer from the latest refill; bytes past it are stale.
     */
    public int lastRead;
    public final byte[] buffer = new byte[512];
    public final byte[] skipBuffer = new byte[512];
    public boolean eof = false;
    public byte[] singleByte = new byte[1];

    public XorInputStream(InputStream in, byte key) {
        super(in);
        this.key = key;
    }

    public void fillInput() {
        try {
            ensureOpen();
            if ((lastRead = in.read(buffer, 0, buffer.length))
                    == -1) {
                // Reaching the end of the wrapped stream while the inflater still wants input
                // means the deflate data ended early, so this throws EOFException rather than
                // returning -1.
                throw new EOFException(StringTable.decode(""));
            }
            for (int i =0; i < lastRead; i++) {
                // XOR with the same key restores each byte. For example, with key 0x5A, a stored
                // 0x3B becomes 0x61, since 0x3B ^ 0x5A = 0x61.
                buffer[i] ^= key;
            }
            inflater.setInput(buffer, 0, lastRead);
        } catch (Throwable e) {
            // Checked exceptions from the wrapped stream pass through unchanged even though
            // fillInput declares none.
            throw sneakyThrow(e);
        }
    }

    public int available() {
        ensureOpen();
        // Returns 1 until the end of data has been seen, rather than a count of ready bytes.
        return eof ? 0 : 1;
    }

    public final void ensureOpen() {
        if (closed) {
            throw sneakyThrow(new IOException(StringTable.decode("")));
        }
    }

    public void close() throws IOException {
        if (!closed) {
            // Ending the inflater releases its native memory. The closed flag makes a second close
            // do nothing.
            inflater.end();
            in.close();
            closed = true;
        }
    }

    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() {
        ensureOpen();
        if (read(singleByte, 0, 1) == -1) {
            return -1;
        }
        return singleByte[0] & 0xFF;
    }

    @Override
    public int read(byte[] buf, int off, int len) {
        ensureOpen();
        if (buf == null) {
            throw new NullPointerException();
        } else if (off < 0 || len < 0 || len > buf.length - off) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return 0;
        }

        try {
            int n;
            // inflate returns 0 when it needs more input, has finished, or needs a dictionary; the
            // checks below tell these cases apart.
            while ((n = inflater.inflate(buf, off, len)) == 0) {
                // No dictionary is ever set, so that case counts as end of data, just like a
                // finished stream.
                if (inflater.finished() || inflater.needsDictionary()) {
                    eof = true;
                    return -1;
                }
                if (inflater.needsInput()) {
                    fillInput();
                }
            }
            return n;
        } catch (DataFormatException e) {
            String s = e.getMessage();
            throw sneakyThrow(new ZipException(s != null ? s : StringTable.decode("")));
        }
    }

    @Override
    public long skip(long n) {
        if (n < 0) {
            throw new IllegalArgumentException(StringTable.decode("") + n);
        }
        ensureOpen();
        // Caps the request at Integer.MAX_VALUE so the int counters cannot overflow. A request for
        // 5,000,000,000 skips at most 2,147,483,647 bytes.
        int max = (int) Math.min(n, Integer.MAX_VALUE);
        int total = 0;
        while (total < max) {
            int len = max - total;
            if (len > skipBuffer.length) {
                len = skipBuffer.length;
            }
            // Goes through the decompressing read, so the counts are decompressed bytes, at most
            // 512 per round.
            len = read(skipBuffer, 0, len);
            if (len == -1) {
                eof = true;
                break;
            }
            total += len;
        }
        return total;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast erases at runtime, so the exception is thrown as it is. The return type only
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
