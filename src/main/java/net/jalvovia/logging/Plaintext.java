/*
 * Decides heuristically whether an okio Buffer holds text; callers use it through the static
 * Companion instance. Only a copy of the first 64 bytes is examined, so the caller's buffer is
 * left unread.
 */
package net.jalvovia.logging;

import kotlin.jvm.internal.Intrinsics;

import app.ads.text.base.StringTable;

import okio.Buffer;

import java.io.EOFException;

public final class Plaintext {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public Companion() {
        }

        // Treats the buffer as text unless one of the first 16 code points of its first 64 bytes
        // is a control character that is not whitespace.
        public final boolean isPlaintext(Buffer buffer) {
            Intrinsics.checkNotNullParameter(buffer, StringTable.decode(""));
            try {
                Buffer prefix = new Buffer();
                // A 10-byte buffer copies all 10 bytes, while a 500-byte buffer copies only 64.
                long byteCount = buffer.size() < 64L ? buffer.size() : 64L;
                buffer.copyTo(prefix, 0L, byteCount);
                for (int i = 0; i < 16; i++) {
                    if (prefix.exhausted()) {
                        break;
                    }
                    // A multibyte character cut off at the 64-byte boundary throws EOFException,
                    // and the buffer is then reported as not text.
                    int codePoint = prefix.readUtf8CodePoint();
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false;
                    }
                }
                // An empty buffer reaches here at once and counts as text.
                return true;
            } catch (EOFException e) {
                return false;
            }
        }
    }
}
