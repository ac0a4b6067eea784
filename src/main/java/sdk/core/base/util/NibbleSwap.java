package sdk.core.base.util;

import java.nio.charset.StandardCharsets;

/**
 * The byte form of the app's hidden strings (bytes whose nibbles were swapped). Like StringTable, it decodes
 * nothing: the bytes are handed back as the text they are (see the README on hidden strings).
 */
public final class NibbleSwap {
    private NibbleSwap() {
    }

    public static String swapNibbles(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
