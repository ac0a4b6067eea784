package net.jalvovia.logging;

import D0DU.D0CDCQ.ODQ0U.D0DU_2;

import app.ads.text.base.StringTable;

import QU.DC0QCCQ_2;

import java.io.EOFException;

public final class Plaintext {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public Companion() {
        }

        // Treats the buffer as text unless one of the first 16 code points of its first 64 bytes
        // is a control character that is not whitespace.
        public final boolean isPlaintext(DC0QCCQ_2 buffer) {
            D0DU_2.CD(buffer, StringTable.decode(""));
            try {
                DC0QCCQ_2 prefix = new DC0QCCQ_2();
                long byteCount = buffer.size() < 64L ? buffer.size() : 64L;
                net.jalvovia.logging.DOUOO0U(prefix, 0L, byteCount);
                for (int i = 0; i < 16; i++) {
                    if (prefix.TORDEFEN()) {
                        break;
                    }
                    int codePoint = prefix.C0DCUUQ00();
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false;
                    }
                }
                return true;
            } catch (EOFException e) {
                return false;
            }
        }
    }
}
