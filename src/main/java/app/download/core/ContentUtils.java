package app.download.core;

import java.net.HttpURLConnection;

/** Header helpers of the download thread. */
public final class ContentUtils {
    private ContentUtils() {
    }

    /** The media type of a Content-Type value, lower case, without its parameters. */
    public static String parseMimeType(String contentType) {
        if (contentType == null) {
            return null;
        }
        int semi = contentType.indexOf(';');
        return (semi < 0 ? contentType : contentType.substring(0, semi)).trim().toLowerCase();
    }

    public static long getLongHeader(HttpURLConnection conn, String name, long defaultValue) {
        try {
            String value = conn.getHeaderField(name);
            return value == null ? defaultValue : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
