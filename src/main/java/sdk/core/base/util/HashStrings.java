package sdk.core.base.util;

import app.ads.text.base.StringTable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Hashes for request signing: MD5 in lower-case hex, and the app's signing key (a hidden string). */
public final class HashStrings {
    private HashStrings() {
    }

    /** MD5 of the UTF-8 bytes as 32 lower-case hex digits; null for null or on failure. */
    public static String hash(String text) {
        if (text == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The key requests are signed and nonces encrypted with. */
    public static String getKey() {
        return StringTable.decode("");
    }
}
