/*
 * Builds a random string of the requested length. Each character is drawn from the first 62
 * characters of a string read from StringTable.
 */
package app.ads.core.ui.util;

import app.ads.text.base.StringTable;

import java.util.Random;

public final class RandomText {
    public static final RandomText INSTANCE = new RandomText();

    public final String randomString(int length) {
        String chars = StringTable.get("");
        Random rand = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // nextInt(62) yields an index from 0 to 61. A length of zero or less skips the loop
            // and returns an empty string.
            sb.append(chars.charAt(rand.nextInt(62)));
        }
        return sb.toString();
    }
}
