/*
 * Builds strings of the requested length, each character drawn from 62 letters and digits by one
 * shared SecureRandom.
 */
package app.util;

import java.security.SecureRandom;

/** Random letter-and-digit strings, for nonces and request ids. */
public final class RandomStrings {
    private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomStrings() {
    }

    public static String randomAlphanumeric(int length) {
        // A negative length would be an invalid capacity, so it is clamped to 0; the loop then
        // runs no times and the result is empty.
        StringBuilder sb = new StringBuilder(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            sb.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
        }
        return sb.toString();
    }}
